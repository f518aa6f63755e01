/*
 * Shows the details of either an accepted trip or an available chain offer, and handles starting
 * the trip, accepting, rejecting or cancelling from that screen. `initialize` stores the source
 * and starts one load that combines the driver with the source's trip details. `renderScreen` then
 * caches the result in `tripDetailLite` and builds the header, map, list and offer timer. Later
 * clicks, notifications and cancel flows read that cached trip and the stored `sourceType`, so
 * `initialize` has to run before any of them. The public subjects are handed to the list rows so
 * they can push clicks back. Offer expiry is merged with an accept-or-reject-in-progress flag so
 * an expiry is not reported in the middle of either action.
 */
package com.miroro.sparkdriver.chaining.tripdetails

import android.os.Parcelable
import com.google.android.gms.maps.MapsInitializer
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.chaining.shared.model.NotificationData
import com.miroro.sparkdriver.chaining.shared.model.OrderLinesUiModel
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter.TripDetailsSource.OfferLiteData
import com.miroro.sparkdriver.chaining.tripdetails.TripDetailsPresenter.TripDetailsSource.TripLiteData
import com.miroro.sparkdriver.chaining.tripdetails.header.TripDetailsHeaderChainingMapper
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.BaseTripDetailModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsHeaderUIModel
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.MapsSdkInteractor
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOfferModel
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.data.model.common.LocationError
import com.miroro.sparkdriver.data.model.common.OfferExpiredException
import com.miroro.sparkdriver.data.model.common.OfferTakenException
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.reason.RejectActionType
import com.miroro.sparkdriver.extensions.getTimeRemaining
import com.miroro.sparkdriver.extensions.hasReturn
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.extensions.isNotNullOrBlank
import com.miroro.sparkdriver.extensions.isNull
import com.miroro.sparkdriver.extensions.isShopperBatching
import com.miroro.sparkdriver.extensions.isStartPointCustomerPickup
import com.miroro.sparkdriver.extensions.startTime
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.features.help.CancelTripInteractor
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor
import com.miroro.sparkdriver.util.TimerProvider
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.parcelize.Parcelize

/**
 * Gets every collaborator through the constructor. All subscriptions go through `autoDispose`, so
 * they are tied to the lifecycle handled by `LifecyclePresenter`.
 */
class TripDetailsPresenter(
    private val tripDetailsInteractor: TripDetailsInteractor,
    val cancelTripInteractor: CancelTripInteractor,
    private val mapsSdkInteractor: MapsSdkInteractor,
    private val tripDetailsHeaderMapper: TripDetailsHeaderChainingMapper,
    private val driverInteractor: DriverInteractor,
    private val tripDetailsUIModelFactory: TripDetailsUIModelFactory,
    private val startTripInteractor: StartTripInteractor,
    private val offersInteractor: ChainAvailableOffersInteractor,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    private val prePickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    private val prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
    private val timerProvider: TimerProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val commsManager: CommsManager
) : LifecyclePresenter<ITripDetailsView>() {

    /**
     * Set only by `initialize`. The accept, reject and accept-error paths cast it to
     * `OfferLiteData`, and `setupTripDetailsLayout` casts it to `TripLiteData`, so a call on the
     * wrong kind of source throws `ClassCastException`.
     */
    private var sourceType: TripDetailsSource? = null
    /**
     * Trip from the last successful fetch, and null until the first render. While it is null,
     * start and accept show a generic error, and the cancel sheets, markers and notification
     * handling do nothing.
     */
    private var tripDetailLite: ChainTripDetailLite? = null
    /**
     * Starts out already disposed, so the first `dispose()` call in `setupOfferTimer` does
     * nothing.
     */
    private var timerSubscription: Disposable = Disposables.disposed()
    /**
     * This subject and the next three are passed into the list UI models, so row clicks come back
     * here as emissions.
     */
    var extraEarningInfoClickObserver: PublishSubject<Unit> = PublishSubject.create()
    var estimatedEarningInfoClickObserver: PublishSubject<Unit> = PublishSubject.create()
    var offerExpiredObserver: PublishSubject<Unit> = PublishSubject.create()
    var itemsLabelClickObserver: PublishSubject<OrderLinesUiModel> = PublishSubject.create()
    /**
     * A `BehaviorSubject`, so `combineLatest` always has its latest value. It is seeded with false
     * in `setupOfferExpiryObservers`, set to true while accept or reject runs, and set back to
     * false when either fails.
     */
    var offerUndergoingAcceptanceOrRejectionObserver: BehaviorSubject<Boolean> =
        BehaviorSubject.create()

    /**
     * Each kind of source picks the fetch for its own data. It is `Parcelable` so it can be passed
     * in a bundle.
     */
    sealed class TripDetailsSource : Parcelable {
        @Parcelize
        class TripLiteData(
            val tripId: String?,
            val anyTripInProgress: Boolean,
            val canStartTrip: Boolean
        ) : TripDetailsSource() {
            /**
             * A null `tripId` is sent as an empty string instead of failing before the call.
             */
            override fun getDetails(interactor: TripDetailsInteractor): Single<ChainTripDetailLite> =
                interactor.fetchTripDetailsLite(tripId.orEmpty())
        }

        @Parcelize
        class OfferLiteData(val chainOfferModel: ChainOfferModel) : TripDetailsSource() {
            /**
             * Fetches the trip through the offer's trip id, driver offer id and pickup time.
             */
            override fun getDetails(interactor: TripDetailsInteractor): Single<ChainTripDetailLite> =
                interactor.fetchAosTripDetailsLite(
                    chainOfferModel.tripId,
                    chainOfferModel.driverOfferId,
                    chainOfferModel.pickupTime
                )
        }

        // Called once per fetch by `fetchTripDetails`, zipped with the driver load.
        abstract fun getDetails(interactor: TripDetailsInteractor): Single<ChainTripDetailLite>
    }

    /**
     * True only when both ids are non-blank and equal. For example, "T1" with "T1" gives true,
     * while "T1" with null, or a blank id, gives false.
     */
    private fun checkIfEligibleForCancellation(tripId: String?, cancelledTripId: String?): Boolean {
        return if (tripId.isNotNullOrBlank() && cancelledTripId.isNotNullOrBlank() && cancelledTripId!!.equals(
                tripId!!
            )
        ) true else false
    }

    /**
     * Passes the same subject instances each time, so rows built by a refetch still report to the
     * subscriptions made in `setupClickObservers`.
     */
    private fun createTripDetailsUIModels(
        tripDetail: ChainTripDetailLite,
        isFreelancer: Boolean,
        source: TripDetailsSource
    ): List<BaseTripDetailModel> {
        return tripDetailsUIModelFactory.createTripDetailsUIModels(
            tripDetail,
            isFreelancer,
            extraEarningInfoClickObserver,
            estimatedEarningInfoClickObserver,
            itemsLabelClickObserver,
            source
        )
    }

    /**
     * Loads the driver, then asks whether the pause-offer alert applies for that driver's user id.
     * If either step fails, it logs the error and falls back to the ordinary cancel sheet.
     */
    private fun fetchOfferPauseAlertShowEligibility() {
        autoDispose(driverInteractor.getDriver().flatMap {
            cancelTripInteractor.fetchOfferPauseEligibility(it.driverUserId)
        }.applySchedulers().subscribe(
            {
                verifyAndShowAlertEligibilityStatus(it.alertEligibility)
            },
            {
                logger.printErrorLog(
                    TAG,
                    it,
                    "Error on fetching offer pause data"
                )
                showCancelTripBottomSheet()
            }
        ))
    }

    /**
     * The zip emits only when both the driver and the trip details succeed, and a failure of
     * either goes to the error handler. The progress bar shows on subscribe and hides after
     * success or error. A `TripCancelledException` gets the cancel handling only for a trip
     * source. For an offer source it is just logged.
     */
    private fun fetchTripDetails(source: TripDetailsSource) {
        autoDispose(Single.zip(
            driverInteractor.getDriver(),
            source.getDetails(tripDetailsInteractor)
        ) { driver: Driver, tripDetail: ChainTripDetailLite ->
            tripDetail to createTripDetailsUIModels(
                tripDetail,
                driver.isFreelancer,
                source
            )
        }.applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doAfterTerminate { view?.hideProgressBar() }
            .subscribe({ renderScreen(it, source) }) { error ->
                if (error is TripCancelledException && source is TripDetailsSource.TripLiteData) {
                    // Marks the local trip as completed and tells the driver it was cancelled.
                    handleTripCancelledException(source.tripId.orEmpty())
                } else {
                    logger.printErrorLog(TAG, error, "Failed to fetch trip details")
                }
            })
    }

    /**
     * A trip whose start point is a customer pickup gets the drop-and-return reject type. Every
     * other trip gets the plain drop type.
     */
    private fun getRejectActionType(chainTripDetailLite: ChainTripDetailLite): RejectActionType =
        if (chainTripDetailLite.isStartPointCustomerPickup()) RejectActionType.BEFORE_TRIP_START_DROP_RETURN else RejectActionType.BEFORE_TRIP_START_DROP

    /**
     * With the pause-offer flag off, this goes straight to the cancel confirmation and skips the
     * eligibility request.
     */
    private fun handleCancelCardClick() {
        if (featureFlagProvider.isDriverPauseOfferEnabled)
            fetchOfferPauseAlertShowEligibility()
        else
            showCancelTripBottomSheet()
    }

    private fun handleLocationAndEtaCheckResponse(
        tripDetailLite: ChainTripDetailLite,
        tripStartResult: TripStartResult
    ) {
        // Resets the button before branching so it is usable again after every outcome, including
        // errors.
        view?.resetStartTripButton()
        // Every result not matched by the earlier branches counts as a successful start: it sends
        // the comms event and opens the trip flow.
        when (tripStartResult) {
            is TripStartResult.MockLocationFound -> view?.showMockLocationDetectedBottomSheet()
            is TripStartResult.TooEarlyToStart -> view?.openTripTooEarlyBottomSheet(
                tripStartResult.response,
                tripDetailLite.startTime
            )
            is TripStartResult.EtaValidationError -> view?.showEtaValidationErrorBottomSheet()
            is TripStartResult.StartTripError -> {
                // A trip cancelled on the server while starting gets the same handling as one
                // found cancelled during the fetch.
                if (tripStartResult.e is TripCancelledException)
                    handleTripCancelledException(tripDetailLite.tripId)
                else
                    view?.showGenericErrorSnackBar()
            }
            else -> {
                sendCommsEvent(CommsEvent.TripStarted)
                view?.navigateToTripFlow()
            }
        }
    }

    private fun handlePrePickupTaskCancellation(
        cancelledTripId: String?,
        taskData: List<TaskData>?,
        newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?,
        tripSummary: TripSummary?
    ) {
        // Does nothing when the screen has not loaded yet, when the notification is for a
        // different trip, or when `taskData` is null. The display id comes from the cached trip,
        // not from the notification.
        tripDetailLite?.let { tripDetailLite ->
            if (checkIfEligibleForCancellation(
                    tripDetailLite.tripId,
                    cancelledTripId
                ) && !taskData.isNull()
            ) {
                val prePickupOrderCancelUIModel =
                    prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(
                        newPickupStop = newPickupStop,
                        removedActivities = removedActivities,
                        tripSummary = tripSummary,
                        displayId = tripDetailLite.tripMetaData.displayId
                    )
                view?.showOrderCanceledBottomSheet(prePickupOrderCancelUIModel = prePickupOrderCancelUIModel)
            }
        }
    }

    /**
     * Shows the cancelled sheet only when the notification's trip id matches the loaded trip.
     */
    private fun handlePrePickupTripCancellation(cancelledTripId: String?) {
        tripDetailLite?.let { tripDetailLite ->
            if (checkIfEligibleForCancellation(
                    tripDetailLite.tripId,
                    cancelledTripId
                )
            ) showTripCancelledBottomSheet()
        }
    }

    /**
     * Marking the trip completed runs fire-and-forget with an empty subscribe. The sheet is shown
     * right away and does not wait for it to finish.
     */
    fun handleTripCancelledException(tripId: String) {
        autoDispose(
            startTripInteractor.setTripLiteToCompleted(tripId).applySchedulers().subscribe()
        )
        showTripCancelledBottomSheet()
    }

    /**
     * False for a trip source, for a null source, and for an offer whose model is not available.
     */
    private fun isOfferAvailable(source: TripDetailsSource?) =
        (source as? OfferLiteData)?.chainOfferModel?.isAvailable == true

    /**
     * Sets the taken or expired flag on the shared offer model, so later reads of that same model
     * see the new state. Every error is logged after the view is told.
     */
    private fun onAcceptOfferErrorForChaining(throwable: Throwable) {
        (sourceType as OfferLiteData).chainOfferModel.let { chainOfferModel ->
            when (throwable) {
                is OfferTakenException -> {
                    chainOfferModel.isTakenAlready = true
                    view?.onOfferAlreadyAcceptedByAnotherDriver()
                }
                is OfferExpiredException -> {
                    chainOfferModel.isExpired = true
                    view?.onOfferExpired()
                }
                else -> view?.onAcceptOfferError()
            }
            logger.printErrorLog(TAG, throwable)
        }
    }

    /**
     * Caches the trip before anything else, so clicks that arrive after this point can use it. The
     * trip id appears in the summary only for a trip source.
     */
    private fun renderScreen(
        tripDetailAndModels: Pair<ChainTripDetailLite, List<BaseTripDetailModel>>,
        source: TripDetailsSource
    ) = tripDetailAndModels.let {
        tripDetailLite = tripDetailAndModels.first
        setupViewAccordingToSourceType(source)
        setupMapView(tripDetailAndModels.first)
        setupTripSummaryView(tripDetailAndModels.first, source is TripDetailsSource.TripLiteData)
        view?.updateList(tripDetailAndModels.second)
        // The timer is set up last and only matters for an offer source. A refetch runs it again.
        setupOfferTimer(source)
    }

    /**
     * Comms events are sent only when the third-party comms flag is on. Otherwise they are dropped
     * without notice.
     */
    private fun sendCommsEvent(event: CommsEvent) {
        if (featureFlagProvider.isThirdPartyCommsEnabled) {
            commsManager.sendEvent(event)
        }
    }

    /**
     * Uses a copy of the trip metadata with the express-delivery flag taken from the offer model,
     * so the value the offer screen gets comes from the offer rather than from the fetched trip.
     */
    private fun sendResultToView(tripDetails: ChainTripDetailLite, chainOfferModel: ChainOfferModel) {
        val isShopperBatching = tripDetails.isShopperBatching()
        val tripMetaData = tripDetails.tripMetaData.copy(
            hasExpressDelivery = chainOfferModel.isExpressDelivery
        )
        view?.sendResultBackToOffer(tripMetaData, chainOfferModel.startPoint, isShopperBatching)
    }

    /**
     * The row passes its own order-line model, which is shown as is. Errors are only logged.
     */
    private fun setItemLabelClickObserver() {
        autoDispose(itemsLabelClickObserver.applySchedulers().subscribe({
            view?.showOrderLineDetails(it)
        }, {
            logger.printErrorLog(TAG, it, "Error on item/qty click")
        }))
    }

    /**
     * The map is positioned only when both coordinates are present. Otherwise it stays shown but
     * no position is set.
     */
    private fun setMapCoordinates(uiModel: TripDetailsHeaderUIModel) {
        if (uiModel.latitude != null && uiModel.longitude != null)
            view?.setupMap(uiModel.latitude, uiModel.longitude)
    }

    /**
     * Runs right after the fetch starts and before any render, so it depends on `sourceType`
     * already being set. Expiry observers are attached only for an available offer.
     */
    private fun setupClickObservers() {
        setupExtraEarningInfoClickObserver()
        setupEstimateEarningInfoClickObserver()
        if (isOfferAvailable(sourceType)) {
            setupOfferExpiryObservers()
        }
        setItemLabelClickObserver()
    }

    private fun setupEstimateEarningInfoClickObserver() {
        autoDispose(estimatedEarningInfoClickObserver.applySchedulers()
            .subscribe {
                view?.showEstimatedEarningInfoBottomSheet()
            })
    }

    private fun setupExtraEarningInfoClickObserver() {
        autoDispose(extraEarningInfoClickObserver.applySchedulers()
            .subscribe {
                view?.showExtraEarningInfoBottomSheet()
            })
    }

    private fun setupMapView(tripDetailLite: ChainTripDetailLite) {
        val tripDetailsHeaderUIModel =
            tripDetailsHeaderMapper.getAvailableTripDetailsHeaderUIModel(tripDetailLite)
        if (tripDetailsHeaderUIModel.showMap) {
            view?.showMap()
            setMapCoordinates(tripDetailsHeaderUIModel)
        } else {
            view?.hideMap()
        }
    }

    private fun setupOfferDetailsLayout() {
        view?.setupOfferDetailViews()
    }

    /**
     * Seeding false lets `combineLatest` emit as soon as expiry fires. If expiry fires while the
     * flag is true, that emission is filtered out. When a failed accept or reject sets the flag
     * back to false, `combineLatest` re-emits (false, Unit), and the expiry is reported then.
     */
    private fun setupOfferExpiryObservers() {
        offerUndergoingAcceptanceOrRejectionObserver.onNext(false)
        // Expiry is only reported while no accept or reject is in progress
        autoDispose(
            Observable.combineLatest(
                offerUndergoingAcceptanceOrRejectionObserver,
                offerExpiredObserver
            ) { t1: Boolean, _: Unit -> t1 }
                .filter { !it }.applySchedulers().subscribe {
                    view?.onOfferExpired()
                }
        )
    }

    /**
     * There are two paths. A visible countdown is built by the factory, which is given the expiry
     * subject and the composite disposable. Otherwise a hidden timer runs. Either way, expiry is
     * signalled through `offerExpiredObserver`.
     */
    private fun setupOfferTimer(tripSource: TripDetailsSource) {
        val offerLiteData = tripSource as? OfferLiteData ?: return
        if (offerLiteData.chainOfferModel.shouldDisplayTimer) {
            val offerCountDownModel =
                tripDetailsUIModelFactory.getOfferCountDownModel(
                    offerLiteData.chainOfferModel.expiry,
                    offerExpiredObserver,
                    compositeDisposable
                )
            view?.setupOfferCountDown(offerCountDownModel)
        } else {
            // A remaining time of zero or less counts as already expired and emits at once,
            // without starting a timer.
            val expiryTimeDuration = offerLiteData.chainOfferModel.expiry.getTimeRemaining()
            if (expiryTimeDuration > 0) {
                // Disposes the previous timer so that a re-render, such as the refetch after a
                // cancellation notice, does not leave two timers able to emit expiry.
                timerSubscription.dispose()
                // Expiry is emitted in `doOnComplete`. The empty error consumer in `subscribe`
                // keeps RxJava from treating a timer error as unhandled, and the error is logged
                // in `doOnError`.
                timerSubscription = timerProvider.createTimer(expiryTimeDuration)
                    .doOnComplete {
                        offerExpiredObserver.onNext(Unit)
                    }
                    .doOnError { error ->
                        logger.printErrorLog(TAG, error, "timer subscription error on tripDetails")
                    }
                    .subscribe({}, {})
                autoDispose(timerSubscription)
            } else {
                offerExpiredObserver.onNext(Unit)
            }
        }
    }

    /**
     * If the trip cannot be started, the button is disabled whatever the in-progress flag is. If
     * it can be started, another trip in progress shows "continue" and none shows "start".
     */
    private fun setupTripDetailsLayout() {
        view?.setupTripDetailViews()
        val tripLiteData = sourceType as TripLiteData
        when {
            tripLiteData.anyTripInProgress && tripLiteData.canStartTrip -> view?.showContinueTrip()
            !tripLiteData.anyTripInProgress && tripLiteData.canStartTrip -> view?.showStartTrip()
            else -> view?.disableStartTrip()
        }
    }

    private fun setupTripSummaryView(tripDetailLite: ChainTripDetailLite, showTripId: Boolean) {
        val tripSummaryUIModel =
            tripDetailsUIModelFactory.getHeaderModel(tripDetailLite, showTripId)
        view?.setupTripSummaryView(tripSummaryUIModel)
    }

    private fun setupViewAccordingToSourceType(sourceType: TripDetailsSource) =
        when (sourceType) {
            is TripLiteData -> setupTripDetailsLayout()
            else -> setupOfferDetailsLayout()
        }

    /**
     * Does nothing before the first render. The display id goes into the message argument and the
     * total offer price is passed along.
     */
    private fun showCancelTripBottomSheet() {
        tripDetailLite?.let {
            view?.showConfirmCancelTripBottomSheet(
                rejectActionType = getRejectActionType(it),
                tripId = it.tripId,
                message = it.tripMetaData.displayId,
                isReturn = it.hasReturn(),
                totalPriceValue = it.offerPrice.totalPrice.value
            )
        }
    }

    private fun showPauseOfferBottomSheet() {
        view?.showPauseOfferBottomSheet()
    }

    /**
     * Shows the same message for every trip cancellation on this screen, whether it came from a
     * notification, a start error or a fetch error.
     */
    private fun showTripCancelledBottomSheet() {
        val tripCancelMsg = prePickupCancellationResourceWrapper.getTripCancelledMessage(false)
        view?.showTripCanceledBottomSheet(tripCancelMsg)
    }

    /**
     * Eligible shows the pause-offer alert instead of the cancel sheet. Not eligible falls back to
     * the cancel sheet.
     */
    private fun verifyAndShowAlertEligibilityStatus(alertEligibleToShow: Boolean) {
        when (alertEligibleToShow) {
            true -> showPauseOfferBottomSheet()
            else -> showCancelTripBottomSheet()
        }
    }

    /**
     * Sets the in-progress flag first, so an expiry during the request is held back. On success it
     * shows the message, waits, then sends the result. On error it updates the offer model and the
     * view, then clears the flag so a held-back expiry can be reported.
     */
    fun handleAcceptOfferClick() {
        val tripDetailsLiteData = tripDetailLite
        if (tripDetailsLiteData == null) view?.showGenericErrorSnackBar() else {
            tripDetailsLiteData.let { tripDetails ->
                offerUndergoingAcceptanceOrRejectionObserver.onNext(true)
                val chainOfferModel = (sourceType as OfferLiteData).chainOfferModel
                autoDispose(
                    offersInteractor.acceptChainOffersFromOfferDetails(
                        driverOfferId = chainOfferModel.driverOfferId,
                        chainTripDetailLite = tripDetails
                    ).applySchedulers()
                        .doOnSubscribe { view?.showProgressBar() }
                        .doFinally { view?.hideProgressBar() }
                        .doOnNext {
                            view?.showAcceptedOfferSuccessMessage()
                        }
                        .flatMapCompletable {
                            // Delays completion by 1000 ms on the main scheduler, so the result is
                            // sent a second after the success message appears.
                            Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(schedulers.main)
                        }
                        .subscribe({
                            sendResultToView(tripDetails = tripDetails, chainOfferModel)
                        }, {
                            onAcceptOfferErrorForChaining(it)
                            offerUndergoingAcceptanceOrRejectionObserver.onNext(false)
                        })
                )
            }
        }
    }

    /**
     * Only opens the sheet. The reject request itself is sent from `onOfferRejectClick`.
     */
    fun handleRejectOfferClick() {
        view?.showRejectOfferBottomSheet()
    }

    /**
     * A null `tripStartValidationEnabled` is treated as false. Whether the trip has already
     * started is passed so the interactor can tell a continue from a fresh start.
     */
    fun handleStartTripClicked() {
        val tripDetailLite = tripDetailLite
        if (tripDetailLite == null) {
            view?.showGenericErrorSnackBar()
        } else {
            tripDetailLite.tripMetaData.let {
                autoDispose(
                    startTripInteractor.checkLocationAndEtaForTrip(
                        tripDetailLite.tripId,
                        it.tripStartValidationEnabled == true,
                        tripDetailLite.hasStarted(),
                        SourceScreen.TRIP_DETAILS
                    ).applySchedulers()
                        .doOnSubscribe { view?.showProgressBar() }
                        .doFinally { view?.hideProgressBar() }
                        .subscribe({
                            handleLocationAndEtaCheckResponse(tripDetailLite, it)
                        }, {
                            // The button is reset on failure too. A `LocationError` asks the view
                            // for location access, and any other error is only logged.
                            view?.resetStartTripButton()
                            if (it is LocationError) view?.askForLocation(it)
                            else logger.printErrorLog(TAG, it, "Error in start trip")
                        })
                )
            }
        }
    }

    /**
     * The source must be stored before `setupClickObservers`, which reads `sourceType` to decide
     * whether to attach the expiry observers.
     */
    fun initialize(source: TripDetailsSource) {
        sourceType = source
        fetchTripDetails(source)
        setupClickObservers()
    }

    /**
     * Reports the renderer name for this screen.
     */
    fun mapsSdkInitialized(renderer: MapsInitializer.Renderer) =
        mapsSdkInteractor.mapsSdkInitialized(SourceScreen.TRIP_DETAILS, renderer.name)

    fun onCancelBottomSheetRequest() {
        showCancelTripBottomSheet()
    }

    /**
     * At most one analytics event is sent, and an acknowledged cancel wins if both flags are true.
     * The details are fetched again in every case, so the screen reflects the cancellation.
     */
    fun onCancelOrderAcknowledged(cancelAcknowledged: Boolean, navigateToTripDetails: Boolean) {
        when {
            cancelAcknowledged -> prePickupCancellationAnalytics.onCancelBottomSheetAcknowledged()
            navigateToTripDetails -> prePickupCancellationAnalytics.onNavigateToTripDetails(
                OpenScreen.TRIP_DETAILS_SCREEN
            )
        }
        sourceType?.let { fetchTripDetails(it) }
    }

    fun onCancelTripButtonClicked() = handleCancelCardClick()

    /**
     * A null display id is passed as an empty message.
     */
    fun onCancelTripSuccess(displayTripId: String?) =
        view?.cancelTripSuccess(message = displayTripId.orEmpty())

    fun onHelpClicked() = view?.showHelpDialog()

    /**
     * Markers are placed only if the trip has already loaded when the map reports ready. A trip
     * that arrives later gets no markers from this call.
     */
    fun onMapLoaded() {
        tripDetailLite?.run {
            val markerModels = tripDetailsHeaderMapper.getMarkerUIModels(this)
            view?.setupMarkers(markerModels)
        }
    }

    /**
     * Matches exact event strings. Any other event is ignored.
     */
    fun onNotificationReceived(data: NotificationData) {
        when (data.event) {
            "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT" -> handlePrePickupTripCancellation(
                data.tripId
            )
            "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT" -> {
                handlePrePickupTaskCancellation(
                    cancelledTripId = data.tripId,
                    taskData = data.taskData,
                    newPickupStop = data.newPickupStop,
                    removedActivities = data.removedActivities,
                    tripSummary = data.tripSummary
                )
            }
        }
    }

    /**
     * Follows the same steps as accept: set the in-progress flag, then on success show the
     * message, wait a second and report back. On failure it clears the flag, logs the error and
     * shows the reject error.
     */
    fun onOfferRejectClick() {
        offerUndergoingAcceptanceOrRejectionObserver.onNext(true)
        val chainOfferModel = (sourceType as OfferLiteData).chainOfferModel
        autoDispose(
            offersInteractor.rejectChainOffers(
                tripId = chainOfferModel.tripId,
                driverOfferId = chainOfferModel.driverOfferId
            )
                .applySchedulers()
                .doOnSubscribe { view?.showProgressBar() }
                .doFinally { view?.hideProgressBar() }
                .doOnNext { view?.showRejectedOfferSuccessMessage() }
                .flatMapCompletable {
                    Completable.timer(1000, TimeUnit.MILLISECONDS).observeOn(schedulers.main)
                }
                .subscribe({
                    view?.sendResultBackOnRejectOffer()
                }, {
                    offerUndergoingAcceptanceOrRejectionObserver.onNext(false)
                    logger.printErrorLog(TAG, it)
                    view?.onRejectOfferError()
                })
        )
    }

    /**
     * Tag for every error log this presenter writes.
     */
    companion object {
        private const val TAG = "TripDetailsPresenter"
    }
}
