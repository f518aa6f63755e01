/*
 * Drives the stop arrival screen: it loads the current stop, maps it to a UI model, and pushes
 * that model, pick-ready status, guided delivery instructions, order details and cold chain
 * banners to the view. Arrival confirmation runs as a chain. First comes an unsafe device check,
 * then a location and ETA check through the interactor, then a branch per StopArrivalResult, which
 * may detour through on-trip ID verification before arrival is confirmed. tripId, currentStop and
 * uiModel are shared mutable state, and initialize must run first with both ids. Later calls throw
 * InvalidParameterException or return early while tripId or currentStop is null.
 */
package com.miroro.sparkdriver.chaining.stoparrival

import android.annotation.SuppressLint
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.chaining.ChainingPickStatusAnalyticsManager
import com.miroro.sparkdriver.chaining.dropoff.mapper.OrderItemListMapper
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemListUiModel
import com.miroro.sparkdriver.chaining.pickup.mappers.GuidedDeliveryInstructionMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.PickupStatusUiModel
import com.miroro.sparkdriver.chaining.stoparrival.mapper.StopArrivalMapper
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalUIModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapMetadata
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.coldchain.uiModel.ColdChainExpiryAlertUIModel
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType
import com.miroro.sparkdriver.data.model.common.LocationError
import com.miroro.sparkdriver.data.model.common.PostPickupCancelledException
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.comms.ContactInfo
import com.miroro.sparkdriver.data.model.comms.TripTemplateType
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationDmsResponse
import com.miroro.sparkdriver.data.model.idVerification.IdVerificationType
import com.miroro.sparkdriver.data.model.idVerification.IdvStatusUpdateResponse
import com.miroro.sparkdriver.data.model.trip.ChainingTripPickReadyStatus
import com.miroro.sparkdriver.data.trip.uiModel.ColdChainAwarenessUIModel
import com.miroro.sparkdriver.extensions.containsColdChainAwareActivity
import com.miroro.sparkdriver.extensions.fraudDetectionSource
import com.miroro.sparkdriver.extensions.contextHelpCategory
import com.miroro.sparkdriver.extensions.getPerishableRequestIdentifiers
import com.miroro.sparkdriver.extensions.rejectActionType
import com.miroro.sparkdriver.extensions.isCustomerDropOff
import com.miroro.sparkdriver.extensions.isPickStatusEnabled
import com.miroro.sparkdriver.extensions.isPickup
import com.miroro.sparkdriver.extensions.isReturnOrDropOff
import com.miroro.sparkdriver.extensions.retryWithDelay
import com.miroro.sparkdriver.features.GeofenceUIModelMapper
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.help.data.HelpTripMetaData
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.idVerification.common.OnTripIdVerificationForPickupFlowType
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor
import com.miroro.sparkdriver.features.notification.idVerification.IdVerificationNotificationHandler
import com.miroro.sparkdriver.features.trips.deliveryDetails.summaryFreelancer.DriverCommunicationInteractor
import com.miroro.sparkdriver.features.trips.orderToPickup.PickStatusInteractor
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.log.LoggerContract
import io.reactivex.Observable
import com.miroro.sparkdriver.extensions.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.security.InvalidParameterException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Every view call goes through the nullable view, so each one is skipped without error when no
 * view is attached.
 */
class StopArrivalPresenter(
    private val interactor: StopArrivalInteractor,
    private val pickStatusInteractor: PickStatusInteractor,
    private val stopArrivalMapper: StopArrivalMapper,
    private val featureFlagProvider: FeatureFlagProvider,
    private val loggerContract: LoggerContract,
    private val commsInteractor: DriverCommunicationInteractor,
    private val guidedDeliveryInstructionMapper: GuidedDeliveryInstructionMapper,
    private val coldChainInteractor: ColdChainInteractor,
    private val orderItemListMapper: OrderItemListMapper,
    private val chainingPickStatusAnalyticsManager: ChainingPickStatusAnalyticsManager,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    private val deviceUtil: DeviceUtil,
    private val geofenceUIModelMapper: GeofenceUIModelMapper,
    private val driverInteractor: DriverInteractor,
    private val idFlowProvider: IdFlowProvider,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val personaInteractor: PersonaInteractor,
    private val idVerificationNotificationHandler: IdVerificationNotificationHandler,
) : LifecyclePresenter<StopArrivalView>() {

    /**
     * Handed to stopArrivalMapper when the UI model is built. setupContactButtonObserver routes
     * each emission to view.onStopDetailsContactButtonClicked, and the emitted String itself is
     * not used.
     */
    val callButtonObserver: PublishSubject<String> = PublishSubject.create()
    /**
     * Handed to stopArrivalMapper with the UI model. setupNavigateButtonObserver routes each
     * emission to view.onNavigateButtonClicked, ignoring the emitted String.
     */
    val navigateButtonObserver: PublishSubject<String> = PublishSubject.create()
    /**
     * Emits the order item model whose row was tapped. setupCollapseButtonObserver flips its
     * showDetails and redraws it, and setOrderDetailsView passes this subject to
     * orderItemListMapper.
     */
    val collapseButtonObserver: PublishSubject<OrderItemListUiModel> = PublishSubject.create()
    /**
     * Created and subscribed on first access, which happens when showColdChainBanner builds a
     * ColdChainAwarenessUIModel. Later banners reuse the same subject and subscription.
     */
    val coldChainExpiryInfoIconClickObserver: PublishSubject<ColdChainExpiryAlertUIModel> by lazy { setupColdChainExpiryInfoIconClickObserver() }

    /**
     * Set only by initialize when both ids are non-null. The confirm-arrival and ID verification
     * paths throw InvalidParameterException while it is null.
     */
    var tripId: String? = null
    /**
     * Assigned when getCurrentStop succeeds and null until then. Depending on the method, help,
     * navigation and pick status calls do nothing or throw while it is missing.
     */
    var currentStop: Stop? = null
    /**
     * Null until the mapper succeeds. setPickReadyStatus replaces it with a copy holding new pick
     * status info rather than changing it in place.
     */
    var uiModel: StopArrivalUIModel? = null

    /**
     * Loads the stop with a progress bar shown from subscription until termination. A failure is
     * only logged, so the screen keeps no stop and no UI model.
     */
    private fun getCurrentStop(tripId: String, tripDisplayId: String) {
        interactor.getCurrentStop()
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({ stop: Stop ->
                handleGetStopSuccess(stop, tripId, tripDisplayId)
            }, { e ->
                loggerContract.printErrorLog("StopArrivalPresenter", e)
            }).autoDispose()
    }

    /**
     * The banner is shown even when the detail is null, because ColdChainAwarenessUIModel receives
     * the null as is. The expiry alert timer starts only for a non-null detail.
     */
    internal fun checkAndDisplayColdChainBanner(coldChainExpiryDetail: ColdChainExpiryDetail?) {
        showColdChainBanner(coldChainExpiryDetail)
        coldChainExpiryDetail?.let { checkForColdChainExpiryAlertTimer(it) }
    }

    /**
     * The alert moment is the expiry time minus the flag's minutes converted to milliseconds: with
     * 15 minutes, 15 * 60 * 1000 = 900000 is subtracted. A flag value of -1 skips the timer,
     * leaving only the plain banner.
     */
    private fun checkForColdChainExpiryAlertTimer(coldChainExpiryDetail: ColdChainExpiryDetail) {
        val coldChainAlertTime = featureFlagProvider.coldChainAlertBeforeExpiryTimeInMinutes
        if (coldChainAlertTime != -1) {
            startColdChainExpiryAlertTimer(
                coldChainExpiryDetail.coldChainExpiryTime - (coldChainAlertTime * 60 * 1000),
                coldChainExpiryDetail
            )
        }
    }

    /**
     * The && short-circuits, so deviceUtil.isUnsafeDevice is only called when the unsafe device
     * check flag is on. With the flag off the result is false and arrival proceeds.
     */
    private fun checkForUnsafeDevice(): Single<Boolean> {
        return Single.fromCallable { isUnsafeDeviceCheckEnabled() && deviceUtil.isUnsafeDevice() }
    }

    /**
     * Requires tripId and currentStop, or throws before any request is made. On success, hiding
     * the progress bar is left to handleStopArrivalResult, which hides it after every branch. The
     * error path hides it here before mapping the exception.
     */
    private fun confirmArrival(canSkipLocationCheck: Boolean) {
        val tripId = tripId ?: throw InvalidParameterException("There is no valid Trip")
        val currentStop = currentStop ?: throw InvalidParameterException("There is no valid Stop")

        interactor.checkLocationAndEtaForStop(
            tripId,
            currentStop,
            canSkipLocationCheck
        ).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .subscribe(
                { handleStopArrivalResult(it, tripId, currentStop) },
                {
                    view?.hideProgressBar()
                    handleStopArrivalErrors(it, tripId)
                }
            ).autoDispose()
    }

    /**
     * Reached when ID verification ends in NONE or APPROVED. doFinally hides the progress bar and
     * calls goToNextStep after success, error or disposal alike, so the error branch only adds a
     * log line and the driver moves on either way.
     */
    @SuppressLint("MissingPermission")
    private fun confirmArrivalAfterOnTripIdVerification() {
        val tripId = tripId ?: throw InvalidParameterException("There is no valid Trip")
        val currentStop = currentStop ?: throw InvalidParameterException("There is no valid Stop")

        interactor.proceedConfirmArrivalAfterOnTripIdVerification(
            tripId,
            currentStop
        ).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally {
                view?.hideProgressBar()
                view?.goToNextStep()
            }
            .subscribe(
                {
                    logger.printLog("StopArrivalPresenter", "confirmArrivalAfterOnTripIdVerification success")
                },
                {
                    logger.printErrorLog("StopArrivalPresenter", it,
                        "Error in confirmArrivalAfterOnTripIdVerification. navigating to home")
                }
            ).autoDispose()
    }

    /**
     * Returns whatever the pick status interactor holds as the last pick-ready fetch for this
     * trip. setPickReadyStatus reads it again on every status change so the shown value stays
     * current.
     */
    private fun getMinutesSinceLastPickStatus(tripId: String) =
        pickStatusInteractor.getLastFetchedPickReadyStatusTimeStamp(tripId)

    /**
     * Concatenates the taskIds of all activities in order without removing duplicates: activities
     * with [a, b] and [c] give [a, b, c].
     */
    private fun getTaskIds(stop: Stop): List<String> =
        stop.activities.flatMap { it.taskIds }

    /**
     * Error path of the pick status fetch. The ERROR status makes setPickReadyStatus also show the
     * fetch error message.
     */
    internal fun handleError(error: Throwable) {
        setPickReadyStatus(ChainingTripPickReadyStatus.ERROR)
        loggerContract.printErrorLog("StopArrivalPresenter", error, "Something went wrong on refreshing pick status")
    }

    private fun handleGetStopSuccess(
        stop: Stop,
        tripId: String,
        tripDisplayId: String
    ) {
        // Stored before trackScreen so that its null check passes, and before the mapper so that
        // reloadPickStatus and later handlers see this stop.
        currentStop = stop
        trackScreen()

        // A mapper failure keeps the previous uiModel, which is null on first load. The rest of
        // the method still runs, so instructions, order details and the cold chain banner are
        // still built from the stop.
        try {
            uiModel = stopArrivalMapper.getStopArrivalUIModel(stop,
                tripId,
                tripDisplayId,
                featureFlagProvider.isDriverSmsConversationEnabled,
                callButtonObserver,
                navigateButtonObserver,
                getMinutesSinceLastPickStatus(tripId))
        } catch (e: Exception) {
            view?.showErrorSnackBar()
            loggerContract.printErrorLog("StopArrivalPresenter", e, "getStopArrivalUIModel failed")
        }
        // This must run after uiModel is assigned, because reloadPickStatus does nothing when uiModel
        // is null.
        reloadPickStatus()

        // Skipped when uiModel or compositeDisposable is null. The return only leaves the let
        // block, so the following setters still run.
        uiModel?.let { view?.updateViewState(it, compositeDisposable ?: return@let) }
        setGuidedDeliveryInstruction(stop)
        setOrderDetailsView(stop)
        setColdChainAwarenessUIModel(tripId, stop)
    }

    /**
     * Final check after verification. The local stop status is updated first; then NONE or
     * APPROVED continue the arrival, and any other status sends the driver home.
     */
    private fun handleIdVerificationConfirmRequest(response: IdVerificationDmsResponse) {
        logger.printLog("StopArrivalPresenter", "getIdVerificationStatusResponse: $response")
        val newStatus = response.status
        updateStopIdvStatus(newStatus)

        when (newStatus) {
            IdvStatus.NONE,
            IdvStatus.APPROVED -> confirmArrivalAfterOnTripIdVerification()
            else -> {
                logger.printLog("StopArrivalPresenter", "handleIdVerificationConfirmRequest Invalid status. navigating to Home")
                view?.navigateToHome()
            }
        }
    }

    /**
     * Handles the status update made before arrival. NEEDED, REQUESTED and EXPIRED show the
     * disclaimer and a pickup start notification. NONE and APPROVED confirm arrival directly.
     * CREATED, DECLINED and MANUAL_REVIEW end on the home screen, and any other status does
     * nothing.
     */
    private fun handleIdVerificationStatusUpdate(idvStatusUpdateResponse: IdvStatusUpdateResponse) {
        logger.printLog("StopArrivalPresenter", "idvStatusUpdateResponse: $idvStatusUpdateResponse")
        val idVerification = idvStatusUpdateResponse.idv
        updateStopIdvStatus(idVerification.status)

        when (idVerification.status) {
            IdvStatus.NEEDED,
            IdvStatus.REQUESTED,
            IdvStatus.EXPIRED -> {
                view?.showOnTripIdVerificationDisclaimer()
                idVerificationNotificationHandler.showPickupStartNotification()
            }
            IdvStatus.NONE,
            IdvStatus.APPROVED -> {
                confirmArrivalAfterOnTripIdVerification()
            }
            IdvStatus.CREATED,
            IdvStatus.DECLINED,
            IdvStatus.MANUAL_REVIEW -> {
                logger.printLog("StopArrivalPresenter", "handleIdVerificationStatus navigate to Home due to failed status")
                view?.navigateToHome()
            }
            else -> {}
        }
    }

    /**
     * Prefers the contact sheet when an SMS number exists. An empty smsNumber falls back to
     * dialing phoneNumber directly.
     */
    private fun handleOnContactInfoReceived(
        contactInfo: ContactInfo,
        phoneNumber: String,
        tripType: TripTemplateType = TripTemplateType.DELIVERY,
        sourceScreen: SourceScreen
    ) {
        if (contactInfo.smsNumber.isNotEmpty()) {
            view?.showContactCustomerBottomSheet(contactInfo, tripType, sourceScreen)
        } else {
            view?.launchPhoneDialer(phoneNumber)
        }
    }

    /**
     * Builds inquiry data from the driver and the on-trip pickup flow type, then hands it to
     * view.triggerOnTripIdVerification. Any failure in the chain shows an error and navigates
     * home, and no progress bar is shown for this call.
     */
    private fun handleOnTripIdVerification() {
        driverInteractor.getDriver()
            .map { driver ->
                val type: OnTripIdVerificationForPickupFlowType = idFlowProvider.getOnTripPickupFlow()
                inquiryDataManager.prepareDriverInquiryData(driver, type)
            }
            .applySchedulers()
            .subscribe({
                logger.printLog("StopArrivalPresenter", "handleOnTripIdVerification: $it")
                view?.triggerOnTripIdVerification(it)
            }, {
                logger.printErrorLog("StopArrivalPresenter", it, "Error in handling onTripIdVerification status update for pickup")
                showErrorAndNavigateToHome()
            })
            .autoDispose()
    }

    /**
     * retry(3) resubscribes up to three more times, four attempts in all. After that, the error
     * handler shows a message and resets the confirm button so that arrival can be tried again.
     */
    private fun handleOnTripIdVerificationStatusUpdate() {
        val tripId = tripId ?: throw InvalidParameterException("There is no valid Trip")
        val currentStop = currentStop ?: throw InvalidParameterException("There is no valid Stop")

        personaInteractor.updateIdVerificationStatus(
            tripId = tripId,
            stopId = currentStop.stopId,
            stopType = StopType.getByValue(currentStop.type),
            idVerificationType = IdVerificationType.ON_BEGIN_TRIP_VERIFICATION
        ).retry(3)
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                { handleIdVerificationStatusUpdate(it) },
                {
                    logger.printErrorLog("StopArrivalPresenter", it, "Error in handling onTripIdVerification status update for pickup")
                    view?.showErrorMessage()
                    view?.resetConfirmArrivalButton()
                }
            ).autoDispose()
    }

    /**
     * Only LocationError resets the confirm button here. TripCancelledException calls
     * setTripLiteToCompleted and shows the cancellation sheet built with tripStarted = true.
     * Unmatched errors are only logged.
     */
    private fun handleStopArrivalErrors(e: Throwable, tripId: String) {
        when (e) {
            is TripCancelledException -> {
                setTripLiteToCompleted(tripId)
                val message = prepPickupCancellationResourceWrapper.getTripCancelledMessage(tripStarted = true)
                view?.showTripCanceledBottomSheet(message)
            }
            is PostPickupCancelledException -> view?.showPostPickupCancellationBottomSheet(e.taskData)
            is LocationError -> {
                view?.resetConfirmArrivalButton()
                view?.askForLocation(e)
            }
            else -> logger.printErrorLog("StopArrivalPresenter", e, "Error in confirm arrival")
        }
    }

    /**
     * Every branch that keeps the driver on this screen resets the confirm button first.
     * ConfirmArrivalError still advances to the next step and only logs the failure. The progress
     * bar is hidden after the when for all results.
     */
    private fun handleStopArrivalResult(stopArrivalResult: StopArrivalResult, tripId: String, stop: Stop) {
        when (stopArrivalResult) {
            is StopArrivalResult.MockLocationFound -> {
                view?.resetConfirmArrivalButton()
                view?.showMockLocationDetectedBottomSheet()
            }
            is StopArrivalResult.AwayFromLocation -> {
                view?.resetConfirmArrivalButton()
                view?.driverAwayFromLocation(
                    tripId,
                    stop.stopId,
                    stopArrivalResult.location,
                    fraudDetectionSource = stop.fraudDetectionSource(),
                    validationSource = stopArrivalResult.validationSource
                )
            }
            is StopArrivalResult.FraudWarningError -> {
                view?.resetConfirmArrivalButton()
                view?.showFraudWarningConfirmationBottomSheet(
                    tripId,
                    stop.stopId,
                    stopArrivalResult.location,
                    fraudDetectionSource = stop.fraudDetectionSource(),
                    validationSource = stopArrivalResult.validationSource
                )
            }
            is StopArrivalResult.ConfirmArrivalError -> {
                view?.goToNextStep()
                logger.printErrorLog("StopArrivalPresenter", stopArrivalResult.e, "confirm arrival failed")
            }
            is StopArrivalResult.OnTripIdVerificationNeeded -> {
                // Does not advance here. Arrival continues through the ID verification chain,
                // which ends either in confirmArrivalAfterOnTripIdVerification or on the home
                // screen.
                handleOnTripIdVerificationStatusUpdate()
            }
            is StopArrivalResult.ConfirmArrival -> {
                view?.goToNextStep()
            }
            is StopArrivalResult.GeofenceRequiredError -> {
                view?.resetConfirmArrivalButton()
                showGeofenceBottomSheet(stopArrivalResult, tripId, stop)
            }

        }
        view?.hideProgressBar()
    }

    /**
     * True only when the stop has pick status enabled and the picking flag is on. False when no
     * stop is loaded.
     */
    private fun isPickupStatusRequired() =
        currentStop?.let { it.isPickStatusEnabled() && featureFlagProvider.isPickingEnabled } ?: false

    private fun isUnsafeDeviceCheckEnabled() =
        featureFlagProvider.isUnsafeDeviceCheckEnabled

    /**
     * Returns silently while uiModel is null, but throws if that model has no tripId. With no
     * stop, or when pick status is not required, it sets DISABLED without a request. Otherwise it
     * fetches status for the stop's task ids and routes the result or error into
     * setPickReadyStatus.
     */
    private fun reloadPickStatus() {
        val uiModel = uiModel ?: return
        val tripId = uiModel.tripId ?: throw InvalidParameterException("There is no valid Trip")
        currentStop?.let { currentStop ->
            if (isPickupStatusRequired()) {
                interactor.fetchPickReadyStatus(tripId,
                    getTaskIds(currentStop),
                    currentStop.stopId)
                    .applySchedulers()
                    .doOnSubscribe { view?.showPickReadyStatusProgress() }
                    .doAfterTerminate { view?.hidePickReadyStatusProgress() }
                    .subscribe(
                        { setPickReadyStatus(it.pickReadyStatus) },
                        { handleError(it) }
                    ).autoDispose()
            } else {
                setPickReadyStatus(ChainingTripPickReadyStatus.DISABLED)
                loggerContract.printLog("StopArrivalPresenter", "Pick status not required")
            }
        } ?: run {
            setPickReadyStatus(ChainingTripPickReadyStatus.DISABLED)
        }
    }

    /**
     * Runs only for customer drop-offs that contain a cold chain aware activity. The retrieved
     * cancellation time is mapped to an expiry detail for this stop before the banner and timer
     * logic. A final failure is only logged, and no banner is shown.
     */
    private fun setColdChainAwarenessUIModel(tripId: String, stop: Stop) {
        if (stop.isCustomerDropOff() &&
            stop.containsColdChainAwareActivity()
        ) {
            coldChainInteractor.retrieveColdChainCancellationTime(
                tripId,
                stop.getPerishableRequestIdentifiers())
                .retryWithDelay(3, 1000)
                .applySchedulers()
                .map {
                    ColdChainExpiryDetailMapper(it)
                }
                .map {
                    ColdChainExpiryDetailLookup(stop)(it)
                }
                .subscribe(
                    {
                        checkAndDisplayColdChainBanner(it)
                    },
                    {
                        loggerContract.printLog("StopArrivalPresenter", "retrieve ColdChain Cancellation TimeFromLocal error ")
                    }
                ).autoDispose()
        }
    }

    /**
     * Instructions are built from the first activity only; a stop with no activities gives the
     * mapper null.
     */
    private fun setGuidedDeliveryInstruction(stop: Stop) {
        val uiModel = guidedDeliveryInstructionMapper.getGuidedDeliveryInstructionsUIModel(stop, stop.activities.firstOrNull())
        view?.showGuidedDeliveryInstructions(uiModel)
    }

    /**
     * Order details are shown only for customer drop-offs. The item list is wired to
     * collapseButtonObserver so that taps toggle rows.
     */
    private fun setOrderDetailsView(stop: Stop) {
        if (stop.isCustomerDropOff()) {
            view?.showOrderDetailsView(orderItemListMapper.getOrderItemListUiModel(stop.activities, collapseButtonObserver))
        } else {
            loggerContract.printLog("StopArrivalPresenter", "View order details not required")
        }
    }

    /**
     * Rebuilds pickUpStatusViewInfo from the given status and a freshly read timestamp, stores the
     * copy, then pushes the status to the view. A null compositeDisposable leaves the let block
     * after the model is stored, which skips both the view update and the ERROR message.
     */
    private fun setPickReadyStatus(status: ChainingTripPickReadyStatus) {
        uiModel?.let { uiModel ->
            val minutesSinceLastPickStatus = getMinutesSinceLastPickStatus(uiModel.tripId)
            val updatedUiModel = uiModel.copy(
                pickUpStatusViewInfo = stopArrivalMapper.getPickUpStatusViewInfo(screenType = uiModel.screenType,
                    lastTimeUpdatedForPickUpStatusView = minutesSinceLastPickStatus,
                    pickReadyStatus = status
                )
            )
            this.uiModel = updatedUiModel
            view?.updatePickStatus(PickupStatusUiModel(lastUpdatedTimeStamp = updatedUiModel.pickUpStatusViewInfo.lastTimeUpdatedForPickUpStatusView,
                status = updatedUiModel.pickUpStatusViewInfo.chainingTripPickReadyStatus), compositeDisposable ?: return@let)

            if (status == ChainingTripPickReadyStatus.ERROR) {
                view?.showFetchPickStatusError()
            }
        }
    }

    /**
     * The result is not awaited; the cancellation sheet is shown right after this call returns.
     */
    private fun setTripLiteToCompleted(tripId: String) =
        interactor.setTripLiteToCompleted(tripId).applySchedulers().subscribe().autoDispose()

    /**
     * Subscribes once, when the lazy property is first read. Each tap shows the alert sheet with
     * the tapped model's title and description.
     */
    private fun setupColdChainExpiryInfoIconClickObserver() =
        PublishSubject.create<ColdChainExpiryAlertUIModel>().apply {
            subscribe(
                { view?.showColdChainExpiryAlertBottomSheet(it!!.title, it.description) },
                { logger.printErrorLog("StopArrivalPresenter", it, "Error on ColdChainExpiryInfoIconClickObserver") }
            ).autoDispose()
        }

    /**
     * Changes the emitted model in place by inverting showDetails, then re-renders it. The caller
     * is responsible for the returned Disposable.
     */
    private fun setupCollapseButtonObserver(): Disposable =
        collapseButtonObserver.subscribe { model ->
            model?.let { it.showDetails = !it.showDetails }
            view?.showOrderDetailsView(model)
        }

    /**
     * Forwards each click to the view; errors on the subject are only logged.
     */
    private fun setupContactButtonObserver() =
        callButtonObserver.subscribe(
            { view?.onStopDetailsContactButtonClicked() },
            { loggerContract.printErrorLog("StopArrivalPresenter", it, "Error on callButtonObserver") }
        ).autoDispose()

    /**
     * Forwards each click to the view; errors on the subject are only logged.
     */
    private fun setupNavigateButtonObserver() =
        navigateButtonObserver.subscribe(
            { view?.onNavigateButtonClicked() },
            { loggerContract.printErrorLog("StopArrivalPresenter", it, "Error on navigateButtonObserver") }
        ).autoDispose()

    /**
     * alertInOrange defaults to false. The expiry timer redraws the same detail with true once the
     * alert moment passes.
     */
    private fun showColdChainBanner(coldChainExpiryDetail: ColdChainExpiryDetail?, alertInOrange: Boolean = false) {
        view?.showColdChainAwarenessBanner(
            ColdChainAwarenessUIModel(
                coldChainExpiryDetail,
                featureFlagProvider.isColdChainAwarenessEnabled,
                alertInOrange,
                coldChainExpiryInfoIconClickObserver)
        )
    }

    private fun showErrorAndNavigateToHome() {
        view?.showErrorMessage()
        view?.navigateToHome()
    }

    /**
     * A missing geofence radius is passed as 0. Location and both sources come from the result,
     * while stop type, access point and ids come from the stop.
     */
    private fun showGeofenceBottomSheet(
        params: StopArrivalResult.GeofenceRequiredError,
        tripId: String,
        stop: Stop
    ) {
        view?.showGeofenceAlertBottomSheet(
            geofenceUIModelMapper.getGeofenceMapUIModel(
                params.estimatedArrivalTime.estimatedArrivalTimeResponse.geofenceRadius?.measurementValue ?: 0,
                StopType.valueOf(stop.type),
                stop.accessPoint,
                tripId,
                stop.stopId,
                location = params.location,
                fraudDetectionSource = params.fraudDetectionSource,
                validationSource = params.validationSource,
            )
        )
    }

    /**
     * The delay is the alert moment minus the current time, in milliseconds. RxJava's timer treats
     * a negative delay as zero, so an alert moment already in the past shows the orange banner at
     * once; an alert moment at now + 60000 waits one minute.
     */
    private fun startColdChainExpiryAlertTimer(expiryAlertTime: Long, coldChainExpiryDetail: ColdChainExpiryDetail) {
        Observable.timer(expiryAlertTime - DateUtils.getCurrentTimeEpoch(), TimeUnit.MILLISECONDS)
            .applySchedulers()
            .subscribe({
                showColdChainBanner(coldChainExpiryDetail, true)
            }, {
                logger.printErrorLog("StopArrivalPresenter", it, "Something went wrong with cold chain awareness expiry alert timer")
            }).autoDispose()
    }

    /**
     * Needs both ids. handleGetStopSuccess calls it after assigning currentStop, so on that path
     * only a null tripId skips tracking.
     */
    private fun trackScreen() {
        if (tripId != null && currentStop != null) {
            interactor.trackScreen(tripId!!, currentStop!!.stopId)
        }
    }

    /**
     * Writes the status locally without waiting for the result. Callers branch on the status right
     * after, and the outcome of the write is only logged.
     */
    private fun updateStopIdvStatus(idvStatus: IdvStatus) {
        val tripId = tripId ?: throw InvalidParameterException("There is no valid Trip")
        val currentStop = currentStop ?: throw InvalidParameterException("There is no valid Stop")

        interactor.updateStopIdvStatusLocally(tripId, currentStop.stopId, idvStatus)
            .applySchedulers()
            .subscribe(
                { logger.printLog("StopArrivalPresenter", "local stop idv status update success") },
                { logger.printErrorLog("StopArrivalPresenter", it, "Error in local stop idv status update") }
            ).autoDispose()
    }

    /**
     * Both ids are required; if either is null, only the error snackbar is shown and no stop is
     * loaded. The three click subjects are subscribed before the stop is loaded, so the mapper
     * receives subjects that already have listeners.
     */
    fun initialize(tripId: String?, tripDisplayId: String?) {
        if (tripId != null && tripDisplayId != null) {
            this.tripId = tripId
            setupContactButtonObserver()
            setupNavigateButtonObserver()
            setupCollapseButtonObserver().autoDispose()
            getCurrentStop(tripId, tripDisplayId)
            return
        }
        view?.showErrorSnackBar()
    }

    /**
     * Returns null when no view is attached. isClosing picks collapsed versus expanded.
     */
    fun onBtmSheetSwiped(isClosing: Boolean): Unit? =
        if (isClosing) {
            view?.showSwipeBottomSheetAsCollapsed()
        } else {
            view?.showSwipeBottomSheetAsExpanded()
        }

    /**
     * Without the SMS option it dials the stop's phone number directly. With it, contact info is
     * fetched first, and a fetch failure still falls back to the dialer.
     */
    fun onCallButtonClicked() {
        val uiModel = this.uiModel ?: return
        val stopDetailsUIModel = uiModel.stopDetailsUIModel ?: return

        if (stopDetailsUIModel.contactCustomerInfo.shouldShowSendSmsButton) {
            commsInteractor.getContactInformation(
                commsId = stopDetailsUIModel.contactCustomerInfo.taskId,
                defaultNumber = stopDetailsUIModel.phoneNumber,
                tenantName = stopDetailsUIModel.contactCustomerInfo.customerName,
                tripTemplateType = stopDetailsUIModel.contactCustomerInfo.tripTemplateType
            ).applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doAfterTerminate { view?.hideProgressBar() }
                .subscribe(
                    {
                        handleOnContactInfoReceived(
                            contactInfo = it,
                            phoneNumber = stopDetailsUIModel.phoneNumber,
                            tripType = stopDetailsUIModel.contactCustomerInfo.tripTemplateType,
                            sourceScreen = stopDetailsUIModel.contactCustomerInfo.sourceScreen
                        )
                    },
                    {
                        view?.launchPhoneDialer(phoneNumber = stopDetailsUIModel.phoneNumber)
                    }
                ).autoDispose()
        } else {
            view?.launchPhoneDialer(phoneNumber = stopDetailsUIModel.phoneNumber)
        }
    }

    /**
     * Entry point of arrival confirmation. The unsafe device result either shows a warning sheet
     * and stops there, or runs confirmArrival. canSkipLocationCheck is passed through to the
     * interactor's location check.
     */
    fun onConfirmArrivalButtonClicked(canSkipLocationCheck: Boolean = false) {
        checkForUnsafeDevice()
            .applySchedulers()
            .subscribe(
                {
                    if (it) {
                        view?.showUnsafeDeviceWarningBottomSheet()
                    } else {
                        confirmArrival(canSkipLocationCheck)
                    }
                },
                { logger.printErrorLog("StopArrivalPresenter", it) }
            ).autoDispose()
    }

    /**
     * Reruns the whole confirmation with the location check skippable; the unsafe device check
     * still runs first.
     */
    fun onConfirmArrivalFraudAcknowledge() {
        onConfirmArrivalButtonClicked(canSkipLocationCheck = true)
    }

    /**
     * Does nothing when no stop is loaded.
     */
    fun onDriverNotAtLocationReceived() {
        currentStop?.let { stop ->
            view?.displayHelpDialog(stop.contextHelpCategory)
        }
    }

    /**
     * Return and drop-off stops get the help sheet without the cancel card. For other stops, the
     * cancel card is shown only when the stop is a pickup. Task ids are copied into an ArrayList
     * for HelpTripMetaData.
     */
    fun onHelpButtonClicked() {
        currentStop?.let { stop ->
            if (stop.isReturnOrDropOff()) {
                view?.showHelpBottomSheetWithoutCancelTripCard(stop.contextHelpCategory)
            } else {
                view?.showHelpBottomSheetWithCancelTripCard(
                    HelpScreenUIModel(
                        contextAwareCategory = stop.contextHelpCategory,
                        shouldShowCancelTripCard = stop.isPickup(),
                        rejectActionType = stop.rejectActionType,
                        helpTripMetaData = HelpTripMetaData(
                            tripId = this.tripId,
                            taskIds = ArrayList(getTaskIds(stop)),
                            pickReadyStatusEnabled = stop.isPickStatusEnabled()
                        )
                    )
                )
            }
        }
    }

    /**
     * Arguments are evaluated before the call, so a null tripId or stopId returns after
     * MapMetadata is built, and nothing is opened.
     */
    fun onNavigationClicked() {
        val uiModel = this.uiModel ?: return
        view?.openDestinationAddress(
            MapMetadata(
                address = uiModel.stopDetailsUIModel.stopDetailsUiModel.subtitle,
                latLng = uiModel.stopDetailsUIModel.addressLatLong,
                useAddressForNavigation = uiModel.stopDetailsUIModel.useAddressForNavigation,
                latLongSource = uiModel.stopDetailsUIModel.latLongSource,
                reverseGeoCodeEnabled = featureFlagProvider.isReverseGeoCodeEnabled,
                isReverseGeocodeVerifiedWithGoogleApi = uiModel.stopDetailsUIModel.isReverseGeocodeVerified
            ),
            tripId = tripId ?: return,
            stopId = currentStop?.stopId ?: return
        )
    }

    /**
     * Starts building inquiry data for verification; errors there end on the home screen.
     */
    fun onOnTripIdVerificationDisclaimerStarted() {
        logger.printLog("StopArrivalPresenter", "onOnTripIdVerificationDisclaimerStarted")
        handleOnTripIdVerification()
    }

    /**
     * Same reload as the reload button, but without the analytics event.
     */
    fun onPickStatusNotificationReceived() {
        reloadPickStatus()
    }

    fun onReloadStatusClicked() {
        chainingPickStatusAnalyticsManager.tripPickReadyStatusTapped(tripId)
        reloadPickStatus()
    }

    /**
     * Any verification error ends the flow on the home screen.
     */
    fun onTripIdVerificationError() {
        logger.printLog("StopArrivalPresenter", "onTripIdVerificationError navigate to Home")
        view?.navigateToHome()
    }

    /**
     * Throws before any request when tripId or the stop id is missing. The status fetch is retried
     * up to three more times inside flatMap, so a failure of getDriver itself is not retried. A
     * final error shows a message and navigates home.
     */
    fun onTripIdVerificationSuccess() {
        logger.printLog("StopArrivalPresenter", "onTripIdVerificationSuccess")
        val tripId = tripId ?: throw InvalidParameterException("There is no valid Trip")
        val stopId = currentStop?.stopId ?: throw InvalidParameterException("There is no valid Stop")

        driverInteractor.getDriver()
            .flatMap { driver ->
                personaInteractor.getIdVerificationStatus(
                    driver.driverUUID,
                    driver.driverUserId,
                    IdVerificationType.ON_BEGIN_TRIP_VERIFICATION,
                    tripId,
                    stopId
                ).retry(3)
            }
            .applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                handleIdVerificationConfirmRequest(it)
            }, {
                logger.printErrorLog("StopArrivalPresenter", it, "Error in getting onTripIdVerification status for pickup")
                showErrorAndNavigateToHome()
            })
            .autoDispose()
    }
}
