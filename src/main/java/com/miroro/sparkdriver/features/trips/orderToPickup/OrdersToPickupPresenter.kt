/*
 * Runs the at-store pickup screen for a trip. On attach it subscribes the click subjects to view
 * actions, then loads the driver and trip and groups the trip's delivery tasks into reassigned and
 * to-pick buckets. It asks the view to append rows in a fixed order and records the list index of
 * the pick-ready status row. Later status fetches, whether from a tap, a push notification or a
 * direct call, refresh that row and re-arm a countdown that opens a pickup-time bottom sheet.
 * Starting delivery, contacting the customer, parking bay selection and cancellation each go
 * through the interactors, with results sent back to the view.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup

import android.location.Location

import androidx.lifecycle.Lifecycle

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.ContactType
import com.miroro.sparkdriver.analytics.CustomerContact
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.Template
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.extensions.hasScanningAtPickup
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.hasStoreAlcoholLicense
import com.miroro.sparkdriver.extensions.hasStorePhoneNumber
import com.miroro.sparkdriver.extensions.isParkedSpotInfoAvailable
import com.miroro.sparkdriver.extensions.isParkingBayEligibleAtPickupArrival
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.extensions.isReturn
import com.miroro.sparkdriver.extensions.shouldDisplayDriverCode
import com.miroro.sparkdriver.extensions.storeAlcoholLicense
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingBayNumberCallerSource
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.pickupSpot.InstructionType
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.TreeMap
import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * This presenter handles business logic executed in order to pickup screen
 */
class OrdersToPickupPresenter (private val interactor: OrderToPickupInteractor,
                               private val tripAnalyticsManager: TripAnalyticsManager,
                               private val featureFlagProvider: FeatureFlagProvider,
                               private val commsInteractor: DriverCommunicationInteractor,
                               private val dateUtilsWrapper: DateUtilsWrapper,
                               private val pickStatusInteractor: PickStatusInteractor): LifecyclePresenter<IOrdersToPickupView>() {

    /**
     * Written inside the loadData chain and by retrievePickStatus, and read by click handlers and
     * timers. It stays null until one of those sets it, so most actions here do nothing before
     * loading completes.
     */
    @Volatile var trip: Trip? = null
    private var driver: Driver? = null

    /**
     * Emits the list position of a tapped pick status row; setReloadClickListener stores that
     * position and asks the view to reload it.
     */
    val itemClickObserver: Subject<Int> = PublishSubject.create()
    val driverCodeInfoClickObserver: Subject<Unit> = PublishSubject.create()
    val quantityLabelClickObserver: Subject<Task> = PublishSubject.create()
    val parkingBayMainViewClickObserver: Subject<Unit> = PublishSubject.create()
    val returnPickupInstructionClickObserver: Subject<Unit> = PublishSubject.create()
    /**
     * Starts as an empty disposable, so the first dispose in setupPickStatusAlertCountDown has
     * nothing to cancel.
     */
    private var pickStatusTimerSubscription = Disposables.empty()
    /**
     * Number of tasks in the ARRIVED_AT_PICKUP group, shown on the swipe button.
     */
    private var ordersAmount = 0
    /**
     * Index of the pick status row in the view's list; it is 0 until prepareLoadList or a row tap
     * sets it, and every status update targets this index.
     */
    private var pickupViewListItemPosition = 0

    /**
     * The subjects are PublishSubjects and drop anything emitted before a subscription exists, so
     * listeners are attached here alongside starting the load.
     */
    override fun attachView(view: IOrdersToPickupView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        setReloadClickListener()
        setDriverCodeInfoClickListener()
        loadData()
        setupItemsLabelClickObserver()
        setParkingViewClickListener()
        setReturnPickupInstructionClickListener()
    }

    /**
     * Retrieve pick status and update respective pick status view
     */
    fun retrievePickStatus() = trip?.run {
        // Returns null and does nothing while no trip is loaded.
        retrievePickStatus(this)
    }

    /**
     * Stores the given trip and logs a tap analytic, even when reached from a push notification.
     * On error the row is still refreshed with the trip's previous status before the error is
     * shown.
     */
    fun retrievePickStatus(trip: Trip) {
        this.trip = trip
        tripAnalyticsManager.tripPickReadyStatusTapped()
        applySchedulers(interactor.pickReadyStatus(trip))
            .subscribe(
                { response ->
                    trip.tripPickReadyStatus = response.tripPickReadyStatus
                    // The trip is mutated before the refresh, so the countdown re-arm sees the new
                    // status; a READY response leaves the alert timer cancelled.
                    updatePickStatusItemView(pickupViewListItemPosition, trip)
                },
                {
                    handlePickStatusError(trip, it)
                }
            ).autoDispose()
    }

    /**
     * This method starts delivery process
     * @param location current location
     */
    fun startDelivery(location: Location) {
        // If the trip has not loaded yet, it is fetched first and delivery is started on the
        // result.
        trip?.run {
            startDelivery(this, location)
        } ?: loadTripAndStartDelivery(location)
    }

    private fun startDelivery(trip: Trip, location: Location) {
        // Example: with the random-start flag on, a trip with 2 delivery tasks starts without an
        // en-route task, while a 1-task trip uses the location-based en-route start.
        if (featureFlagProvider.isRandomStartEnabled && trip.deliveryTasks.size > 1) {
            startDeliveryWithoutEnRouteTask(trip)
        } else {
            startDeliveryEnRoutingTask(trip, location)
        }
    }

    private fun startDeliveryEnRoutingTask(trip: Trip, location: Location) {
        applySchedulers(interactor.startDelivery(trip, location))
            .subscribe(
                { view?.goToDeliveryProgress() },
                {
                    // Failure is only logged; the screen stays as it is and the driver is not
                    // moved on.
                    logger.printErrorLog(TAG, it)
                }
            ).autoDispose()
    }

    private fun startDeliveryWithoutEnRouteTask(trip: Trip) {
        applySchedulers(interactor.startDeliveryWithoutEnRouteTask(trip))
            .subscribe(
                { view?.goToDeliveryProgress() },
                {
                    logger.printErrorLog(TAG, it)
                }
            ).autoDispose()
    }

    /**
     * Time of the last fetched pick-ready status for this trip, shown in the pick status row.
     */
    private fun getLastUpdateTimestamp(tripId: String): Long {
        return pickStatusInteractor.getLastFetchedPickReadyStatusTimeStamp(tripId)
    }


    private fun getPickStatusTimerEndDate(pickupTime: Long?): Long {
        // Counts from the later of store arrival and pickup time, with a missing pickup time
        // treated as 0; for example, arrival 1000 and pickup 5000 start from 5000. The result is
        // used directly as the timer delay in milliseconds.
        val startTime = max(interactor.arrivedAtStoreTimeStamp, pickupTime ?: 0L)
        val pickDelayThreshold = featureFlagProvider.pickDelayThreshold
        return dateUtilsWrapper.getMillisFromNow(startTime, pickDelayThreshold)
    }

    private fun handleError(it: Throwable, isAtWork: Boolean, phone: String?) {
        // Every contact failure falls back to the plain dialer; the throwable's message is
        // recorded as the legacy reason, or "null value" when it has none.
        launchPhoneDialer(phone, isAtWork, it.localizedMessage ?: "null value")
    }

    private fun handlePickStatusError(trip: Trip, it: Throwable) {
        updatePickStatusItemView(pickupViewListItemPosition, trip)
        view?.showError()
        logger.printErrorLog(TAG, it, "Error: ${it.localizedMessage}")
    }

    private fun handleSuccess(contactInfo: ContactInfo, phone: String?) {
        // The SMS bottom sheet opens only when the lookup returned an SMS number; otherwise the
        // dialer is used and the call is logged as at work.
        if (contactInfo.smsNumber.isNotNullOrEmpty()) {
            view?.showContactCustomerBottomSheet(contactInfo, TripTemplateType.RETURN, SourceScreen.AT_PICKUP)
        } else {
            launchPhoneDialer(phone, true, "phone number is empty from SMS api")
        }
    }

    private fun launchPhoneDialer(phone: String?, isAtWork: Boolean, legacyReason: String?) {
        // A null phone becomes an empty string for both the dialer and the analytics record.
        view?.launchPhoneDialer(phone.orEmpty())
        tripAnalyticsManager.logContactCustomerAction(CustomerContact("", "", ContactType.LEGACY_CALL, Template.NONE.toString(), isAtWork, legacyReason, phone.orEmpty(), TripTemplateType.RETURN), SourceScreen.AT_PICKUP)
    }

    private fun loadData() {
        applySchedulers(interactor.loadData()
            .map {
                this@OrdersToPickupPresenter.driver = it.driver
                // The trip is kept before the tasks are grouped so that onDataLoadingSuccess can
                // read it from the field.
                this@OrdersToPickupPresenter.trip = it.trip; it.trip
            }
            .flattenAsObservable { it.deliveryTasks }
            .toMultimap {
                // Each task goes to REASSIGNED or, for every other status, ARRIVED_AT_PICKUP.
                // Example: statuses REASSIGNED, X and Y give {REASSIGNED: [first],
                // ARRIVED_AT_PICKUP: [second, third]}. The TreeMap orders enum keys by their
                // declaration order in TaskStatusType, which decides which group is listed first.
                if (it.taskStatus == TaskStatusType.REASSIGNED.name) TaskStatusType.REASSIGNED else TaskStatusType.ARRIVED_AT_PICKUP
            }
            .map { TreeMap(it) })
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe({
                onDataLoadingSuccess(it)
            },
                {
                    logger.printErrorLog(TAG, it, "Error on load data on Order to Pickup screen")
                }).autoDispose()
    }

    /**
     * Used only while trip is null; it chains the trip load into the location-based delivery
     * start.
     */
    private fun loadTripAndStartDelivery(location: Location) {
        applySchedulers(interactor.loadTrip()
            .flatMap { interactor.startDelivery(it, location) })
            .subscribe(
                { view?.goToDeliveryProgress() },
                {
                    logger.printErrorLog(TAG, it)
                }
            ).autoDispose()

    }

    /**
     * This method navigates to scanning at pickup when the trip has it, otherwise asks for location
     */
    private fun navigateToNextScreen() {
        // Does nothing when no trip is loaded.
        trip?.run {
            if (hasScanningAtPickup()) {
                view?.navigateToScanningAtPickup(this)
            } else {
                view?.askForLocation(this)
            }
        }
    }

    private fun onDataLoadingSuccess(it: TreeMap<TaskStatusType, Collection<Task>>) {
        trip?.run {
            // A missing or empty group counts as 0; a trip with no tasks produces an empty map, so
            // no rows are added and the button shows 0.
            ordersAmount = it[TaskStatusType.ARRIVED_AT_PICKUP].orEmpty().size
            prepareLoadList(this, it)
            view?.setSwipeButtonTitle(ordersAmount)
            setTitle(this)
            // The contactless loading sheet appears only for non-picker, non-shopping trips.
            if (isContactlessLoading && !this.isPickerFlow() && !this.hasShopping) {
                view?.showLoadingProcessBottomSheet(this)
            }
            setupLayoutForNonAssociate(this)
            // The parking bay sheet opens automatically when the trip is eligible but no spot has
            // been recorded yet.
            if(isParkingBayEligibleAtPickupArrival && !isParkedSpotInfoAvailable) {
                showParkingBayBottomSheet()
            }
        }
    }

    private fun prepareLoadList(trip: Trip, sortedTaskList: Map<TaskStatusType, Collection<Task>>) {
        // Position increases once per add call, so it tracks the row index as long as each add
        // appends exactly one row. Example: a note plus 3 tasks gives note 0, pick status 1
        // (stored), and tasks 2 to 4.
        var position = 0
        // Clears existing rows so a reload rebuilds the list instead of appending to it.
        view?.clearReturnedTasks()
        // The header rows and the return instruction are added inside this per-group loop, so with
        // both groups present they appear once per group, and the stored pick status position ends
        // at the later copy.
        sortedTaskList.forEach { (_, tasks) ->
            if(shouldShowCustomerNote(trip)) {
                showCustomerNote(trip)
                position++
            }
            if (shouldShowPickStatus(trip)) {
                showPickStatus(trip);
                pickupViewListItemPosition = position
                position++
            }
            if (shouldShowParkBaySelector(trip)) {
                showParkBaySelector(trip)
                position++
            }
            if (shouldShowDriverCode(trip)) {
                showDriverCodeView(trip)
                position++
            }

            tasks.forEach { task ->
                showPickupTask(task, trip)
                position++
            }

            if (trip.isReturn) {
                showReturnBarcodeInstructions(trip)
                position++
            }
        }
    }

    /**
     * A note is shown only for non-shopping trips whose pickup notes are non-empty.
     */
    private fun shouldShowCustomerNote(trip: Trip) = !trip.hasShopping && trip.deliveryStartPoint.pickupNotes.isNotNullOrEmpty()

    private fun showCustomerNote(trip: Trip) {
        view?.addCustomerNote(trip.deliveryStartPoint.pickupNotes)
    }

    /**
     * Hidden for shopping trips, picker-flow trips and a DISABLED status.
     */
    private fun shouldShowPickStatus(trip: Trip) =
        !trip.hasShopping && trip.tripPickReadyStatus != TripPickReadyStatus.DISABLED && !trip.isPickerFlow()

    private fun showPickStatus(trip: Trip) {
        // With picking enabled, the row shows the last update time and description and receives
        // the presenter's compositeDisposable, and the alert countdown is armed; otherwise a plain
        // row is added with no timer.
        if (featureFlagProvider.isPickingEnabled) {
            view?.addPickStatusWithUpdatedTime(trip, getLastUpdateTimestamp(trip.tripId),
                shouldShowPickStatusDescription(trip), itemClickObserver, compositeDisposable)
            setupPickStatusAlertCountDown()
        } else {
            view?.addPickStatus(trip, itemClickObserver)
        }
    }

    private fun shouldShowParkBaySelector(trip: Trip): Boolean {
        return !trip.hasShopping && trip.isParkingBayEligibleAtPickupArrival

    }

    private fun showParkBaySelector(trip: Trip) {
        // An empty spot number is passed when no parked spot is recorded.
        view?.addParkBaySelector(trip.deliveryStartPoint.parkedSpotInfo?.spotNumber.orEmpty(), parkingBayMainViewClickObserver)
    }

    private fun shouldShowDriverCode(trip: Trip) = !trip.hasShopping && trip.shouldDisplayDriverCode

    private fun showDriverCodeView(trip: Trip) {
        view?.showDriverCodeView(trip.driverPin, driverCodeInfoClickObserver)
    }

    private fun showPickupTask(task: Task, trip: Trip) {
        // Reassigned tasks get a reduced row with the store name. The check reads deliveryStatus
        // through getByValue, while grouping used taskStatus.
        if (TaskStatusType.getByValue(task.deliveryStatus) == TaskStatusType.REASSIGNED) {
            view?.addReassignedItem(task, trip.deliveryStartPoint.storeName)
        } else {
            // A fresh alcohol-license subject is created per task row, or null when the store has
            // no licence.
            view?.addOrderToPickupItem(task, quantityLabelClickObserver, featureFlagProvider.isOrderLinePreDeliveryStartEnabled, setupAlcoholLicenseInfoObserver(), featureFlagProvider.isHeavyOrderEnabled, featureFlagProvider.isColdChainAwarenessEnabled)
        }
    }

    private fun showReturnBarcodeInstructions(trip: Trip) {
        view?.addReturnBarcodeInstruction(returnPickupInstructionClickObserver)
    }

    private fun setupLayoutForNonAssociate(trip: Trip) {
        // Example: if the store has a phone number and the flag is on but the trip is in picker
        // flow, the condition inside is false, so the button is hidden.
        if(!(trip.deliveryStartPoint.hasStorePhoneNumber() && featureFlagProvider.isCallAssociateEnabled && !trip.isPickerFlow())){
            view?.hideCallAssociateButton()
        }
        if (featureFlagProvider.isArrivalInstructionsEnabled){
            view?.showArrivalInstructionsButton()
        }
        if (trip.hasScanningAtPickup()) {
            view?.setButtonForScanning()
        }
        if (trip.isReturn) {
            view?.enableButtonsForReturn()
        }
    }

    private fun setDriverCodeInfoClickListener() {
        driverCodeInfoClickObserver.subscribe(
            {
                view?.showDriverCodeInfoBottomSheet()
            },
            {
                logger.printErrorLog(TAG, it, "Error on driverCodeInfoClickObserver Orders To Pickup")
           }).autoDispose()
    }

    private fun setParkingViewClickListener() {
        parkingBayMainViewClickObserver.subscribe ( {
            // Taps are ignored until a trip has loaded.
            if(trip != null) {
                showParkingBayBottomSheet()
            }
        },
            {
                logger.printErrorLog(TAG, it, "Error on parkingBayMainViewClickObserver")
            }).autoDispose()
    }

    private fun showParkingBayBottomSheet(): Unit? {
        return trip?.run {
            // The store id is taken from the last delivery task, or "NA" when there are none.
            val storeId = this.deliveryTasks.lastOrNull()?.storeId ?: "NA"
            view?.showParkingBayBottomSheet(this.tripId, storeId, this.deliveryStartPoint.parkingBayInfo as ArrayList<ParkingBayNumber>, ParkingBayNumberCallerSource.PICKUP)
        }
    }

    private fun resetParkingBay() {
        // Fire-and-forget; the result is not used and navigation does not wait for it.
        applySchedulers(interactor.resetParkingBayNumberFromCurrent()).subscribe().autoDispose()
    }

    /* Pick status related methods */

    private fun setPickStatusTimer(endTime: Long) {
        // Fires once after endTime milliseconds on the main scheduler; RxJava treats a negative
        // delay as zero, so an already-passed end time shows the sheet at once. It is added to the
        // composite so it is cleared along with the presenter.
        pickStatusTimerSubscription = Observable.timer(endTime, TimeUnit.MILLISECONDS)
            .observeOn(schedulers.main)
            .subscribe {
                trip?.let { view?.showPickUpTimeBottomSheet(it) }
            }
        compositeDisposable?.add(pickStatusTimerSubscription)
    }

    private fun setReloadClickListener() {
        itemClickObserver.subscribe(
            {
                // Remembers the tapped row so the subsequent status update targets it.
                pickupViewListItemPosition = it
                view?.reloadPickStatus(it)
            },
            {
                trip?.let { view?.reloadPickStatus(pickupViewListItemPosition) }
                logger.printErrorLog(TAG, it, "Error on itemClickObserver")
            }
        ).autoDispose()
    }

    /**
     * This method shows order line details bottom sheet on quantity tap
     */
    private fun setupItemsLabelClickObserver() {
        quantityLabelClickObserver.subscribe(
            {
                view?.showOrderLineDetails(it)
                tripAnalyticsManager.orderLineItemsTapped(it.orderId, OpenScreen.AT_STORE_SCREEN)
            },
            {
                logger.printErrorLog(TAG, it, "Error on quantityLabelClickObserver")
             }
        ).autoDispose()
    }

    private fun setupPickStatusAlertCountDown() {
        // Cancels any previous countdown so at most one runs at a time; a null trip counts as not
        // ready, so the timer is re-armed whenever picking is enabled.
        pickStatusTimerSubscription.dispose()
        val isReady = trip?.tripPickReadyStatus == TripPickReadyStatus.READY
        if (featureFlagProvider.isPickingEnabled && !isReady) {
            setPickStatusTimer(getPickStatusTimerEndDate(trip?.pickupTime))
        }
    }

    private fun setTitle(trip: Trip) =
        if (trip.hasShopping) {
            view?.setPageTitle(R.string.load_items)
        } else {
            view?.setTitleWithBackButtonHandling(trip.displayTripId)
        }

    private fun shouldShowPickStatusDescription(trip: Trip, pickStatus: TripPickReadyStatus? = null): Boolean {
        // An explicit status overrides the trip's own; only READY and GETTING_READY show a
        // description.
        val status = pickStatus ?: trip.tripPickReadyStatus
        return status == TripPickReadyStatus.READY || status == TripPickReadyStatus.GETTING_READY
    }

    /**
     * This method is used to update pick ready status item view with the trip's current status
     */
    private fun updatePickStatusItemView(pickReadyStatusPosition: Int, trip: Trip) {
        // The countdown is re-armed before the row refresh, so a status change to READY cancels
        // the pending alert.
        setupPickStatusAlertCountDown()
        view?.updatePickStatusItemView(pickReadyStatusPosition, getLastUpdateTimestamp(trip.tripId),
            trip.tripPickReadyStatus, shouldShowPickStatusDescription(trip, trip.tripPickReadyStatus))
    }

    /* Pick status related methods ends */

    /**
     * This method checks the store phone number and asks view to make call if its valid
     */
    fun askForAssociateNumber() {
        val number = trip?.deliveryStartPoint?.storePhoneNumber
        // A missing or blank store number means no call is placed.
        if (!number.isNullOrBlank()) {
            view?.callAssociate(number)
        }
    }

    /**
     * Updates the bottom sheet title when it is swiped
     */
    fun onBtmSheetSwiped(isClosing: Boolean) =
        if (isClosing) {
            view?.setSwipeBtmSheetTitle(R.string.swipe_up_for_other_options)
        } else {
            view?.setSwipeBtmSheetTitle(R.string.hide_options)
        }

    fun onCancelTripSuccess(message: String) = view?.cancelTripSuccess(message)

    fun onCantPickupClicked() {
        trip?.let {
            // With no trip, nothing is shown and only a log line is written.
            view?.showConfirmCancelTripBottomSheet(RejectActionType.POST_ARRIVAL_DROP_RETURN, it.tripId, it.displayTripId, it.isReturn)
        } ?: logger.printLog(TAG, "trip is null when cancelling the return trip")

    }

    /**
     * This method is used to show arrival instructions during the pickup phase
     */
    fun onArrivalInstructionsClicked() {
        // Falls back to delivery pickup instructions when no trip is loaded.
        val instructionType: InstructionType? = trip?.let{
            if(it.isReturn) InstructionType.RETURN_PICKUP_INSTRUCTIONS else InstructionType.DELIVERY_PICKUP_INSTRUCTIONS
        }
        view?.showArrivalInstructions(instructionType ?: InstructionType.DELIVERY_PICKUP_INSTRUCTIONS)
    }

    /**
     * This method creates an observer showing alcohol license info when the store has an alcohol license
     */
    fun setupAlcoholLicenseInfoObserver(): PublishSubject<Unit>? {
        // Returns null when there is no trip or the store has no alcohol licence. Otherwise it
        // returns a new subject whose taps show the store name and licence, tied to the
        // presenter's disposal.
        var containsAlcoholLabelClickObserver: PublishSubject<Unit>?
        if (trip?.hasStoreAlcoholLicense == true) {
            containsAlcoholLabelClickObserver = PublishSubject.create<Unit>()
            containsAlcoholLabelClickObserver?.let {
                it.subscribe(
                    {
                        trip?.deliveryStartPoint?.let{
                            view?.showAlcoholLicenseInfo(it.storeName, trip?.storeAlcoholLicense!!)
                        }
                    },
                    {
                        logger.printErrorLog(TAG, it, "Error on containsAlcoholLabelClickObserver")
                    }
                ).autoDispose()
                return it
            }
        }
        return null
    }

    /**
     * This method is used to show return pickup instruction on click
     */
    private fun setReturnPickupInstructionClickListener() {
        returnPickupInstructionClickObserver.subscribe(
            {
                view?.showReturnPickupInstruction()
            },
            {
                logger.printErrorLog(TAG, it, "Error on returnPickupInstructionClickObserver")
            }
        ).autoDispose()
    }

    /**
     * This method shows a bottom sheet when the driver pin was already entered
     */
    fun onDriverPinAlreadyEntered() {
        view?.showDriverPinAlreadyEnteredBottomSheet()
    }

    /**
     * This method is used to call Customer Contact API
     */
    fun onContactCustomerClicked(storePhoneNumber: String?) {
        // The SMS contact lookup runs only when the flag is on and a trip is loaded. If either is
        // missing, the dialer opens directly, logged as not at work with the cause as the reason;
        // an API failure also falls back to the dialer but is logged as at work.
        if (featureFlagProvider.isDriverSmsConversationEnabled) {
            trip?.let {
                applySchedulers(commsInteractor.getContactInformation(it.tripExternalId, null, it.tripId, storePhoneNumber.orEmpty(), TripTemplateType.RETURN))
                    .doOnSubscribe { view?.progressBarVisibility(true) }
                    .doFinally { view?.progressBarVisibility(false) }
                    .subscribe(
                        { handleSuccess(it, storePhoneNumber) },
                        { handleError(it, true, storePhoneNumber) }
                    ).autoDispose()
            } ?: handleError(Throwable("trip is null"), false, storePhoneNumber)
        } else {
            handleError(Throwable("isDriverSmsConversationEnabled is disabled"), false, storePhoneNumber)
        }
    }

    /**
     * This method is called on receiving a push notification of pick status data and reloads the pick status.
     */
    fun onPickStatusNotificationReceived() {
        // Reuses the tap path, so the tap analytic is also logged for notifications.
        retrievePickStatus()
    }

    /**
     * This method resets the parking bay and starts the next screen
     */
    fun onSwipedForNextScreen() {
        // The parking bay reset is started before navigation but not awaited.
        resetParkingBay()
        navigateToNextScreen()
    }

    companion object {
        private const val TAG = "OrdersToPickupPresenter"
    }
}
