/*
 * Shows the stop-arrival step of a chained trip and acts as the StopArrivalView that
 * StopArrivalPresenter drives. setupView attaches the presenter to the view lifecycle, wires click
 * handlers and child-fragment result listeners, and only then calls presenter.initialize with the
 * trip ids read from the arguments. The presenter pushes state back through the override methods:
 * it renders the UI model, shows bottom sheets and dialogs, and launches the dialer or ID
 * verification. User actions, sheet results, swipe-sheet state changes and pick-status broadcasts
 * all go back to the presenter. The broadcast receiver is active only between onStart and onStop.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.OnNextChainedTripStepListener
import com.miroro.sparkdriver.chaining.dropoff.model.GuidedDeliveryInstructionUIModel
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemListUiModel
import com.miroro.sparkdriver.chaining.shared.instructions.InstructionsFragment
import com.miroro.sparkdriver.chaining.shared.model.PickupStatusUiModel
import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalBottomSheetViewInfo
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalToolbarInfo
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalUIModel
import com.miroro.sparkdriver.chaining.stoparrival.models.StopDetailsViewInfo
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.coreutils.extensions.onActivityResult
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.databinding.FragmentStopArrivalBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.GeofenceAlertBottomSheet
import com.miroro.sparkdriver.features.GeofenceAlertUIModel
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.persona.PersonaActivity
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheet
import com.miroro.sparkdriver.features.idVerification.trip.ui.TripIdVerificationDisclaimerBottomSheetSource
import com.miroro.sparkdriver.features.security.UnsafeDeviceWarningBottomSheet
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.ICancelledPostPickupChainingView
import com.miroro.sparkdriver.features.trips.deliveryProgress.view.ColdChainExpiryAlertBottomSheet
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class StopArrivalFragment :
    BaseTripFlowFragment<FragmentStopArrivalBinding>(),
    StopArrivalView {

    /**
     * Set by changeBottomSheetText during setupView and cleared in onDestroyView, so the fragment
     * keeps no reference to the behavior of a destroyed view.
     */
    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    @Inject
    lateinit var presenter: StopArrivalPresenter

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * The intent's contents are ignored. Any local broadcast that matches the filter in
     * registerBroadcastReceivers triggers a single presenter call.
     */
    private val pickStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            presenter.onPickStatusNotificationReceived()
        }
    }

    /**
     * Created as a property, so the launcher exists before any intent is launched through it in
     * triggerOnTripIdVerification. Any result code other than RESULT_OK, including a cancelled
     * flow, is reported to the presenter as an error.
     */
    private val idVerificationActivityResultLauncher = onActivityResult {
        logger.printLog("StopArrivalFragment", "idVerificationActivityResultLauncher onActivityResult")
        if (it.resultCode == Activity.RESULT_OK) {
            presenter.onTripIdVerificationSuccess()
        } else {
            presenter.onTripIdVerificationError()
        }
    }

    /**
     * attachToParent is ignored and false is always passed, because the fragment framework adds
     * the returned view to its container itself.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentStopArrivalBinding = FragmentStopArrivalBinding.inflate(inflater, parent, false)

    override fun showUnsafeDeviceWarningBottomSheet() {
        // The swipe button is reset before the warning is shown, so the driver can swipe again
        // once the sheet is dismissed.
        resetConfirmArrivalButton()
        showBottomSheet(
            UnsafeDeviceWarningBottomSheet.createInstance(
                screenSource = OpenScreen.STOP_ARRIVAL
            )
        )
    }

    override fun askForLocation(throwable: Throwable) {
        onRetrieveLocationError(throwable)
    }

    /**
     * Only wires behavior and does not change any text. It hooks bottomSheetCallback and the
     * touch-collapse handling onto the included sheet, then keeps the behavior in
     * otherOptionBottomSheetBehavior.
     */
    private fun changeBottomSheetText() {
        // Get the BottomSheetBehavior from the layout
        val bottomSheetView = binding.bottomSheetInclude.root as View
        // BottomSheetBehavior.from throws IllegalArgumentException if this view's layout params do
        // not carry a BottomSheetBehavior, so the included root must sit directly in a
        // CoordinatorLayout.
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView)

        // bottomSheetCallback is declared lower in the class, but property initializers run at
        // construction, so it is already set when setupView reaches this call.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)

        setOnTouchCollapseBehavior(bottomSheetView, bottomSheetBehavior)

        otherOptionBottomSheetBehavior = bottomSheetBehavior
    }

    private fun registerBroadcastReceivers() {
        // The action string must match the one the sender broadcasts with exactly, or the receiver
        // is never called.
        val statusChangeFilter = IntentFilter("NOTIFICATION_PICK_STATUS")
        localBroadcastManager.registerReceiver(pickStatusReceiver, statusChangeFilter)
    }

    /**
     * The banner text is always applied, but isColdChainAwarenessEnabled alone decides visibility,
     * so a disabled model leaves the text set but hidden.
     */
    private fun setColdChainAwarenessBanner(coldChainAwarenessUIModel: ColdChainAwarenessUIModel) = binding.coldChainAwarenessView.apply {
        setColdChainAwarenessText(
            coldChainExpiryDetail = coldChainAwarenessUIModel.coldChainExpiryDetail,
            alertInOrange = coldChainAwarenessUIModel.alertInOrange,
            infoIconClickObserver = coldChainAwarenessUIModel.coldChainExpiryInfoIconClickObserver
        )
        isVisible = coldChainAwarenessUIModel.isColdChainAwarenessEnabled
    }
    private fun setOnTripIdVerificationFragmentResultListener() {
        // Results reach this listener only if the disclaimer sheet sets them with this same key on
        // this fragment's child fragment manager. Passing this as lifecycle owner means delivery
        // waits until the fragment is at least STARTED.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY_ID_VERIFICATION_START", this) { _, _ ->
            logger.printLog("StopArrivalFragment", "OnTripIdVerificationDisclaimer Started")
            presenter.onOnTripIdVerificationDisclaimerStarted()
        }
    }

    private fun setSwipeBtmSheetTitle(@StringRes textId: Int) {
        // getText rather than getString keeps any styling spans defined in the string resource.
        binding.bottomSheetInclude.txtBottomSheetInstruction.text = getText(textId)
    }

    private fun setupDriverNotAtLocationListener() {
        // Result keys in this and the next two listeners are matched by plain string, so a sheet
        // using a different key is silently not heard. The result bundle is ignored and only the
        // arrival of a result matters.
        childFragmentManager.setFragmentResultListener(
            "driverNotAtLocationRequestKey",
            this
        ) { _, _ -> presenter.onDriverNotAtLocationReceived() }
    }

    private fun setupFraudDetectionUserAcknowledgeListener() {
        childFragmentManager.setFragmentResultListener(
            "fraudDetectionUserAcknowledgeRequestKey",
            this
        ) { _, _ -> presenter.onConfirmArrivalFraudAcknowledge() }
    }

    private fun setupGeofenceAlertHelpButtonClickListener() {
        childFragmentManager.setFragmentResultListener(
            "geofenceAlertHelpRequestKey",
            this
        ) { _, _ -> presenter.onHelpButtonClicked() }
    }

    private fun unregisterBroadcastReceivers() {
        // Must stay paired with registerBroadcastReceivers in onStart/onStop. Unregistering a
        // receiver that was never registered does nothing, but skipping this would keep
        // notifications flowing while the fragment is stopped.
        localBroadcastManager.unregisterReceiver(pickStatusReceiver)
    }

    private fun updateColdChainBannersAwarenessUI(coldChainAwarenessUIModel: ColdChainAwarenessUIModel?) {
        // A null model leaves the banner exactly as it was, including its previous visibility.
        coldChainAwarenessUIModel?.run {
            setColdChainAwarenessBanner(coldChainAwarenessUIModel)
        }
    }

    private fun updateLastPickStatusTimeStamp(
        timestamp: Long,
        compositeSubscription: CompositeDisposable
    ) {
        // The status view receives the presenter's CompositeDisposable together with the
        // timestamp, on every pick-status update.
        with(binding.pickUpStatusView) {
            setCompositeSubscription(compositeSubscription)
            setLastUpdateTimeStamp(timestamp)
        }
    }

    private fun updateStopDetailsView(stopDetailsViewInfo: StopDetailsViewInfo) {
        binding.stopArrivalDetailsComponent.setup(stopDetailsViewInfo.stopDetailsUiModel)
    }

    private fun updateSwipeBottomSheetInfo(bottomSheetInfo: StopArrivalBottomSheetViewInfo) {
        with(binding.bottomSheetInclude) {
            // The whole swipe sheet can be hidden by the model. The text here titles the
            // instructions button, not the sheet's instruction line, which setSwipeBtmSheetTitle
            // sets.
            root.isVisible = bottomSheetInfo.isBottomSheetVisible
            btnInstructions.setTitle(bottomSheetInfo.text)
        }
    }

    private fun updateTagsContainerView(tagsModel: TagsUIModel) {
        binding.tagsContainer.updateWithTags(tagsModel.tags)
        binding.tagsContainer.isVisible = tagsModel.showTags
    }

    private fun updateToolbar(toolbarInfo: StopArrivalToolbarInfo) {
        // The format string takes the stop number first and the trip id second as positional
        // arguments.
        setTitle(getString(R.string.stop_arrival_screen_title, toolbarInfo.stopNumber, toolbarInfo.tripId))
    }

    override fun displayHelpDialog(contextHelpCategory: ContextAwareCategory?) {
        showDialog(
            HelpDialogFragment.newInstance(
                HelpScreenUIModel(contextAwareCategory = contextHelpCategory)
            )
        )
    }

    override fun driverAwayFromLocation(
        tripId: String,
        stopId: String,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        showBottomSheet(
            DriverNotAtLocationBottomSheet.createInstanceForChaining(
                tripId = tripId,
                stopId = stopId,
                location = location,
                fraudCheckSource = fraudDetectionSource,
                validationSource = validationSource
            )
        )

        // Reset after the sheet is shown so the swipe button returns to its start state behind the
        // sheet.
        binding.confirmSwipeButton.resetButtonState()
    }

    override fun goToNextStep() {
        // When no chaining listener is attached, the call is skipped and the screen stays where it
        // is.
        chainingListener?.onNextTripStep()
    }

    override fun hidePickReadyStatusProgress() {
        binding.pickUpStatusView.hideProgress()
    }

    override fun hideProgressBar() {
        binding.progressBar.loadingProgressBar.gone()
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component
            .inject(this)
    }

    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber = phoneNumber)
    }

    override fun navigateToHome() {
        logger.printLog("StopArrivalFragment", "navigateToHome")
        chainingListener?.navigateToHome()
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView so the behavior tied to the old view is dropped along
        // with the view.
        otherOptionBottomSheetBehavior = null

        super.onDestroyView()
    }

    /**
     * On Navigate Button clicked
     */
    override fun onNavigateButtonClicked() {
        // The presenter is told only from inside the ifHasAnyMapAppInstalled block; otherwise it
        // never hears of the click.
        ifHasAnyMapAppInstalled {
            presenter.onNavigationClicked()
        }
    }

    override fun onStart() {
        super.onStart()

        // Registered after super.onStart and unregistered before super.onStop, mirroring each
        // other so the receiver's lifetime sits inside the started state.
        registerBroadcastReceivers()
    }

    override fun onStop() {
        unregisterBroadcastReceivers()
        super.onStop()
    }

    override fun onStopDetailsContactButtonClicked() {
        presenter.onCallButtonClicked()
    }

    override fun openDestinationAddress(mapMetadata: MapMetadata, tripId: String, stopId: String) {
        openAddressOnMap(mapMetadata, tripId, stopId)
    }

    override fun resetConfirmArrivalButton() {
        binding.confirmSwipeButton.resetButtonState()
    }

    /**
     * Order matters here. attachView runs first so the presenter has a view before anything
     * reaches it; the result listeners are set before initialize so sheets shown during
     * initialization can report back. Without createInstance arguments, both ids are null and are
     * passed to initialize as null.
     */
    override fun setupView(savedInstanceState: Bundle?) {
        trackOpenScreenEvent(OpenScreen.STOP_ARRIVAL)

        val tripId = arguments?.getString(TRIP_ID_ARG)
        val tripDisplayId = arguments?.getString(TRIP_DISPLAY_ID_ARG)

        // The view lifecycle, not the fragment's, is handed over, so the presenter is tied to this
        // binding's lifetime.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        with(binding) {
            pickUpStatusView.setReloadCallback { presenter.onReloadStatusClicked() }
            // clickWithDebounce guards against repeated taps opening several instruction dialogs
            // or sending several arrival confirmations.
            bottomSheetInclude.btnInstructions.clickWithDebounce {
                showDialog(InstructionsFragment())
            }

            confirmSwipeButton.clickWithDebounce {
                presenter.onConfirmArrivalButtonClicked()
            }
            changeBottomSheetText()
        }

        setupDriverNotAtLocationListener()
        setupFraudDetectionUserAcknowledgeListener()
        setupGeofenceAlertHelpButtonClickListener()
        setOnTripIdVerificationFragmentResultListener()

        presenter.initialize(tripId, tripDisplayId)
    }

    override fun showColdChainAwarenessBanner(coldChainAwarenessUIModel: ColdChainAwarenessUIModel) {
        updateColdChainBannersAwarenessUI(coldChainAwarenessUIModel)
    }

    override fun showColdChainExpiryAlertBottomSheet(title: String, description: SpannableString) {
        showBottomSheet(ColdChainExpiryAlertBottomSheet.createInstance(title, description))
    }

    override fun showContactCustomerBottomSheet(
        contactInfo: ContactInfo,
        tripType: TripTemplateType,
        sourceScreen: SourceScreen
    ) {
        showBottomSheet(
            ContactCustomerBottomSheet.createInstance(
                contactInfo,
                tripType,
                sourceScreen
            )
        )
    }

    override fun showErrorMessage() {
        Toast.makeText(activity, R.string.error_try_again, Toast.LENGTH_LONG)
            .show()
    }

    override fun showErrorSnackBar() {
        binding.root.showSnackBar(R.string.error_try_again)
    }

    override fun showFetchPickStatusError() {
        // Unlike showErrorSnackBar, this variant also passes the swipe sheet's root alongside the
        // message.
        showErrorSnackBar(
            binding.root,
            getString(R.string.error_fetching_order_status),
            binding.bottomSheetInclude.root
        )
    }

    override fun showFraudWarningConfirmationBottomSheet(
        tripId: String,
        stopId: String,
        location: Location,
        fraudDetectionSource: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource
    ) {
        showBottomSheet(
            FraudWarningBottomSheet.createInstanceForChaining(
                tripId = tripId,
                stopId = stopId,
                location = location,
                fraudCheckSource = fraudDetectionSource,
                validationSource = validationSource
            )
        )
    }

    override fun showGeofenceAlertBottomSheet(geofenceAlertUIModel: GeofenceAlertUIModel) {
        // Shown via showDialog rather than showBottomSheet, then the swipe button is reset so
        // arrival can be retried after the alert.
        showDialog(GeofenceAlertBottomSheet.createInstance(geofenceAlertUIModel))
        binding.confirmSwipeButton.resetButtonState()
    }

    override fun showGuidedDeliveryInstructions(guidedDeliveryInstructionUIModel: GuidedDeliveryInstructionUIModel) {
        with(binding.guidedDeliveryInstruction) {
            setupView(
                accessCode = guidedDeliveryInstructionUIModel.accessCode,
                preferredDropOffLocation = guidedDeliveryInstructionUIModel.preferredDropOffLocation,
                deliveryInstructions = guidedDeliveryInstructionUIModel.deliveryInstructions
            )
            // GONE rather than INVISIBLE, so a hidden instructions view takes no layout space.
            visibility = if (guidedDeliveryInstructionUIModel.showCustomerInstructionsView) View.VISIBLE else View.GONE
        }
    }

    override fun showHelpBottomSheetWithCancelTripCard(helpScreenUIModel: HelpScreenUIModel) {
        binding.confirmSwipeButton.resetButtonState()
        // The lambda finishes the hosting activity whenever HelpDialogFragment invokes it. The
        // dialog is added on the child fragment manager with its own tag.
        val helpDialogFragment = HelpDialogFragment.newInstance(helpScreenUIModel) {
            requireActivity().finish()
        }
        helpDialogFragment.show(childFragmentManager, helpDialogFragment.tag)
        // Missing metadata is filled in before tracking: a null trip id is sent as an empty
        // string, and a null category is sent as USING_THE_APP.
        uiAnalyticsManager.actionShowHelpTapped(
            helpScreenUIModel.helpTripMetaData?.tripId ?: "",
            helpScreenUIModel.rejectActionType,
            helpScreenUIModel.orderNotReadyEnabled,
            helpScreenUIModel.orderNotReadyWaitTimer,
            helpScreenUIModel.shouldShowCancelTripCard,
            helpScreenUIModel.contextAwareCategory ?: ContextAwareCategory.USING_THE_APP
        )
    }

    override fun showHelpBottomSheetWithoutCancelTripCard(contextAwareCategory: ContextAwareCategory) {
        binding.confirmSwipeButton.resetButtonState()
        // Unlike the cancel-card variant, this path sends no analytics event and passes no finish
        // callback.
        val helpDialogFragment =
            HelpDialogFragment.newInstance(
                HelpScreenUIModel(contextAwareCategory = contextAwareCategory)
            )
        helpDialogFragment.show(childFragmentManager, helpDialogFragment.tag)
    }

    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(
            FakeLocationDetectionBottomSheet.createInstance()
        )
    }

    override fun showOnTripIdVerificationDisclaimer() {
        logger.printLog("StopArrivalFragment", "showOnTripIdVerificationDisclaimer")
        showBottomSheet(
            TripIdVerificationDisclaimerBottomSheet.createInstance(
                source = TripIdVerificationDisclaimerBottomSheetSource.CONFIRM_ARRIVAL
            )
        )
    }

    override fun showOrderDetailsView(orderItemListUiModel: OrderItemListUiModel) {
        with(binding.viewOrderDetails) {
            setupView(orderItemListUiModel)
            // The order list is hidden when there are no items, e.g. an empty orderList gives
            // isVisible = false.
            isVisible = orderItemListUiModel.orderList.isNotEmpty()
        }
    }

    override fun showPickReadyStatusProgress() {
        binding.pickUpStatusView.showProgress()
    }

    override fun showPostPickupCancellationBottomSheet(taskData: List<TaskData>) {
        (chainingListener as? ICancelledPostPickupChainingView)?.showPostPickupCancellationBottomSheet(taskData)
    }

    override fun showProgressBar() {
        binding.progressBar.loadingProgressBar.visible()
    }

    override fun showSwipeBottomSheetAsCollapsed() {
        // Called by the presenter after the sheet reports a swipe; this and
        // showSwipeBottomSheetAsExpanded only swap the instruction line's text.
        setSwipeBtmSheetTitle(R.string.swipe_up_for_other_options)
    }

    override fun showSwipeBottomSheetAsExpanded() {
        setSwipeBtmSheetTitle(R.string.hide_options)
    }

    override fun showTripCanceledBottomSheet(canceledTripMessage: String) {
        chainingListener?.showTripCanceledBottomSheet(canceledTripMessage)
    }

    override fun triggerOnTripIdVerification(driverInquiryData: DriverInquiryData) {
        // With no context, for example when the fragment is detached, nothing is launched and the
        // presenter receives neither a success nor an error callback.
        context?.let {
            val intent = PersonaActivity.createInstance(it, driverInquiryData)
            idVerificationActivityResultLauncher.launch(intent)
        }
    }

    override fun updatePickStatus(model: PickupStatusUiModel, compositeSubscription: CompositeDisposable) {
        updateLastPickStatusTimeStamp(model.lastUpdatedTimeStamp, compositeSubscription)

        with(binding.pickUpStatusView) {
            updateStatus(model.status)
            // Both dividers are switched on at every update, whatever the status value.
            setTopDividerVisibility(visible = true)
            setBottomDividerVisibility(visible = true)
        }
    }

    override fun updateViewState(
        uiModel: StopArrivalUIModel,
        compositeSubscription: CompositeDisposable
    ) {
        // Only the toolbar, header image, stop details, tags and swipe sheet are refreshed here.
        // Pick status, banners and order details come through their own view methods.
        updateToolbar(uiModel.toolbarInfo)
        binding.imgHeader.setImageResource(uiModel.bannerImage)
        updateStopDetailsView(uiModel.stopDetailsUIModel)
        updateTagsContainerView(uiModel.tags)
        updateSwipeBottomSheetInfo(uiModel.bottomSheetViewInfo)
    }

    /*
        Listeners
     */

    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        // Every state other than STATE_COLLAPSED reports false. A drag from collapsed, for
        // example, fires DRAGGING (false), SETTLING (false) and then COLLAPSED (true), so the
        // presenter can get several calls per swipe.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // Check new state
            val isCollapsed = newState == BottomSheetBehavior.STATE_COLLAPSED
            presenter.onBtmSheetSwiped(isCollapsed)
        }
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            /* NOOP */
        }
    }

    companion object {
        /**
         * The argument keys are prefixed with the class name and are read back in setupView.
         * createInstance is the only place in this class that writes them.
         */
        private const val TRIP_ID_ARG = "StopArrivalFragment.TripId"
        private const val TRIP_DISPLAY_ID_ARG = "StopArrivalFragment.tripDisplayId"

        fun createInstance(tripId: String, tripDisplayId: String): StopArrivalFragment {
            // Both ids are stored as strings in the fragment arguments, so they survive the
            // fragment being recreated by the framework.
            return StopArrivalFragment().withArgs {
                putString(TRIP_ID_ARG, tripId)
                putString(TRIP_DISPLAY_ID_ARG, tripDisplayId)
            }
        }
    }
}
