/*
 * Shows a trip-cancellation bottom sheet with a list of reasons and a confirmation page, and hands
 * every decision to an injected CancelTripPresenter. createInstance puts the trip model in the
 * arguments and the callback in a field. onAttach injects dependencies, and setupView attaches the
 * presenter, passes it the model and routes each click and text edit to it. The presenter then
 * drives the UI through the ICancelTripView methods: it fills the reason list, switches to the
 * confirmation page, shows errors, and finally calls navigateToHomeScreen or posts a fragment
 * result.
 */
package com.miroro.sparkdriver.features.help

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetCancelTripConfirmationContainerBinding
import com.miroro.sparkdriver.extensions.afterTextChanged
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.help.ui.DividerItemDecorator
import com.miroro.sparkdriver.features.help.ui.RejectReasonListItem
import com.miroro.sparkdriver.features.help.uiModel.CancelTripUIModel
import com.miroro.sparkdriver.tracking.TrackingServiceManager
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.UiUtil
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

private const val TAG = "CancelTripBottomSheet"
private const val CANCEL_TRIP_DATA = "cancelTripData"
/**
 * Public because a parent fragment registers a fragment-result listener under this key; the result
 * bundle it receives is always empty.
 */
const val CONST_DRIVER_PIN_ALREADY_ENTERED_KEY = "driverPinAlreadyEnteredKey"

/**
 * A fragment class that represents the UI for cancel trip process.
 */

class CancelTripBottomSheet (
    override val uniqueTag: String = TAG
) : BottomSheet<BottomSheetCancelTripConfirmationContainerBinding>(isPeekingEnabled = true),
    ICancelTripView {
    /**
     * Only createInstance sets this; while it is null, navigateToHomeScreen logs an error and
     * leaves the sheet open.
     */
    private var onCancelTripListener: (() -> Unit)? = null
    /**
     * Starts empty; updateBottomSheet replaces its items and onNotifyItemChanged redraws them.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(emptyList())

    /**
     * Set in onAttach; it must be attached in setupView before setupArguments calls initialize on
     * it.
     */
    @Inject
    lateinit var presenter: CancelTripPresenter

    @Inject
    lateinit var trackingServiceManager: TrackingServiceManager

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) = BottomSheetCancelTripConfirmationContainerBinding.inflate(inflater, container, attachToParent)

    /**
     * Returns false both when arguments is null and when the key is absent, for example when the
     * sheet is built with the constructor instead of createInstance.
     */
    private fun hasNecessaryArguments(): Boolean = arguments?.containsKey(CANCEL_TRIP_DATA) ?: false

    private fun prepareListView() {
        binding.cancelTripReasons.reasonList.adapter = adapter
        binding.cancelTripReasons.reasonList.layoutManager = LinearLayoutManager(activity)
        binding.cancelTripReasons.reasonList.addItemDecoration(
            DividerItemDecorator(context?.let {
                ContextCompat.getDrawable(it, R.drawable.divider_grey)
            })
        )
    }

    /**
     * If the stored value is missing or not a CancelTripUIModel, cancelTripData is null and the
     * presenter is never initialized, so no reasons load.
     */
    private fun setupArguments() {
        if (hasNecessaryArguments()) {
            arguments?.let {
                // API 33 and above uses the typed getParcelable; older versions use the untyped
                // call plus a safe cast.
                val cancelTripData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(CANCEL_TRIP_DATA, CancelTripUIModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>(CANCEL_TRIP_DATA) as? CancelTripUIModel
                }
                cancelTripData?.let { cancelTrip -> presenter.initialize(cancelTrip) }
            }
        } else {
            logger.printLog(TAG, "Pass all the necessary arguments to $this")
        }
    }

    override fun disableCancelButton() {
        binding.cancelTripReasons.btnCancelTrip.disable()
    }

    override fun enableCancelButton() {
        binding.cancelTripReasons.btnCancelTrip.enable()
    }


    /**
     * Hides the keyboard first because the text field inside otherContainer is about to disappear.
     */
    override fun hideOtherOptionView() {
        UiUtil.hideKeyboard(binding.root.context, binding.root)
        binding.cancelTripReasons.run {
            separator.visible()
            otherContainer.gone()
        }

    }

    override fun hideSubTitle() {
        binding.cancelTripReasons.subTitle.gone()
    }

    /**
     * The listener runs before dismiss, so the caller can navigate while this sheet is still
     * attached.
     */
    override fun navigateToHomeScreen() {
        onCancelTripListener?.let {
            it()
            dismiss()
        } ?: run {
            logger.printErrorLog(TAG, message = "onCancelTripListener not set")
        }
    }

    /**
     * Injection happens before super.onAttach, so presenter and trackingServiceManager are set
     * before any later lifecycle callback uses them.
     */
    override fun onAttach(context: Context) {
        SparkDriverApplication.instance.component.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.CancelDialogStyle)
    }

    /**
     * Redraws every row without replacing the data, for example after the presenter changes which
     * existing reason is selected.
     */
    override fun onNotifyItemChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun progressBarVisibility(isVisible: Boolean) {
        binding.loadingProgressBar.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The limit is formatted into the cancel_trip_limit_text string resource, so a limit of 200
     * fills that resource's number placeholder with 200.
     */
    override fun setTextLimitText(limit: Int) {
        binding.cancelTripReasons.textLimit.text =
            getString(R.string.cancel_trip_limit_text, limit)
    }

    override fun setTitle(title: String) {
        binding.cancelTripReasons.title.text = title
    }

    /**
     * Order matters: attachView comes first so the view is present when initialize may call back
     * into it. Clicks are wired last, after the data and the list exist.
     */
    override fun setupView() {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupArguments()
        prepareListView()
        binding.cancelTripConfirmation.btnNoKeepTrip.clickWithDebounce {
            presenter.onBtnNoKeepTripClicked()
        }
        binding.cancelTripConfirmation.btnYesCancelTrip.clickWithDebounce {
            presenter.onBtnYesCancelTripClicked()
        }
        binding.cancelTripConfirmation.btnClose.clickWithDebounce {
            presenter.onCloseClicked()
        }
        binding.cancelTripReasons.run {
            iconClose.clickWithDebounce {
                presenter.onCloseIconClicked()
            }
            // The keyboard is hidden before the presenter acts, so it does not stay over the next
            // page or a toast.
            btnCancelTrip.clickWithDebounce {
                UiUtil.hideKeyboard(binding.root.context, binding.root)
                presenter.onBtnCancelTripClicked()
            }
            btnKeepTrip.clickWithDebounce {
                presenter.onKeepTripClicked()
            }
            // Each edit sends the field's full current text, not just the changed characters.
            otherMessage.afterTextChanged {
                presenter.onOtherOptionTextChanged(it)
            }
        }
    }

    /**
     * A ViewSwitcher holds two children, so showNext toggles between the reasons page and the
     * confirmation page; a second call returns to the reasons page. A null description leaves the
     * text empty.
     */
    override fun showCancelTripConfirmation(title: String, description: String?) {
        with(binding) {
            cancelTripConfirmation.title.text = title
            cancelTripConfirmation.description.text = description?.toSpanned()
            viewSwitcher.showNext()
        }
    }

    override fun showCancelTripFailedError() {
        Toast.makeText(
            activity,
            R.string.cancel_trip_fail_error,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The sheet is dismissed first; the parent fragment then receives an empty bundle under
     * CONST_DRIVER_PIN_ALREADY_ENTERED_KEY.
     */
    override fun showDriverPinAlreadyEnteredBottomsheet() {
        dismissBottomSheet()
        //Trigger parent fragment to observe the result
        val argument = bundleOf()
        parentFragmentManager.setFragmentResult(CONST_DRIVER_PIN_ALREADY_ENTERED_KEY, argument)
    }

    override fun showGetReasonCodeFailedError() {
        Toast.makeText(
            activity,
            R.string.get_reason_code_error,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The layout animation is set again before each reveal, so the children of otherContainer
     * slide in from the bottom every time it is shown.
     */
    override fun showOtherOptionView() {
        binding.cancelTripReasons.run {
            otherContainer.layoutAnimation =
                AnimationUtils.loadLayoutAnimation(
                    activity,
                    R.anim.layout_animation_from_bottom
                )
            separator.gone()
            otherContainer.visible()
        }
    }

    override fun showReasonCodeNotSelectedToast() {
        Toast.makeText(
            activity,
            R.string.cancel_reason_not_selected,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The host activity must be a BaseActivity, because the unchecked cast throws otherwise. The
     * timer value and the handler are passed unchanged to the new sheet, which is shown by the
     * activity and not by this fragment.
     */
    override fun showWaitTimeoutBottomSheet(order_not_ready_confirmation_timer: Long, timeoutHandler: () -> Unit) {
        (activity as BaseActivity<*>).showBottomSheet(
            OrderNotReadyWaitTimeBottomSheet.createInstance(
                order_not_ready_confirmation_timer,
                timeoutHandler
            )
        )
    }

    override fun stopTripTrackingService() {
        trackingServiceManager.stopTripTrackingService()
    }

    /**
     * Replaces the whole list with the items the presenter supplies.
     */
    override fun updateBottomSheet(items: List<RejectReasonListItem>) {
        adapter.updateDataSet(items)
    }

    companion object {
        /**
         * The model goes into the arguments bundle, which the framework restores after recreation;
         * the listener is assigned directly to the new instance.
         */
        fun createInstance(
            cancelTripUIModel: CancelTripUIModel,
            onCancelTripListener: (() -> Unit)? = null
        ) = CancelTripBottomSheet()
            .withArgs {
                putParcelable(CANCEL_TRIP_DATA, cancelTripUIModel)
            }.apply {
                this.onCancelTripListener = onCancelTripListener
            }
    }
}
