/*
 * Bottom sheet for an inactive driver. It shows a countdown ring built from the alert trigger and
 * expiry epochs, plus buttons to keep Spark Now on or turn it off. Arguments carry the two epochs,
 * with null stored as 0. setupView wires the buttons so each logs analytics and then calls the
 * presenter. It then attaches the presenter and initializes it with the epochs. The presenter
 * calls back to set the ring maximum, update the remaining time, show errors or a progress dialog,
 * and dismiss. Dismissal cancels the notification and posts a fragment result so the home page can
 * refresh.
 */
package com.miroro.sparkdriver.features.help

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.UIAnalyticsManager
import com.miroro.sparkdriver.chaining.home.SparkProgressDialog
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetDriverInactiveBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getRemainingTimeString
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.extensions.withArgs
import javax.inject.Inject

/**
 * Listeners in the parent fragment manager must register under this key to hear dismissal.
 */
const val DRIVER_INACTIVE_REQUEST_KEY = "driverInactiveRequestKey"

/**
 * The default tag is the class simple name, kept in uniqueTag.
 */
class DriverInactiveBottomSheet(override val uniqueTag: String = DriverInactiveBottomSheet::class.java.simpleName) : BottomSheet<BottomSheetDriverInactiveBinding>(false), IDriverInactiveView {

    @Inject
    lateinit var presenter: DriverInactiveBottomSheetPresenter

    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    @Inject
    lateinit var uiAnalyticsManager: UIAnalyticsManager

    /**
     * One lazily created dialog is reused, so hideProgressBar dismisses the same instance that
     * showProgressBar showed.
     */
    private val progressLoaderInstance: SparkProgressDialog by lazy {
        SparkProgressDialog()
    }

    companion object {
        const val ALERT_TRIGGER_TIME_EPOCH = "alertTriggerTimeEpoch"
        const val ALERT_EXPIRY_TIME_EPOCH = "alertExpiryTimeEpoch"

        fun getFragmentInstance(alertTriggerTimeEpoch: Long?, alertExpiryTimeEpoch: Long?): DriverInactiveBottomSheet {
            return DriverInactiveBottomSheet().withArgs {
                // A null epoch is stored as 0L, so the presenter cannot tell a missing value from
                // a zero one.
                putLong(ALERT_TRIGGER_TIME_EPOCH, alertTriggerTimeEpoch ?: 0L)
                putLong(ALERT_EXPIRY_TIME_EPOCH, alertExpiryTimeEpoch ?: 0L)
            }
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle step uses them.
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetDriverInactiveBinding {
        return BottomSheetDriverInactiveBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        binding.btnKeepOn.clickWithDebounce {
            uiAnalyticsManager.keepOnSparkNowTapped()
            presenter.onSparkNowKeepOnClicked()
        }

        binding.btnTurnOff.clickWithDebounce {
            uiAnalyticsManager.turnOffSparkNowTapped()
            presenter.onSparkNowTurnOffClicked()
        }
        // The presenter is attached before initialize so it already has this view when it starts.
        presenter.attachView(this, lifecycle)
        presenter.initialize(
            arguments?.getLong(ALERT_TRIGGER_TIME_EPOCH) ?: 0L,
            arguments?.getLong(ALERT_EXPIRY_TIME_EPOCH) ?: 0L
        )
    }

    override fun updateExpiryTime(time: Long) {
        with(binding.circularProgressBar) {
            // The same value is the ring progress and the legend text, so it must use the units
            // set by setMaxProgress. toInt keeps only the low 32 bits.
            progressBar.progress = time.toInt()
            legend.text = time.getRemainingTimeString(context)
        }
    }

    override fun setMaxProgress(remainingTime: Long) {
        binding.circularProgressBar.progressBar.max = remainingTime.toInt()
    }

    override fun showError() {
        binding.root.rootView.showErrorSnackBar(getString(R.string.driver_inactive_Api_error), R.color.black_2e)
    }

    override fun showProgressBar() {
        showDialog(progressLoaderInstance)
    }

    override fun hideProgressBar() {
        // Dismissing with state loss allowed avoids an exception if the host has already saved its
        // state.
        progressLoaderInstance.dismissAllowingStateLoss()
    }

    override fun dismissBottomSheet() {
        // The notification is cancelled and the parent is notified before the sheet closes itself.
        appNotificationManager.cancelInactiveDriverNotification()
        notifyHomePageRefresh()
        dismiss()
    }

    override fun notifyHomePageRefresh() {
        // The bundle is empty: only the arrival of a result under the key carries meaning.
        val result = bundleOf()
        parentFragmentManager.setFragmentResult(DRIVER_INACTIVE_REQUEST_KEY, result)
    }
}
