package com.miroro.sparkdriver.chaining.dropoff

import android.net.Uri
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityChecklistState
import com.miroro.sparkdriver.chaining.dropoff.model.DriverPinState
import com.miroro.sparkdriver.chaining.dropoff.ui.IActivityChecklistView
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.LocationDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.extensions.getContextHelpCategory
import com.miroro.sparkdriver.features.trips.dropOff.returnScan.ReturnMetaData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function8
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDateTime
import javax.inject.Inject

class ActivityChecklistPresenter : LifecyclePresenter<IActivityChecklistView>() {

    sealed class Event {
        object OnCompleteClick : Event()
        object OnLoadCheckList : Event()
        object OnReportADamageClicked : Event()
        object OnCodeSentToCustomer : Event()
        object OnResendCode : Event()
        object OnEnterManually : Event()
        object OnResendCodeSentToDispatch : Event()
        data class OnScanIdvClicked(val shouldMarkVerified: Boolean) : Event()
        data class StopVerificationRequestSent(val stopId: String) : Event()
        data class StopVerificationRequestFailed(val stopId: String, val message: String?) : Event()
        data class ScanContinueClicked(val scanResponse: IdvScanResponse) : Event()
    }

    /**
     * Must be assigned before any checklist action runs, or the lateinit access throws.
     */
    internal lateinit var interactor: ActivityChecklistInteractor

    @Inject
    lateinit var featureManager: FeatureConfigManager
    /**
     * Stays null until init, and methods reading it through ?. do nothing before then.
     */
    private var state: State? = null
    private var activity : Activity? = null
    private lateinit var checklistState: ActivityChecklistState

    internal val checkInStopObservable: Observable<Unit> by ::lazyCheckInStopObservable
    val receivedEventsObservable: Observable<Any>
        get() = eventsObservable

    // reload checklist triggered on updating the current checklist state
    private var reloadCheckListTrigger = BehaviorSubject.createDefault(Unit)

    // completion of ReturnActivityTaskType.CHECK_IN_STOP API
    internal val customerDropOffCheckInStopSubject = BehaviorSubject.create<ReturnActivityTaskType>()
    /**
     * A BehaviorSubject replays the last check-in result to a checklist built after the API call
     * finished. An error forwarded into it terminates the subject, and later results are no longer
     * delivered.
     */
    internal val storeReturnCheckInStopSubject = BehaviorSubject.create<ReturnActivityTaskType>()

    // region RxBus event subscription

    override fun initSubscriptions() {
        substituteQuantityDialogSubscription()

        // API response subscription for ReturnActivityTaskType.CHECK_IN_STOP
        autoDispose(
            customerCheckInStopObservable.subscribe(
                customerDropOffCheckInStopSubject::onNext,
                customerDropOffCheckInStopSubject::onError
            )
        )
        // This is the store-return counterpart of the customer check-in forwarding above. It
        // follows the same replay and termination rules.
        autoDispose(
            storeCheckInStopObservable.subscribe(
                storeReturnCheckInStopSubject::onNext,
                storeReturnCheckInStopSubject::onError
            )
        )
    }

    // endregion

    // region lifecycle events

    override fun onCreated() {
        // Each load event clears the CTA state and starts a fresh load. The clear is asynchronous
        // and is not awaited before loading. An error ends this subscription after
        // handleCheckListError runs, so later load events are not handled.
        autoDispose(
            eventsObservable.ofType(Event.OnLoadCheckList::class.java)
                .flatMap {
                    clearCTAStateInCheckListState()
                    loadCheckList()
                }
                .withUIView()
                .subscribe(
                    { (view, state) -> view.load(state) },
                    { handleCheckListError(it) }
                )
        )
    }

    // endregion

    // region public events

    fun init(activity : Activity,taskId: String, stop: Stop, readyForScan: Boolean,returnReason: ReturnReason?) {
        // The trip id falls back to an empty string when tripInternalTripId is null. Each call
        // replaces the whole State, dropping any earlier subjects.
        state = State(
            stop = stop,
            returnReason = returnReason,
            currentTripId = tripInternalTripId ?: "",
            taskId = taskId,
            hasStartedScan = readyForScan
        )
        // A non-null activity marks a single-activity drop-off for withSingleActivity.
        this.activity = activity

    }

    // endregion

    // region view event handlers

    fun setWaitDurationTimerForReturn(stop: Stop) {
        // The outcome only logs and does not change the checklist.
        autoDispose(
            applySchedulers(interactor.setWaitDurationTimer(stop.stopId))
                .subscribe({
                    logger.printLog(TAG, "Wait timer success")
                }, {
                    logger.printErrorLog(
                        TAG,
                        it,
                        "wait timer error"
                    )
                }))
    }

    /**
     * A task counts only when its feature requirement is explicitly enabled. A null config is
     * treated as disabled. A null activity or task list yields an empty list.
     */
    internal fun Activity?.getEnabledTasks() =
            this?.taskDetailsList?.filter { task ->
                featureManager.isDropOffRequirementEnabled(task.taskType)?.isEnabled == true
            }?.map { it.taskType }?: emptyList()
    //endregion

    // region checklist actions

    private fun discardActivityChecklistState() {
        // Failures of the discard are ignored.
        autoDispose(
                applySchedulers(interactor.discardActivityChecklistState())
                        .subscribe({}, {})
        )
    }

    // endregion

    // region private checklist state update

    /**
     *
     * @param orderConfirmed - if the order is confirmed for the dropoff
     * @param curPosition - current position of given dropoff checklist
     * @param addressConfirmed - if customer address is confirmed at dropoff
     * @param notesConfirmed - if shopper notes verified by the driver
     * @param dropOffLocation - dropoff location if it is left behind the door
     * @param scanCompleteDetails - barcode, tote and item scan results
     */
    private fun updateCustomerDropOffCheckListState(
            curPosition: Int? = null,
            addressConfirmed: Boolean? = null,
            notesConfirmed: Boolean? = null,
            orderConfirmed: Boolean? = null,
            dropOffLocation: String? = null,
            scanCompleteDetails: ScanCompleteDetails? = null
    ) {
        // Null arguments keep the stored value, so this function cannot reset a field to null. For
        // example, passing only addressConfirmed = true keeps curPosition and the scan counts.
        with(checklistState.copy()) {
            checklistState = copy(
                    addressConfirmed = addressConfirmed ?: this.addressConfirmed,
                    notesConfirmed = notesConfirmed ?: this.notesConfirmed,
                    curPosition = curPosition ?: this.curPosition,
                    orderConfirmed = orderConfirmed ?: this.orderConfirmed,
                    dropOffLocation = dropOffLocation ?: this.dropOffLocation,
                    barcodeScanned = scanCompleteDetails?.barcodeScanned ?: this.barcodeScanned,
                    scannedTotesCount = scanCompleteDetails?.scannedTotesCount ?: this.scannedTotesCount,
                    scannedItemsCount = scanCompleteDetails?.scannedItemsCount ?: this.scannedItemsCount,
                    itemScanned = scanCompleteDetails?.itemScanned ?: this.itemScanned
            )
        }
        // Every update persists the whole checklist. The save is not awaited, and its failures are
        // ignored, so the in-memory state stays updated either way.
        saveChecklistState()
    }

    /**
     * A null field keeps the value already stored in the checklist.
     */
    data class ScanCompleteDetails(
            val barcodeScanned: Boolean?,
            val scannedTotesCount: Int?,
            val scannedItemsCount: Int?,
            val itemScanned: Boolean?
    )

    /**
     *
     * @param curPosition - current position of given checklist
     * @param photoUri - dropoff photo uri
     */
    private fun updatePhotoCheckListState(
            curPosition: Int? = null,
            photoUri: Uri? = null,
            compressedPhotoUri: Uri? = null,
            photoSkipped: Boolean? = null
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    photoUri = photoUri?.toString() ?: this.photoUri,
                    compressedPhotoUri = compressedPhotoUri?.toString()
                            ?: this.compressedPhotoUri,
                    photoSkipped = photoSkipped ?: this.photoSkipped
            )
        }
        saveChecklistState()
    }

    private fun updateRejectionCheckListState(
            curPosition: Int? = null,
            contactCustomer: Boolean? = null,
            returnOrder: Boolean? = null,
            hasActivityUpdateOccurred: Boolean? = null
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    contactCustomer = contactCustomer ?: this.contactCustomer,
                    returnOrder = returnOrder ?: this.returnOrder,
                    hasActivityUpdateOccurred = hasActivityUpdateOccurred
                            ?: this.hasActivityUpdateOccurred
            )
        }
        saveChecklistState()
    }
    private fun updateReturnDriverPinCheckListState(
        curPosition: Int? = null,
        driverPinConfirmed: DriverPinState? = null,
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                curPosition = curPosition ?: this.curPosition,
                driverPinConfirmed = driverPinConfirmed ?: this.driverPinConfirmed
            )
        }
        saveChecklistState()
    }

    private fun updateReturnReasonCheckListState(returnReason: ReturnReason) {
        // The given reason always replaces the stored one.
        with(checklistState.copy()) {
            checklistState = copy(
                returnReason = returnReason
            )
        }
        saveChecklistState()
    }

    private fun updateChecklistStateForAddressConfirmation() {
        // Advances to the item after address confirmation. With types [DRIVER_PIN,
        // ADDRESS_CONFIRMATION, PHOTO], indexOf gives 1 and curPosition becomes 2. If the type is
        // absent, indexOf is -1 and curPosition becomes 0.
        updateCustomerDropOffCheckListState(
            curPosition = getRequiredItemTypes().indexOf(ActivityCheckListItemType.ADDRESS_CONFIRMATION) + 1,
            addressConfirmed = true
        )
        reloadCheckList()
    }

    private fun updateStoreDropOffCheckListState(
            curPosition: Int? = null,
            returnLabelScanned: Boolean? = null,
            parkingSpot: String? = null,
            associateName: String? = null
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    parkingSpot = parkingSpot ?: this.parkingSpot,
                    returnLabelScanned = returnLabelScanned ?: this.returnLabelScanned,
                    associateName = associateName ?: this.associateName
            )
        }
        saveChecklistState()
    }

    private fun updateCustomerPasscodeChecklistState(
            passcode: String,
            isPasscodeValid: Boolean
    ) {
        with(checklistState.copy()) {
            // The position advances only for a valid passcode. An invalid one keeps the current
            // position but still records the passcode and the validity flag.
            checklistState = copy(
                curPosition = if (isPasscodeValid) getRequiredItemTypes().indexOf(ActivityCheckListItemType.CUSTOMER_PASSCODE) + 1 else curPosition,
                isPasscodeValid = isPasscodeValid,
                passcode = passcode
            )
        }
        saveChecklistState()
        // Reload follows the save so the CTA state is recomputed from the updated checklist.
        reloadCheckList()
    }

    private fun updateRestrictionCheckListState(
            curPosition: Int? = null,
            signature: String? = null,
            ageConfirmed: Boolean? = null,
            digitalDeliveryVerified: Boolean? = null
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    ageConfirmed = ageConfirmed ?: this.ageConfirmed,
                    signature = signature ?: this.signature,
                    digitalDeliveryVerified = digitalDeliveryVerified ?: this.digitalDeliveryVerified
            )
        }
        saveChecklistState()
    }

    /**
     *
     * @param curPosition - current position of given checklist
     * @param location - location captured at the dropoff
     * @param proofOfDeliveryTime - time of the proof of delivery
     */
    private fun updateLocationCheckListState(
            curPosition: Int? = null,
            location: LocationDetails? = null,
            proofOfDeliveryTime: Long? = null
    ) {
        with(checklistState.copy()) {
            checklistState = copy(
                    curPosition = curPosition ?: this.curPosition,
                    proofOfDeliveryTime = proofOfDeliveryTime ?: this.proofOfDeliveryTime,
                    location = location ?: this.location
            )
        }
        saveChecklistState()
    }

    private fun updateStopIdvStatus(idvStatus: IdvStatus) {
        // Runs only after init. currentTripId is non-null, so the update proceeds whenever a stop
        // exists. Failures are only logged.
        state?.stop?.let { stop ->
            state?.currentTripId?.also { tripId ->
                autoDispose(
                    applySchedulers(interactor.updateStopIdvStatusLocally(tripId, stop.stopId, idvStatus))
                        .subscribe(
                            {
                                logger.printLog(TAG, "local stop idv status update success")
                            },
                            {
                                logger.printErrorLog(
                                    TAG,
                                    it,
                                    "Error in local stop idv status update"
                                )
                            }
                        )

                )
            }
        }
    }

    // endregion

    // region checklist state loading

    private fun loadCheckList(state: State): Observable<CheckListState> {
        val driverPinInput = ActivityCheckListState(
            driverPinState = createCurrentCheckListStateActivity(
                ActivityCheckListItemType.DRIVER_PIN)
        )
        // Zip pairs the nth emission of every source, so a combined state appears only once each
        // source has emitted. The startWith values give the IDV, payment and cancellation streams
        // a first item, so the first combination does not wait for a real update from them.
        return Observable.zip(
            checklistState.driverPinConfirmed,
            idvStatusUpdates.startWith(state.stop.idvStatus),
            reloadCheckListTrigger.switchMapSingle {
                getCTAState(createCurrentCheckListState(state), state.stop.stopId)
            },
            paymentStateUpdates.startWith(
                loadPaymentState(state)
            ),
            cancellationUpdates.startWith(false),
            driverPinInput
        ) {
                (currentState, idvStatus),
                totesByStateCompleted,
                canCompleteStop,
                paymentInfo,
                hasCancellationDeactivated,
                driverPinState ->

            driverPinState.driverPinState?.let {
                    driverPinState.driverPinState.driverPinState =
                        currentState.currentState
            }

            // These CTA objects are mutated in place, so every holder of this undeliverable reason
            // sees the new status. Nothing changes when there is no pending CTA.
            if (currentState.undeliverableReason?.hasPendingCta() == true) {
                // When totes and checklist are both complete, the receipt and recall CTAs are
                // always completed. The stop CTA is completed only when canCompleteStop also
                // holds.
                if (totesByStateCompleted && currentState.currentState.completed) {
                    if (canCompleteStop) {
                        currentState.undeliverableReason.stopCta?.status =
                                ReportUndeliverableCtaType.Status.COMPLETED
                    }
                    currentState.undeliverableReason.receiptCta?.status =
                            ReportUndeliverableCtaType.Status.COMPLETED
                    currentState.undeliverableReason.recallCta?.status =
                            ReportUndeliverableCtaType.Status.COMPLETED
                } else if (totesByStateCompleted && !currentState.currentState.completed) {
                    // Totes are done but the checklist is not, so the buttons go inactive. When
                    // totes are not done, the CTAs are left untouched.
                    currentState.undeliverableReason.stopCta?.buttonState =
                            ReportUndeliverableCtaType.Status.INACTIVE
                    currentState.undeliverableReason.receiptCta?.buttonState =
                            ReportUndeliverableCtaType.Status.INACTIVE
                    currentState.undeliverableReason.recallCta?.buttonState =
                            ReportUndeliverableCtaType.Status.INACTIVE
                }
            }
            currentState
        }
    }

    private fun createCurrentCheckListState(state: State): ActivityCheckListState {
        val provider = { requiredItemTypes: List<ActivityCheckListItemType> ->
            state.physicalReturnEventSubject?.flatMapObservable {
                Observable.empty<Unit>()
            }.orEmpty()
        }

        val reportUndeliverableReason = provider(getRequiredItemTypes())
        val reportDamagedReason = provider(getRequiredItemTypes())
        val physicalReturnPrintLabelEvent = provider(getRequiredItemTypes())
        val returnOrderRefund = provider(getRequiredItemTypes())
        val callButtonClicked = provider(getRequiredItemTypes())
        val scanIdvButtonClicked = provider(getRequiredItemTypes())
        val patchStopVerificationSubject = state.returnIDConfirmationSubject

        // The check-in events use this presenter's BehaviorSubjects, so completions that arrive
        // before the checklist is built are replayed to it.
        return CheckListState(
                reportUndeliverableReason = reportUndeliverableReason,
                reportDamagedReason = reportDamagedReason,
                checklistType = ActivityChecklistType.RETURN,
                physicalReturnPrintLabelEvent = physicalReturnPrintLabelEvent,
                returnOrderRefund = returnOrderRefund,
                packagePickSubject = state.packagePickSubject,
                packageDropSubject = state.packageDropSubject,
                callButtonClicked = callButtonClicked,
                checkInStopEvent = customerDropOffCheckInStopSubject,
                storeCheckInStopEvent = storeReturnCheckInStopSubject,
                undeliverableReason = state.undeliverableReason,
                driverPinState = ActivityCheckListState(
                    getDriverPinCheckListState(state.currentTripId,
                        ActivityCheckListItemType.DRIVER_PIN
                    )
                ),
                photoState = state.imageState?.let {
                    // There is a photo state only when the image state is present. Otherwise
                    // photoState is null.
                    ActivityCheckListState(
                            photoState = ActivityChecklistState.Photo(
                                    originalPhotoUri = it.originalImagePath,
                                    compressedPhotoUri = it.compressedImagePath,
                                    imageState = it.imageState
                            )
                    )
                },
                itemImageState = state.itemImageState?.let {
                    ActivityCheckListState(
                            itemImageState = ActivityChecklistState.Photo(
                                    originalPhotoUri = it.originalImagePath,
                                    compressedPhotoUri = it.compressedImagePath,
                                    imageState = it.imageState
                            )
                    )
                },
                scanIdvButtonClicked = scanIdvButtonClicked,
                productVerificationStatus = state.productVerificationMessage,
                physicalReturnEvent = state.physicalReturnEventSubject,
                labelReturnEvent = state.labelReturnEventSubject,
                craftPackageScannedEvent = state.craftPackageScannedSubject,
                packageBarcodeScannedState = state.packageBarcodeScanned,
                packageScannedState = state.packageScanned,
                couponReturnPrintLabelEvent =  state.couponReturnPrintLabelEvent,
                stopUpdated = state.stopUpdated,
                contextHelpAction = state.contextHelpAction,
            patchStopVerificationSubject = patchStopVerificationSubject,
                stopDropOffEvent = state.customerDropEventSubject

        )
    }

    /**
     * A null initial state yields an empty observable, which completes without emitting.
     */
    private fun loadCheckListState(initialState: State?): Observable<State> {
        initialState ?: return Observable.empty()

        return eventsObservable
            .ofType(Event.OnLoadCheckList::class.java)
            .switchMap {
                // The sources are combined only after the preloader first reports true. take(1)
                // ignores later preloader values, and switchMap drops the previous combination
                // when a new load event arrives.
                checkListPreloader.filter { it }
                    .take(1)
                    .switchMap {
                        // combineLatest emits only after all eight sources have emitted at least
                        // once, then again on any change.
                        Observable.combineLatest(
                            bagLimitValidation.toObservable(),
                            qtyReconciliationError,
                            dpReconciliationError,
                            totesUpdated,
                            returnLabelScanned,
                            returnLabelScannedErrorSubject,
                            returnLabelAssociate,
                            returnLabelParkingSpot,
                            Function8 {
                                    bagLimitError,
                                    qtyReconciliationError,
                                    dpReconciliationError,
                                    totesUpdated,
                                    returnLabelScanned,
                                    returnLabelError,
                                    returnLabelAssociate,
                                    returnLabelParkingSpot
                                ->
                                initialState.apply {
                                    // apply writes into the same initialState instance on every
                                    // combination, so each emission is that one object with new
                                    // field values.
                                    this.bagLimitError = bagLimitError
                                    this.qtyReconciliationError = qtyReconciliationError
                                    this.dpReconciliationError = dpReconciliationError
                                    this.totesUpdated = totesUpdated
                                    // The timestamp is taken when the values are combined. It is
                                    // cleared whenever totesUpdated is null, whatever
                                    // returnLabelScanned holds.
                                    returnLabelScannedTimestamp = if (totesUpdated != null) LocalDateTime.now() else null
                                    this.returnLabelScanned = returnLabelScanned
                                    this.returnLabelError = returnLabelError
                                    this.returnLabelAssociate = returnLabelAssociate
                                    this.returnLabelParkingSpot = returnLabelParkingSpot
                                }
                            }
                        )
                        .withLatestFrom(refundEventSubject) { currentState, refundEvent ->
                            currentState.apply {
                                // withLatestFrom emits nothing until refundEventSubject has
                                // emitted once. It attaches only the latest refund event and never
                                // triggers an emission itself.
                                this.refundEvent = refundEvent
                            }
                        }
                        .distinctUntilChanged()
                }
            }
    }

    private fun loadPaymentState(currentState: State): Disposable? {
        // The caller owns the returned disposable. It is null when there is no payment subject.
        // Errors are forwarded and terminate paymentStateUpdates.
        return currentState.paymentStateSubject?.subscribe(
            paymentStateUpdates::onNext,
            paymentStateUpdates::onError
        )
    }


    private fun refreshScanItemsCache(stopId: String) {
        // A failed refresh only logs; the cached scan items stay as they were.
        autoDispose(
            applySchedulers(interactor.refreshScanItemsCache(stopId, this::convertToStopScanItems))
                .subscribe({}, {
                    logger.printErrorLog(TAG, it, "Failed to refresh scan items cache")
                }))
    }

    // endregion

    // region helpers

    private fun saveChecklistState() {
        // The save receives the checklistState object current at this call. Later updates assign a
        // new object rather than changing this one through copy.
        autoDispose(
                applySchedulers(interactor.saveActivityCheckListState(checklistState))
                        .subscribe({}, {})
        )
    }

    private fun skipReturnDriverPin(activity: Activity, state: State) {
        // Local state is marked SKIPPED and advanced before the server call. A server failure is
        // only logged, and the local state stays skipped.
        updateReturnDriverPinCheckListState(
            curPosition = getRequiredItemTypes().indexOf(ActivityCheckListItemType.DRIVER_PIN) + 1,
            driverPinConfirmed = DriverPinState.SKIPPED,
        )
        reloadCheckList()

        autoDispose(
            applySchedulers(
                interactor.skipReturnDriverPinValidation(
                    state.currentTripId,
                    state.stop.stopId,
                    activity.type.name
                )
            )
                .subscribe(
                    {
                        logger.printLog(TAG, "skipped return driver pin")
                    },
                    {
                        logger.printErrorLog(TAG, it, "error in skipping return pin")
                    }
                )
        )
    }

    private fun clearCTAStateInCheckListState() {
        // Failures of the clear are ignored, and loading proceeds regardless.
        autoDispose(
            applySchedulers(
                interactor.clearCTAState(checklistState)
            )
                .subscribe(
                    { },
                    { }
                )
        )
    }

    private fun reloadCheckList() {
        // Emits into the trigger that loadCheckList switches on, forcing a fresh CTA state.
        reloadCheckListTrigger.onNext(Unit)
    }

    private fun hideHeader() {
        view?.hideHeader()
    }

    private fun startActivityFulfillment(activityItemUIModel: ActivityFulfillmentCheckListItemUIModel, state: State) {
        // Navigation happens only after the activity is set in progress. On error the driver stays
        // here and the failure is only logged.
        autoDispose(
            applySchedulers(
                interactor.checkAndSetActivityToInProgress(
                    state.currentTripId,
                    state.stop.stopId,
                    activityItemUIModel.activityId
                    )
            ).subscribe({
                view?.goToActivityFulfillment(activityItemUIModel.activityId, state.stop.stopId)
            }, {
                logger.printErrorLog(TAG, it, "Error on setting activity to inprogress")
            })
        )
    }
    private fun startReturnFrictionFlow(stop: Stop) {
        setWaitDurationTimerForReturn(stop)
    }

    private fun showReturnLabels(scanComplete: Boolean, activity: Activity) {
        // Does nothing before init.
        val currentState = state ?: return
        val taskToShow = activity.taskIds
        val taskQtys = activity.tasks
        // Uses the order id of the first task detail listed in taskIds, or an empty string when
        // none matches.
        val orderId = activity.taskDetailsList.firstOrNull {
            it.taskId in taskToShow
        }?.orderId.orEmpty()
        val returnMetaData = ReturnMetaData(
            internalTripId = currentState.currentTripId,
            taskToShow = taskToShow,
            taskQtys = taskQtys,
            destinationLabel = currentState.stop.accessPoint.name,
            orderId = orderId
        )
        view?.showReturnLabel(
            returnMetaData,
            scanComplete,
            currentState.stop.getContextHelpCategory()
        )
    }

    // runs the action only for a single-activity drop-off, otherwise logs and returns null
    private fun <T> withSingleActivity(eventMessage: String, action: (Activity) -> T): T? {
        // Copies the mutable property into a local so it can be smart-cast. A null activity is
        // treated as a multi-activity drop-off.
        val activity = activity
        if (activity == null) {
            logger.printLog(TAG, "$eventMessage. is not applicable for multiActivity dropOff")
            return null
        }
        return action(activity)
    }


    private fun resendPartialStops(isReturn: Boolean, stopId: String) {
        autoDispose(
            applySchedulers(
                interactor.resendPartialStops(stopId, isReturn)
            ).subscribe({
                logger.printLog(TAG, "partial Stop event emitted successfully")
                view?.showSuccessMessage(R.string.code_successfully_sent_to_dispatch)
            }, {
                logger.printErrorLog(TAG, it, "partial Stop error")
                // Falls back to a fixed text when the error has no message.
                view?.showErrorMessage(if(null == it.message) "partial could not be sent" else it.message)
            })
        )
    }


    private fun addCodeSentLocally() {
        // Both a trip id and a stop id are required. return@let skips the call entirely when the
        // stop is missing.
        state?.currentTripId?.let { tripId ->
            autoDispose(
                applySchedulers(
                    interactor.addCodeSentLocally(
                        tripId,
                        state?.stop?.stopId ?: return@let,
                        contactInitials
                    )
                ).subscribe({
                    logger.printLog(TAG, "code sent successfully")
                    // Initials are cleared only on success, so a retry after an error sends the
                    // same initials.
                    contactInitials = null
                    showMessage(R.string.success_message_code_sent)
                }, {
                    logger.printErrorLog(TAG, it, "add stop events error")
                    view?.showErrorMessage(R.string.error_message_something_wrong)
                })
            )
        }
    }

    internal fun logLeaveBehindFlow(exceptionName: String?) {
        // LEAVE_BEHIND_VIA_SCAN sets both contactCustomer and leftBehindOnThisCall. asOfToday is
        // true for every name except LEAVE_BEHIND_RECALL, including null. A null name sets only
        // asOfToday.
        storeAnalyticsInteractor.logLeaveBehindFlow(
            contactCustomer = exceptionName == LEAVE_BEHIND_VIA_CUSTOMER
                    || exceptionName == LEAVE_BEHIND_VIA_SCAN,
            escalatedOnThisCall = exceptionName == LEAVE_BEHIND_VIA_SUPS,
            leftBehindOnThisCall = exceptionName == LEAVE_BEHIND_VIA_SCAN,
            asOfToday = exceptionName != LEAVE_BEHIND_RECALL,
            canViewPhoto = exceptionName == LEAVE_BEHIND_VIA_COMPLETE_TASK,
            leaveBehind = exceptionName == LEAVE_BEHIND_VIA_COMPLETE_TASK
        )
    }

    //endregion

    //region companion

    data class State(
        val currentTripId: String,
        val undeliverableReason: ReportUndeliverableCta? = null,
        val stop: Stop,
        val packagePickSubject: Observable<Unit>? = null,
        val packageDropSubject: Observable<Unit>? = null,
        val dropOffTripBlockData: DropOffTripBlockData? = null,
        val imageState: ActivityImageState? = null,
        val itemImageState: ActivityImageState? = null,
        val hasStartedScan: Boolean = false,
        val telNumbers: List<String> = emptyList(),
        val paymentStateSubject: Observable<Pair<OrderIdentifier, OrderStatus>>? = null,
        val productVerificationMessage: String? = null,
        val physicalReturnEventSubject: Observable<Unit>? = null,
        val labelReturnEventSubject: Observable<Unit>? = null,
        val craftPackageScannedSubject: Observable<Unit>? = null,
        val packageBarcodeScanned: Observable<Unit>? = null,
        val packageScanned: Observable<Unit>? = null,
        val customerDropEventSubject: Observable<Unit>? = null,
        val returnReason: ReturnReason? = null,
        val couponReturnPrintLabelEvent : Observable<Unit>? = null,
        val stopUpdated : Observable<String>? = null,
        val contextHelpAction: Observable<Unit>? = null,
        val taskId: String?,
            val returnIDConfirmationSubject: Observable<Boolean>? = null


    )

    /**
     * Yields the order id of the first task detail in taskIds. It is an empty string for a null
     * activity or when nothing matches.
     */
    internal val Activity?.taskDetails: String
        get() = this?.taskDetailsList?.find { it.taskId in this.taskIds }?.orderId.orEmpty()

    /**
     * Yields the name of the first task in taskIds, or an empty string when nothing matches.
     */
    internal val Activity?.craftName: String
        get() = this?.tasks?.find { it.taskId in this?.taskIds.orEmpty() }?.taskName.orEmpty()

    private companion object {
        private const val TAG = "ReturnChecklistPresenter"
    }

    internal fun getDriverPinCheckListState(tripId: String,
       checklistType: ActivityCheckListItemType
       ): Observable<DriverPinCheckListState> {
        // With no view attached this returns an empty observable, so a zip fed by it never emits.
        val view = view ?: return Observable.empty()

        // Emits one state per driver pin and checklist state pair. It stops at the shorter of the
        // two sources.
        return Observable.zip(
            view.getDriverPin(),
            view.getChecklistState(checklistType, stopId, tripId),
            ::DriverPinCheckListState
        )
    }

    data class DriverPinCheckListState(
        val driverPinConfirmed: DriverPinState?,
        val curPosition: Int?,
    )
    //endregion
}
