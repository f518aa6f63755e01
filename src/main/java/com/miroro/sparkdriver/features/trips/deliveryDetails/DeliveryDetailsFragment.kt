/*
 * Drives the delivery details screen of a trip: it reads the driver, trip, task and a validation
 * flag from its arguments, passes them to the presenter, and then carries out the presenter's
 * calls to build the tabs, the bottom-sheet buttons, the titles and the dialogs. Button taps are
 * debounced and sent back to the presenter, which decides the next step. setupView attaches the
 * presenter to the view lifecycle before setupArguments initializes it, so the presenter has a
 * view before it starts issuing calls. Results from the alcohol confirmation and confirm location
 * screens come back through launchers registered as fields, and navigation goes through the base
 * class listener.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails

import android.app.Activity
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.ui.FragmentsAdapter
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.FragmentDeliveryDetailsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.invisible
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.CallCustomerBottomSheet
import com.miroro.sparkdriver.features.trips.deliveryDetails.alcoholConfirmation.AlcoholConfirmationActivity
import com.miroro.sparkdriver.features.trips.deliveryDetails.contactless.ContactlessDeliveryBottomSheet
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.DeliveryDetailsOrderDetailsFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.FreelancerDeliveryDetailsSummaryFragment
import com.miroro.sparkdriver.features.trips.deliveryDetails.view.AlcoholAlertBottomSheet
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.OnReasonSelectedListener
import com.miroro.sparkdriver.features.trips.reject.associate.selectReason.dialog.SelectReasonDialog
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ConfirmLocationActivity
import com.miroro.sparkdriver.features.trips.signature.unattendedDelivery.confirmLocation.ReturnInstructionBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * Serves as the presenter's view and also as the listener for both the reason dialog and the
 * freelancer summary tab's progress spinner.
 */
class DeliveryDetailsFragment :
    BaseTripFlowFragment<FragmentDeliveryDetailsBinding>(),
    IDeliveryDetailsView,
    OnReasonSelectedListener,
    FreelancerDeliveryDetailsSummaryFragment.ProgressVisibilityChangeListener {

    @Inject
    lateinit var presenter: DeliveryDetailsPresenter

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    companion object {

        /**
         * Puts the three model objects into the arguments as Serializable values and the
         * validation flag as a Boolean, matching the keys that setupArguments reads back.
         */
        fun createInstance(
            driver: Driver,
            trip: Trip,
            task: Task,
            deliveryTaskValidated: Boolean,
        ): DeliveryDetailsFragment {
            return DeliveryDetailsFragment().withArgs {
                putSerializable(
                    DRIVER_ARGUMENT,
                    driver,
                )
                putSerializable(
                    TRIP_ARGUMENT,
                    trip,
                )
                putSerializable(
                    TASK_ARGUMENT,
                    task,
                )
                putBoolean(
                    DELIVERY_CHECK_VALIDATED,
                    deliveryTaskValidated,
                )
            }
        }

        // Result code returned by the alcohol confirmation screen when the order is returned
        const val RESULT_RETURN = 110

        /**
         * Each key has the class name as a prefix, which keeps it separate from any other keys
         * placed in the same Bundle.
         */
        private const val DRIVER_ARGUMENT = "DeliveryDetailsFragment.DRIVER_ARGUMENT"
        private const val TRIP_ARGUMENT = "DeliveryDetailsFragment.TRIP_ARGUMENT"
        private const val TASK_ARGUMENT = "DeliveryDetailsFragment.TASK_ARGUMENT"
        private const val DELIVERY_CHECK_VALIDATED = "DeliveryDetailsFragment.DELIVERY_CHECK_VALIDATED"
    }

    /**
     * Registered in a field initializer because Activity Result launchers have to be registered
     * before the fragment reaches STARTED. RESULT_OK means the age check passed; RESULT_RETURN
     * carries a return reason; any other result code, such as a cancel, does nothing.
     */
    private val alcoholConfirmationActivityResultLauncher =
        onActivityResult { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> presenter.onAgeVerified()
                RESULT_RETURN -> {
                    // The non-null cast means this branch expects the result intent to hold a
                    // ReturnReason under this exact key.
                    val reason = result.data?.getSerializableExtra(
                        "AlcoholConfirmationActivity.RETURN_REASON_ALCOHOL_CONFIRMATION_RESULT_DATA"
                    ) as ReturnReason
                    // This is the same presenter entry point the reason dialog uses, so both ways
                    // of returning an order follow one path.
                    presenter.reasonSelected(
                        reason
                    )
                }
            }
        }

    /**
     * Only an OK result moves the trip to the next step; any other result leaves the screen where
     * it is.
     */
    private val confirmLocationActivityResultLauncher =
        onActivityOkResult {
            listener?.onNextTripStep()
        }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToViewGroup: Boolean,
    ): FragmentDeliveryDetailsBinding {
        // The attachToViewGroup parameter is not passed on: the binding is always inflated with
        // attach set to false.
        return FragmentDeliveryDetailsBinding.inflate(layoutInflater, viewGroup, false)
    }

    /**
     * Checks the types of the three Serializable arguments only. The validation flag is not
     * required, because getBoolean returns false when the key is missing.
     */
    private fun hasNecessaryArguments(): Boolean {
        return (
            arguments != null &&
                arguments?.getSerializable(DRIVER_ARGUMENT) is Driver &&
                arguments != null &&
                arguments?.getSerializable(TRIP_ARGUMENT) is Trip &&
                arguments != null &&
                arguments?.getSerializable(TASK_ARGUMENT) is Task
        )
    }

    override fun inject() {
        // Fills the injected presenter and analytics manager, so it has to run before setupView
        // uses the presenter.
        SparkDriverApplication.instance.component.inject(this)
    }

    private fun onClickRejectButton() {
        presenter.processRejectStep()
    }

    private fun onClickReschedule() {
        presenter.processRescheduleStep()
    }

    private fun onClickSignatureButton() {
        presenter.onSignatureButtonTapped()
    }

    private fun setupArguments() {
        if (hasNecessaryArguments()) {
            val driver = arguments?.getSerializable(DRIVER_ARGUMENT) as Driver
            val trip = arguments?.getSerializable(TRIP_ARGUMENT) as Trip
            val task = arguments?.getSerializable(TASK_ARGUMENT) as Task
            // Nullable only because arguments is read with a safe call; it is false when the key
            // was never set.
            val deliveryTaskValidated = arguments?.getBoolean(DELIVERY_CHECK_VALIDATED)
            presenter.initialize(driver, trip, task, deliveryTaskValidated)
        } else {
            // When arguments are missing, the presenter is never initialized and the screen stays
            // without data; only a log line is written.
            logger.printLog(
                "DeliveryDetailsFragment",
                "Pass all the necessary arguments to $this"
            )
        }
    }

    override fun askForLocation(returnReason: ReturnReason, trip: Trip) {
        // The location is fetched first, and the reason is sent to the presenter only inside the
        // callback, so the return request carries the driver's last known position.
        retrieveLastLocation({ location -> presenter.sendReasonSelected(location, returnReason) }, trip)
    }

    override fun askForLocationForAddressNotFound(trip: Trip) {
        retrieveLastLocation({ location -> presenter.confirmNoAddressFound(location) }, trip)
    }

    override fun goToCustomerVerificationStep(
        idScanEnabled: Boolean,
        minAgeForIdVerification: Int,
        containsAlcohol: Boolean
    ) {
        // Nothing launches when there is no host activity, or when createInstance returns no
        // intent.
        baseActivity?.let {
            val intent = AlcoholConfirmationActivity.createInstance(
                it,
                idScanEnabled,
                minAgeForIdVerification,
                containsAlcohol
            )
            if (intent != null) {
                alcoholConfirmationActivityResultLauncher.launch(intent)
            }
        }
    }

    override fun goToNextTripStep() {
        listener?.onNextTripStep()
    }

    override fun goToReturnItems() {
        // Returning items uses the same listener call as a normal next step.
        listener?.onNextTripStep()
    }

    override fun goToScanDropOff(trip: Trip, task: Task) {
        listener?.navigateToScanDropOffItemsFragment(trip, task)
    }

    override fun hideReturnButton() {
        with(binding.includedBottomSheet) {
            // The divider is made invisible rather than gone, so it still takes up its space while
            // the label and the return button collapse.
            otherOptionsDivider.invisible()
            otherOptionsTxt.gone()
            customerRejectedButton.gone()
        }
    }

    override fun hideToolbarBackButton() {
        baseActivity?.removeToolbarIndicator()
    }

    override fun navigateToPhotoProofOfDelivery(trip: Trip, task: Task) {
        baseActivity?.let { activity ->
            val intent = ConfirmLocationActivity.createInstance(activity, trip, task)
            if (intent != null) {
                // launch returns Unit, so this return only leaves the let block early.
                return confirmLocationActivityResultLauncher.launch(intent)
            }
        }
    }

    override fun navigateToShuffleOrdersScreen(trip: Trip) {
        listener?.navigateToShuffleOrderFragment(trip)
    }

    override fun navigateToTakePictureFragment(trip: Trip, task: Task, driver: Driver) {
        listener?.navigateToChooseTakePictureFragment(trip, task, driver)
    }

    override fun navigateToUserSignatureFragment(driver: Driver, trip: Trip, task: Task) {
        listener?.navigateToUserSignatureFragment(driver, trip, task)
    }

    override fun onProgressVisibilityChange(isVisible: Boolean) {
        // The summary tab calls this to show or hide the loading spinner that overlays the whole
        // screen.
        binding.includedProgressBar.loadingProgressBar.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun openRejectReasonDialog(returnReasonList: List<ReturnReason>) {
        val selectReasonDialog =
            SelectReasonDialog.createInstance(ArrayList(returnReasonList), this)
        selectReasonDialog.show(childFragmentManager, selectReasonDialog.tag)
    }

    override fun onReasonSelected(returnReason: ReturnReason) {
        presenter.reasonSelected(returnReason)
    }

    override fun setupButtonsForUnattendedDelivery() {
        with(binding.includedBottomSheet) {
            customerRejectedButton.gone()
            addressNotFoundButton.visible()
            // For unattended delivery, the return button is replaced by an address-not-found
            // action that asks the presenter to handle the missing address.
            addressNotFoundButton.clickWithDebounce {
                presenter.onAddressNotFoundButtonClicked()
            }
        }
    }

    override fun setupCustomerSignature() {
        binding.customerSignatureButton.clickWithDebounce { onClickSignatureButton() }
    }

    override fun showToolbarBackButton() {
        enableBackButton()
    }

    override fun setupLayoutOrderDetails() {
        // Sets up a single order-details tab, replacing any adapter set earlier. The return button
        // here gets a custom title and no icon, while the summary layout leaves its look
        // unchanged.
        binding.deliveryViewPager.adapter =
            FragmentsAdapter(childFragmentManager)
                .also {
                    it.addFragmentProvider(
                        DeliveryDetailsOrderDetailsFragment.newInstance(),
                        getString(R.string.trip_tab_order)
                    )
                }

        binding.deliveryTabs.setupWithViewPager(binding.deliveryViewPager)

        with(binding.includedBottomSheet.customerRejectedButton) {
            setTitle(R.string.trip_return_order)
            hideIcon()
            clickWithDebounce { onClickRejectButton() }
        }
    }

    override fun setupLayoutOrderSummary(task: Task, trip: Trip) {
        binding.deliveryViewPager.adapter =
            FragmentsAdapter(childFragmentManager)
                .also {
                    // Passing this fragment lets the summary tab drive the progress bar through
                    // onProgressVisibilityChange.
                    it.addFragmentProvider(
                        FreelancerDeliveryDetailsSummaryFragment.createInstance(task, trip, this),
                        getString(R.string.trip_tab_summary)
                    )
                }

        binding.deliveryTabs.setupWithViewPager(binding.deliveryViewPager)

        binding.includedBottomSheet.customerRejectedButton.clickWithDebounce {
            onClickRejectButton()
        }

        // Only the summary layout wires the signature button here; in the order-details layout it
        // is wired only if the presenter calls setupCustomerSignature itself.
        setupCustomerSignature()
    }

    override fun setupRescheduleButton() {
        // The button's visibility is set directly, and its click triggers the reschedule flow in
        // the presenter.
        binding.includedBottomSheet.customerRescheduleButton.visibility = View.VISIBLE
        binding.includedBottomSheet.customerRescheduleButton.clickWithDebounce {
            onClickReschedule()
        }
    }

    override fun setupShuffleButton() {
        binding.includedBottomSheet.shuffleOrdersButton.visible()
        binding.includedBottomSheet.shuffleOrdersButton.clickWithDebounce {
            presenter.onShuffleOrdersButtonClicked()
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        setTitle(R.string.order_details_title)
        // The presenter is bound to viewLifecycleOwner rather than the fragment, so its attachment
        // follows the view, which can be destroyed and recreated while the fragment lives on.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        setupArguments()
    }

    override fun showAddressNotFoundBottomSheet(location: Location) {
        // The location that was captured earlier is kept in the closure, so the presenter receives
        // the same position when the driver confirms.
        ReturnInstructionBottomSheet.createInstance(R.string.address_not_found) {
            presenter.onAddressNotFoundBottomSheetOkClicked(location)
        }.show(childFragmentManager)
    }

    override fun showAlcoholAlert(minAgeForIdVerification: Int) {
        showDialog(
            AlcoholAlertBottomSheet.createInstance(
                {
                    // The callback given to the sheet relabels the signature button with the
                    // age-confirmation text.
                    binding.customerSignatureButton.text =
                        getString(R.string.alcohol_confirm_age)
                },
                minAgeForIdVerification
            )
        )
    }

    override fun showContactlessDeliveryBottomSheet(trip: Trip) {
        showBottomSheet(
            ContactlessDeliveryBottomSheet(),
            tripAnalyticsManager,
            trip
        )
    }

    override fun showRescheduleBottomSheet(trip: Trip, task: Task) {
        // The reschedule sheet is shown by the listener only after the last location has been
        // retrieved, because it needs that position.
        retrieveLastLocation({ location ->
            listener?.showRescheduleBottomSheet(trip, task, location)
        }, trip)
    }

    override fun showTimerBottomSheet(trip: Trip, returnReason: ReturnReason) {
        val callCustomerBottomSheet = CallCustomerBottomSheet.createInstance(trip)

        // The handler is set before the sheet is shown, so when the timer finishes the presenter
        // gets the return reason that was chosen before the timer started.
        callCustomerBottomSheet.timerFinishedHandler = { presenter.timerElapsed(returnReason) }

        showBottomSheet(callCustomerBottomSheet)
    }

    override fun showTitleForPickerFlow() {
        setTitle(R.string.trip_in_progress_picker_title)
    }

    override fun showTitleForRegularFlow(tripId: String) {
        // The trip id is placed into a formatted string resource to build the short title used in
        // the regular flow.
        val formattedTitle = getString(R.string.short_trip_formatted, tripId)
        setTitle(formattedTitle)
    }
}
