package com.miroro.sparkdriver.features.trips.confirmArrival

import android.animation.LayoutTransition
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.ui.FakeLocationDetectionBottomSheet
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.EstimatedArrivalTimeValidationSource
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.databinding.FragmentConfirmArrivalBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.makeCall
import com.miroro.sparkdriver.extensions.setOnTouchCollapseBehavior
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.notification.AppNotificationManager
import com.miroro.sparkdriver.features.trips.BaseTripFlowFragment
import com.miroro.sparkdriver.features.trips.frauddetection.DriverNotAtLocationBottomSheet
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.features.trips.frauddetection.FraudWarningBottomSheet
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment
import com.miroro.sparkdriver.features.trips.ui.getString
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.swift.sortation.trips.ContactCustomerBottomSheet
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ConfirmArrivalFragment : BaseTripFlowFragment<FragmentConfirmArrivalBinding>(), ConfirmArrivalView {

    companion object {

        /**
         * The result bundle and request key are not read. Any result under this key opens the help
         * dialog.
         */
        private fun onDriverNotAtLocationResult(
            fragment: ConfirmArrivalFragment,
            requestKey: String,
            result: Bundle
        ) {
            val dialog = HelpDialogFragment.newInstance()
            fragment.showDialog(dialog)
        }

        /**
         * Receives the fragment as a parameter rather than capturing it, so the listener lambdas
         * below pass the current instance explicitly.
         */
        private fun onFraudDetectionAcknowledgeResult(
            fragment: ConfirmArrivalFragment,
            requestKey: String,
            result: Bundle
        ) {
            // On API 33 and later the typed getParcelable is used; older releases only have the
            // deprecated untyped overload, so its result is cast and becomes null if it is not a
            // Location. With no location in the result, the acknowledgement is dropped and the
            // presenter is not called.
            val location = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable("location", Location::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.getParcelable<Parcelable>("location") as? Location
            } ?: return
            fragment.confirmArrivalFraudAcknowledge(location)
        }
    }

    @Inject
    lateinit var appNotificationManager: AppNotificationManager

    @Inject
    lateinit var presenter: ConfirmArrivalPresenter

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    @Inject
    lateinit var tripAnalyticsManager: TripAnalyticsManager

    private val bottomSheetCallback = object :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // No-op
        }

        // Only STATE_COLLAPSED reports true. Every other state, including dragging and settling,
        // reports false, so the presenter may get several false calls during one swipe.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            presenter.onBtmSheetSwiped(newState == BottomSheetBehavior.STATE_COLLAPSED)
        }
    }

    private var otherOptionBottomSheetBehavior: BottomSheetBehavior<View>? = null

    private val pickStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.onPickStatusNotificationReceived()
        }
    }

    /**
     * Inflates the [FragmentConfirmArrivalBinding] without attaching it to the parent
     *
     * @param inflater LayoutInflater
     * @param parent ViewGroup?
     * @param attachToParent Boolean
     * @return FragmentConfirmArrivalBinding
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentConfirmArrivalBinding {
        // attachToParent is ignored and false is always passed, because the fragment framework
        // attaches the returned root itself.
        return FragmentConfirmArrivalBinding.inflate(inflater, parent, false)
    }

    /**
     *
     * Tries to get the last location and passes it to the presenter
     *
     * @param trip
     */
    override fun askForLocation(trip: Trip) {
        // Try obtain last known location
        retrieveLastLocation({
            // The presenter is only called if retrieveLastLocation invokes this callback with a
            // location.
            presenter.onLocationRetrieved(it)
        }, trip)
    }

    /**
     * Sets up the bottom sheet behavior and its swipe callbacks
     */
    private fun changeBottomSheetText() = binding.bottomSheetInclude.root.run {
        val behavior = BottomSheetBehavior.from<View>(this)
        behavior.addBottomSheetCallback(bottomSheetCallback)

        // Touch-driven collapse reports through the same presenter method as the swipe callback.
        // The first lambda reports false and the second reports true.
        setOnTouchCollapseBehavior(behavior, {
            presenter.onBtmSheetSwiped(false)
        }, {
            presenter.onBtmSheetSwiped(true)
        })

        otherOptionBottomSheetBehavior = behavior
    }

    /**
     *
     * Present the [DriverNotAtLocationBottomSheet] if the driver is away from the pick up location
     *
     * @param trip: Trip to be validated against
     * @param location: Current driver Location
     * @param source: source that made the validation
     * @param validationSource: [EstimatedArrivalTimeValidationSource] validation source for the analytics request
     * @param task: pick up task
     */
    override fun driverAwayFromLocation(
        trip: Trip,
        location: Location,
        source: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task?
    ) {
        showBottomSheet(
            DriverNotAtLocationBottomSheet.createInstance(trip, task, location, source, validationSource),
            tripAnalyticsManager,
            trip
        )
        // The arrival flow stops at a bottom sheet instead of advancing. Resetting the button
        // clears its in-progress state so the driver can confirm again.
        binding.btnConfirmArrival.resetButtonState()
    }

    /**
     *
     * Notifies the listener to move on to the next trip step
     *
     */
    override fun goToNextStep() {
        listener?.onNextTripStep()
    }

    override fun hidePickStatusReloadButton() {
        binding.tripPickReadyView.refreshOrder.gone()
    }

    override fun hidePickStatusWithUpdatedTime() {
        binding.tripPickReadyViewV2.gone()
    }

    override fun hidePickStatusWithUpdatedTimeReloadButton() {
        binding.tripPickReadyViewV2.reloadButton.gone()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    /**
     * Injects the required dependencies
     */
    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    /**
     * Launches the phone dialer with the given phone number
     * @param phoneNumber String
     */
    override fun launchPhoneDialer(phoneNumber: String) {
        makeCall(phoneNumber)
    }

    /**
     * Fired when view is destroyed. Good place to cleanup your views and view listeners
     */
    override fun onDestroyView() {
        // The behavior belongs to a view that is being destroyed. Removing the callback and
        // dropping the reference keeps the old sheet from calling the presenter and from staying
        // reachable after the view is gone.
        otherOptionBottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        otherOptionBottomSheetBehavior = null

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so pick-status broadcasts are only handled while
        // the fragment is started. Broadcasts sent while it is stopped are not queued and are
        // missed.
        registerBroadcastReceivers()
    }

    override fun onStop() {
        super.onStop()
        unregisterBroadcastReceivers()
    }

    /**
     * Show the store address on the map
     * @param address String
     * @param latLng LatLng
     */
    override fun openStoreAddress(address: String, latLng: LatLng, useAddressForNavigation: Boolean) {
        openAddressOnMap(MapMetadata(address, latLng, null, useAddressForNavigation))
    }

    /**
     * Sets the fragment title
     * @param displayTripId String?
     */
    override fun setFragmentTitle(displayTripId: String?) {
        setTitle(getString(R.string.new_trip_title, displayTripId))
    }

    /**
     * Sets up the title of the page
     * @param resourceId Int
     */
    override fun setPageTitle(resourceId: Int) {
        setTitle(getString(resourceId))
    }

    /**
     * Sets the pick status with the given trip pick ready status
     * @param state TripPickReadyStatus
     */
    override fun setPickReadyStatus(state: TripPickReadyStatus) {
        // baseActivity is null once the fragment is detached. The status text is then left
        // unchanged instead of being resolved without a context.
        baseActivity?.let {
            binding.tripPickReadyView.orderStatus.setValueText(state.getString(it))
        }
    }

    override fun setPickStatusWithUpdatedTime(state: TripPickReadyStatus) {
        binding.tripPickReadyViewV2.updateStatus(state)
    }

    override fun setSwipeBtmSheetTitle(stringResource: Int) {
        binding.bottomSheetInclude.txtBottomSheetInstruction.text = getText(stringResource)
    }

    /**
     * Loads the header image from the given url
     * @param imageUrl String
     */
    override fun setupHeaderImage(imageUrl: String) {
        binding.imgHeader.loadUrl(imageUrl,
          null,
          R.drawable.new_trip_header_image
        )
    }

    /**
     * Sets up the header title based on the given title id
     * @param titleId Int
     */
    override fun setupHeaderTitle(titleId: Int) {
        binding.headerTitle.setText(titleId)
    }

    /**
     * Setups the view and the presenter
     * @param savedInstanceState Bundle?
     */
    override fun setupView(savedInstanceState: Bundle?) {
        // The presenter is attached to the view lifecycle, not the fragment lifecycle, before
        // onViewReady below, so its work is tied to this view instance.
        presenter.attachView(this, this.viewLifecycleOwner.lifecycle)

        setTitle(R.string.new_trip_title)
        binding.tripPickReadyViewV2.setReloadCallback {
            presenter.onReloadStatusClicked()
        }
        binding.tripPickReadyView.refreshOrder.clickWithDebounce {
            presenter.onReloadStatusClicked()
        }
        binding.tripPickReadyViewV2.showOrderStatusWithTitleSize()
        // binding.root.layoutTransition must be non-null, which requires a LayoutTransition on the
        // root layout, for example via animateLayoutChanges. Otherwise this call throws.
        binding.root.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        changeBottomSheetText()
        presenter.onViewReady()
        // Both result listeners are registered on childFragmentManager with this fragment as
        // lifecycle owner. Results are delivered only while it is at least started, and
        // registering again with the same key replaces the earlier listener.
        setupFraudDetectionUserAcknowledgeListener()
        setupDriverNotAtLocationListener()
    }

    /**
     *
     * Shows a bottom sheet with the customer's contact options.
     * @param contactInfo ContactInfo
     * @param tripType TripTemplateType
     * @param sourceScreen SourceScreen The source screen for analytics
     */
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

    /**
     * Shows the error snackbar and sets an action to try again getting the Pick Status
     */
    override fun showError() {
        showSnackBar(binding.root, R.string.error_try_again) {
            presenter.onReloadStatusClicked()
        }
    }

    /**
     *
     * Present the [FraudWarningBottomSheet] so the driver can acknowledge
     * the warning and continue with the trip
     *
     * @param trip
     */
    override fun showFraudWarningConfirmationBottomSheet(
        trip: Trip,
        location: Location,
        source: FraudDetectionSourceEnum,
        validationSource: EstimatedArrivalTimeValidationSource,
        task: Task?
    ) {
        showBottomSheet(FraudWarningBottomSheet.createInstance(trip, task, location, source, validationSource))
        // Reset the confirm arrival button's progress state
        binding.btnConfirmArrival.resetButtonState()
    }

    /**
     * Present the [FakeLocationDetectionBottomSheet] when a mock location is detected
     */
    override fun showMockLocationDetectedBottomSheet() {
        showBottomSheet(FakeLocationDetectionBottomSheet.createInstance(), tripAnalyticsManager)
        // A mock location ends this confirmation attempt. The button is reset so it does not stay
        // in progress behind the sheet.
        binding.btnConfirmArrival.resetButtonState()
    }

    /**
     * Shows the reload button on the Pick Status view
     */
    override fun showPickStatusReloadButton() {
        binding.tripPickReadyView.refreshOrder.visible()
    }

    override fun showPickStatusWithUpdatedTime(isVisible: Boolean) {
        binding.tripPickReadyViewV2.isVisible = isVisible
    }

    override fun showPickStatusWithUpdatedTimeReloadButton() {
        binding.tripPickReadyViewV2.reloadButton.visible()
    }

    /**
     * Shows the Pickup Instructions Button
     */
    override fun showPickupInstructionsButton() {
        binding.bottomSheetInclude.btnArrivalInstructions.visible()
    }

    /**
     * Shows the pickup instructions fragment
     * @param instructionType InstructionType
     */
    override fun showPickupInstructionsFragment(instructionType: InstructionType) {
        showDialog(PickupSpotFragment.createInstance(instructionType))
    }

    /**
     * Shows the pickup notes based on the given String
     * @param customerNote String
     */
    override fun showPickupNotes(customerNote: String) {
        // Showing notes also reveals the contact-customer and arrival-instructions buttons in the
        // bottom sheet.
        binding.instructionsView.earningMessageLayout.isVisible = true
        binding.instructionsView.notes.setText(customerNote)
        binding.pickUpStore.setText(getString(R.string.pickup_from))
        binding.bottomSheetInclude.btnContactCustomer.isVisible = true
        binding.bottomSheetInclude.btnArrivalInstructions.isVisible = true
    }

    /**
     * Shows the progress bar to indicate the user we are loading something...
     */
    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showTimerBottomSheet(trip: Trip, returnReason: ReturnReason) {
        super.showTimerBottomSheet(trip, returnReason)
    }

    /**
     * Shows the confirm arrival information based on the trip
     * @param trip Trip
     */
    override fun showTripInformation(trip: Trip) = binding.run {
        storeName.text = trip.deliveryStartPoint.storeName
        storeAddress.text = trip.deliveryStartPoint.storeAddress
        pickTime.text = DateUtils.getHourMinutes(trip.displayShiftStart)

        // The label only changes for trips with shopping. Otherwise the layout's default text
        // stays.
        if (trip.hasShopping) {
            pickUpTimeLabel.setText(R.string.suggested_start_shopping_by)
        }

        includedBtnNavigate.clickWithDebounce {
            onNavigateButtonClicked()
        }

        // The listeners are set again each time trip information is shown, replacing earlier ones.
        // Debouncing keeps a double tap from starting two confirmations.
        btnConfirmArrival.clickWithDebounce {
            presenter.confirmArrivalButtonClicked()
        }
        bottomSheetInclude.btnArrivalInstructions.clickWithDebounce {
            presenter.onArrivalInstructionsButtonClicked()
        }

        bottomSheetInclude.btnContactCustomer.clickWithDebounce {
            // The support number is passed to the presenter along with the click.
            presenter.onContactCustomerButtonClicked(getString(R.string.support_phone_number))
        }
    }

    /**
     * Shows the trip pick status with the given boolean
     * @param isVisible Boolean
     */
    override fun showTripPickReadyStatus(isVisible: Boolean) {
        binding.tripPickReadyView.root.isVisible = isVisible
    }

    override fun updateLastPickStatusTimeStamp(
        timestamp: Long,
        compositeSubscription: CompositeDisposable?
    ) {
        // The view receives the caller's CompositeDisposable before the timestamp is set.
        binding.tripPickReadyViewV2.apply {
            this.compositeSubscription = compositeSubscription
            setLastUpdateTimeStamp(timestamp)
        }
    }

    private fun confirmArrivalFraudAcknowledge(location: Location) {
        presenter.confirmArrivalFraudAcknowledge(location)
    }

    private fun onNavigateButtonClicked() {
        uiAnalyticsManager.openNavigationTapped()
        // The navigation tap is logged to analytics even when no map app is installed. The
        // presenter is only told when one is.
        ifHasAnyMapAppInstalled {
            presenter.onNavigationTapped()
        }
    }

    private fun registerBroadcastReceivers() {
        // The action string must match the one used by the sender of the local broadcast, or the
        // receiver never fires.
        localBroadcastManager.registerReceiver(pickStatusReceiver, IntentFilter("NOTIFICATION_PICK_STATUS"))
    }

    private fun setupDriverNotAtLocationListener() {
        with (childFragmentManager) {
            // This key must match the one the bottom sheet sets its result with.
            setFragmentResultListener(
                "driverNotAtLocationRequestKey",
                this@ConfirmArrivalFragment
            ) { requestKey, result ->
                onDriverNotAtLocationResult(this@ConfirmArrivalFragment, requestKey, result)
            }
        }
    }

    private fun setupFraudDetectionUserAcknowledgeListener() {
        with (childFragmentManager) {
            // This key must match the one the warning sheet sets its result with. The result is
            // expected to carry the driver location under "location".
            setFragmentResultListener(
                "fraudDetectionUserAcknowledgeRequestKey",
                this@ConfirmArrivalFragment
            ) { requestKey, result ->
                onFraudDetectionAcknowledgeResult(this@ConfirmArrivalFragment, requestKey, result)
            }
        }
    }

    private fun unregisterBroadcastReceivers() {
        localBroadcastManager.unregisterReceiver(pickStatusReceiver)
    }
}
