/*
 * Hosts the signature-capture step of a trip, holding the activity in landscape while shown and
 * handing either a trip and task pair or a single chaining task id to UserSignaturePresenter. The
 * presenter drives the screen back through the IUserSignatureView methods (titles, progress,
 * buttons, secure flag, navigation). The drawing view reports strokes through the DrawingLister
 * callbacks, which decide when the OK button shows. In setupView the presenter is attached before
 * setupArguments initializes it, and onDetach detaches it and restores portrait.
 */
package com.miroro.sparkdriver.features.trips.signature

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentUserSignatureBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.disable
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.dropOff.UserSignatureActivity
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.SimpleDrawingView
import javax.inject.Inject

class UserSignatureFragment :
    BaseTripFlowFragment<FragmentUserSignatureBinding>(),
    SimpleDrawingView.DrawingLister,
    IUserSignatureView {

    // Injected
    @Inject
    lateinit var presenter: UserSignaturePresenter

    /**
     * The block runs when the confirm-location screen started by navigateToPhotoProofOfDelivery
     * returns, and moves the flow on to the next trip step.
     */
    private val confirmLocationActivityResultLauncher =
        onActivityOkResult {
            listener?.onNextTripStep()
        }

    companion object {
        /**
         * The key strings must match those read back in hasNecessaryArguments and setupArguments.
         */
        fun createInstance(trip: Trip, task: Task): UserSignatureFragment {
            return UserSignatureFragment().withArgs {
                putSerializable("DeliveryDetailsFragment.TRIP_ARGUMENT", trip)
                putSerializable("DeliveryDetailsFragment.TASK_ARGUMENT", task)
            }
        }

        /**
         * Chaining only needs a task id, and setupArguments checks this key first, so it wins if
         * both kinds of argument are present.
         */
        fun createInstanceForChaining(taskId: String): UserSignatureFragment {
            return UserSignatureFragment().withArgs {
                putString("UserSignatureActivity.CURRENT_TASK_ID", taskId)
            }
        }
    }

    /**
     * The attachToParent argument is ignored; the binding is always inflated unattached.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentUserSignatureBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onCreate()
    }

    private fun hasNecessaryArguments(): Boolean {
        // False when the bundle is missing or either value is absent or of the wrong type.
        return arguments != null &&
            arguments?.getSerializable("DeliveryDetailsFragment.TRIP_ARGUMENT") is Trip &&
            arguments?.getSerializable("DeliveryDetailsFragment.TASK_ARGUMENT") is Task
    }

    private fun hasNecessaryArgumentsForChaining(): Boolean {
        // Only the key's presence is checked; a null bundle gives false.
        return arguments?.containsKey("UserSignatureActivity.CURRENT_TASK_ID") ?: false
    }

    override fun onDetach() {
        super.onDetach()
        presenter.onDetach()
        // Pairs with prepareAppConfigForSignature in setupView, so portrait comes back whenever
        // the fragment leaves.
        restoreAppRegularConfig()
    }

    private fun prepareAppConfigForSignature() {
        baseActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun restoreAppRegularConfig() {
        baseActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun setupArguments() {
        if (hasNecessaryArgumentsForChaining()) {
            arguments?.let {
                val taskId = it.getString("UserSignatureActivity.CURRENT_TASK_ID")
                presenter.initializeWithChaining(taskId as String)
            }
        } else if (hasNecessaryArguments()) {
            arguments?.let {
                // From API 33 the typed getSerializable is used; older versions use the untyped
                // call with a safe cast, so a wrong type yields null instead of throwing.
                val trip: Trip? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("DeliveryDetailsFragment.TRIP_ARGUMENT", Trip::class.java)
                } else {
                    it.getSerializable("DeliveryDetailsFragment.TRIP_ARGUMENT") as? Trip
                }
                val task: Task? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("DeliveryDetailsFragment.TASK_ARGUMENT", Task::class.java)
                } else {
                    it.getSerializable("DeliveryDetailsFragment.TASK_ARGUMENT") as? Task
                }
                // If either value is null the presenter is simply not initialized.
                if (trip != null && task != null) {
                    presenter.initialize(trip, task)
                }
            }
        } else {
            // With neither set of arguments only a log line is written and the presenter stays
            // uninitialized.
            logger.printLog(
                "UserSignatureFragment",
                "Pass all the necessary arguments to",
            )
        }
    }

    override fun setSecureFlag() {
        // Passing FLAG_SECURE as both value and mask changes only that bit; it keeps the window
        // out of screenshots and non-secure displays while the presenter asks for it.
        baseActivity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
    }

    override fun clearSecureFlag() {
        baseActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
    }

    override fun disableButtons() {
        // Disabling keeps the button visible, while enableButtons also makes it visible because
        // onClearBitmap hides it.
        binding.okButton.apply {
            disable()
        }
    }

    override fun enableButtons() {
        binding.okButton.apply {
            visible()
            enable()
        }
    }

    override fun showCustomerNotHomeButton() {
        binding.customerNotHomeButton.apply {
            visible()
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setSignature(signature: String?) {
        // Only a UserSignatureActivity host receives the signature; under any other host it is
        // dropped.
        if (activity is UserSignatureActivity) {
            (activity as? UserSignatureActivity)?.setSignature(signature)
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // Landscape is requested first so the drawing area gets the wide layout.
        prepareAppConfigForSignature()
        setHasOptionsMenu(true)
        // Attaching before setupArguments lets initialize call back into this view straight away.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupArguments()
        setTitle(R.string.customer_signature_fragment_title)
        binding.viewSignature.setListener(this)
        binding.customerNotHomeButton.clickWithDebounce {
            presenter.customerNotHomeClicked()
        }
        // The presenter gets both the new checkbox state and whether the canvas is still empty, so
        // it can decide whether OK may be enabled.
        binding.manualVerificationCheckbox.setOnCheckedChangeListener { _, isSelected ->
            presenter.onCheckboxStateChange(isSelected, binding.viewSignature.isClear())
        }
    }

    override fun setupOkButton(tripId: String?) {
        binding.okButton.clickWithDebounce {
            // Disabled at once so a second tap cannot submit the bitmap again while the presenter
            // handles it; it comes back through enableButtons or a new stroke.
            binding.okButton.disable()
            presenter.signatureReceived(binding.viewSignature.bitmap)
        }
    }

    override fun showBackButton() = true

    override fun navigateToPhotoProofOfDelivery(trip: Trip, task: Task) {
        baseActivity?.also {
            // Nothing is launched when no activity is attached.
            confirmLocationActivityResultLauncher.launch(
                ConfirmLocationActivity.createInstance(it, trip, task),
            )
        }
    }

    override fun showFetchTaskDetailsError() {
        showErrorSnackBar(
            binding.root,
            getString(R.string.unknown_error_try_again),
            R.color.label_text_red,
        )
    }

    override fun showCustomerSignatureTitle() {
        binding.title.setText(R.string.customer_signature_title)
    }

    override fun showSelfSignatureTitle() {
        binding.title.setText(R.string.self_signature_title)
    }

    override fun showManualVerificationView() {
        binding.manualVerificationCheckbox.visible()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Cleared after super so this screen shows no options items.
        menu.clear()
    }

    // region Signature listener
    override fun onStartWritingBitmap() {
        // Checkbox visible and unchecked: a stroke leaves OK as it is; checked or hidden: any
        // stroke shows and enables OK.
        if (binding.manualVerificationCheckbox.visibility == View.VISIBLE) {
            if (binding.manualVerificationCheckbox.isChecked) {
                enableButtons()
            }
        } else {
            enableButtons()
        }
    }

    override fun onFinishWritingBitmap() {
    }

    override fun onClearBitmap() {
        // Clearing hides OK entirely rather than disabling it; the next stroke brings it back
        // through onStartWritingBitmap.
        binding.okButton.gone()
    }
    // endregion
}
