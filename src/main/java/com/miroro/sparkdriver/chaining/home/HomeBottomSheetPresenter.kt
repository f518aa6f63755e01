/*
 * Keeps one mutable list of bottom sheet cards and republishes a sorted copy to the view after
 * every change, as trips, offers and carousel data arrive separately. initialize subscribes the
 * click subjects, shows a shimmer placeholder, then fetches trips and carousel cards side by side.
 * Each trips answer replaces the trip cards and then either loads offers (no trip started) or
 * clears them. Card factories receive the PublishSubjects, so card clicks flow back into
 * setupObservers, which turns them into fetches or view calls. Every refresh path ends in the
 * trips fetch, and a stored tapped notification is handled only after a successful trips load.
 */
package com.miroro.sparkdriver.chaining.home

import android.location.Location
import com.miroro.sparkdriver.analytics.OfferNotificationSource
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.home.HomeBottomSheetFragment.BottomSheetState
import com.miroro.sparkdriver.chaining.home.mapper.ButtonListItemMapper
import com.miroro.sparkdriver.chaining.home.mapper.ChainOfferMapper
import com.miroro.sparkdriver.chaining.home.mapper.OfferForecastMapper
import com.miroro.sparkdriver.chaining.home.mapper.OfferLoadingListItemMapper
import com.miroro.sparkdriver.chaining.home.mapper.ShimmerLoadingListItemMapper
import com.miroro.sparkdriver.chaining.home.mapper.TierOneErrorListItemMapper
import com.miroro.sparkdriver.chaining.home.mapper.TierTwoCarouselListItemMapper
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetBaseListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.OfferForecastListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.OfferLoadingListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.ShimmerLoaderUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TierOneListItemUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TierOneMessageType
import com.miroro.sparkdriver.chaining.home.ui.models.TierTwoCarouselListItemUiModelContainer
import com.miroro.sparkdriver.chaining.home.ui.models.TripSectionUiModel
import com.miroro.sparkdriver.chaining.offer.ui.models.AvailableOfferCardUIModel
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.chaining.shared.model.NotificationData
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor
import com.miroro.sparkdriver.chaining.tripdetails.TripStartResult
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.comms.CommsEvent
import com.miroro.sparkdriver.comms.CommsManager
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import com.miroro.sparkdriver.data.model.chaining.availableoffer.ChainOffer
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.data.model.notification.Notification
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor
import com.miroro.sparkdriver.features.availability.busyHour.BusyHoursInteractor
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor
import com.miroro.sparkdriver.features.home.HomeTripsInteractor
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryData
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.idVerification.persona.PersonaInteractor
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor
import com.miroro.sparkdriver.features.offerForecast.OfferForecastUiMapper
import com.miroro.sparkdriver.features.offers.available.ChainAvailableOffersInteractor
import com.miroro.sparkdriver.util.DateUtilsWrapper
import com.miroro.sparkdriver.util.DeviceUtil
import com.miroro.sparkdriver.util.NetworkUtils
import com.miroro.sparkdriver.util.wrapper.AlertManager
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.SortedMap

private const val TAG = "HomeBottomSheetPresenter"
private const val MAX_OFFER_HANDLE_SIZE                = 8
private const val TIME_MASK                            = "h:mm a"
/**
 * Upper bound for the half-expanded ratio in onLayoutCompleted: a list 1500 tall on a 2000 screen
 * gives 0.75, which is cut to 0.70.
 */
private const val MAX_BOTTOM_SHEET_HEIGHT_PERCENTAGE   = .70f
private const val MAX_BOTTOM_SHEET_HEIGHT_OFFSET_PERCENTAGE = 40
private const val ROUND_ROBIN_DEBOUCE_TIME_IN_SECONDS  = 1L

/**
 * Drives the home bottom sheet (HomeBottomSheetFragment): the driver's chaining trips and the
 * available offers as cards, the carousel, and the actions on them (start or resume a trip, open
 * its details, accept or reject an offer), plus the cancellation notices that arrive meanwhile.
 * Cards are kept in one list, ordered by priority and rank, and handed to the view whole.
 */
class HomeBottomSheetPresenter internal constructor(
    private val homeTripsInteractor: HomeTripsInteractor,
    private val chainOfferMapper: ChainOfferMapper,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val busyHoursInteractor: BusyHoursInteractor,
    private val tierOneErrorListItemMapper: TierOneErrorListItemMapper,
    private val buttonListItemMapper: ButtonListItemMapper,
    private val offerForecastMapper: OfferForecastMapper,
    private val offerForecastUiMapper: OfferForecastUiMapper,
    private val tierTwoCarouselListItemMapper: TierTwoCarouselListItemMapper,
    private val dateUtilsWrapper: DateUtilsWrapper,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val idFlowProvider: IdFlowProvider,
    private val featureFlagProvider: FeatureFlagProvider,
    private val healthInsuranceInteractor: HealthInsuranceInteractor,
    private val offerLoadingListItemMapper: OfferLoadingListItemMapper,
    private val shimmerLoadingListItemMapper: ShimmerLoadingListItemMapper,
    private val resourceWrapper: ResourceWrapper,
    private val coldChainInteractor: ColdChainInteractor,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    private val appRatingInteractor: AppRatingInteractor,
    private val chainAvailableOffersInteractor: ChainAvailableOffersInteractor,
    private val networkUtils: NetworkUtils,
    private val currentChainTripInteractor: CurrentChainTripInteractor,
    private val pushNotificationInteractor: PushNotificationInteractor,
    private val commsManager: CommsManager,
    private val offerListUIModelFactory: OfferListUIModelFactory,
    private val tripListUIModelFactory: TripListUIModelFactory,
    private val startTripInteractor: StartTripInteractor,
    private val alertManager: AlertManager,
    private val deviceUtil: DeviceUtil,
    private val personaInteractor: PersonaInteractor
) : LifecyclePresenter<IHomeBottomSheetView>() {

    /** The trip the driver last picked on a card; starting or resuming acts on it. */
    internal var selectedChainingTripLite: ChainTripLite? = null

    // The one list behind the sheet; each change must be followed by publishList, which hands the
    // view a sorted copy, so insertion order here does not matter.
    private val listItems = mutableListOf<BottomSheetBaseListItemUiModel>()
    // Latest trips response; startOrResumeTrip falls back to its first started trip when no card
    // was picked.
    private var tripLiteList: List<ChainTripLite> = emptyList()
    // Offers of the last successful load, flattened; findOffer looks up card actions here, and
    // removeOfferCard keeps it in step with the cards.
    private var availableOffers: List<ChainOffer> = emptyList()
    // True when at least one loaded trip has started; it stops offer loading and is passed to the
    // trip cards and to openTripDetails.
    private var anyTripInProgress = false
    // A tapped notification stored by setNotificationData; handleTripLiteData hands it on after
    // the next successful trips load, and it is then cleared.
    private var pendingNotification: Notification? = null
    private var bottomSheetState = BottomSheetState.NONE
    // Holds the timers the offer card factory creates; clear() disposes them but keeps the
    // container usable. It runs before new offer cards are built and when a started trip hides the
    // offers.
    private val timerSubscriptions = CompositeDisposable()

    /** The trips and offers fetches under way: a new fetch ends the older one, whose answer is older. */
    private var tripsFetch: Disposable = Disposables.disposed()
    // Starting from an already disposed handle lets the first fetch call dispose() without a null
    // check.
    private var offersFetch: Disposable = Disposables.disposed()

    // Cards emit their clicks into these subjects. A PublishSubject drops events sent while it has
    // no subscriber, so initialize subscribes to them before any card is built.
    private val startTripObserver = PublishSubject.create<String>()
    private val openTripDetailsObserver = PublishSubject.create<Pair<String, Boolean>>()
    private val actionObserver = PublishSubject.create<BottomSheetBaseListItemUiModel>()
    private val carouselObserver = PublishSubject.create<CarouselCardType>()
    private val offerExpiryTimeObserver = PublishSubject.create<Int>()
    private val offerRedesignExpiryTimeObserver = PublishSubject.create<AvailableOfferCardUIModel>()
    private val acceptOfferObserver = PublishSubject.create<ObjectAndPosition<String>>()
    private val rejectOfferObserver = PublishSubject.create<ObjectAndPosition<String>>()
    private val openOfferDetailsObserver = PublishSubject.create<ObjectAndPosition<String>>()

    fun initialize() {
        setupObservers()
        // The shimmer stays until the first trips answer removes it, whether that answer is a
        // success or an error.
        listItems.add(shimmerLoadingListItemMapper.getShimmerLoaderModel())
        publishList()
        fetchHomeTripLiteListData()
        // Carousel cards load independently of the trips fetch and are merged into the same list
        // when they arrive.
        loadCarouselCards()
    }

    private fun setupObservers() {
        val onAction = HomeBottomSheetPresenterActionClicked(this)
        val onCarouselClick = HomeBottomSheetPresenterCarouselClicked(this)
        // Start clicks load the picked trip, and detail clicks open its details. Accept and reject
        // look the offer up by trip id and do nothing if it has gone; otherwise the view asks for
        // the current location, which comes back through onCurrentLocationAccessForOffers with the
        // same accept flag. Any offer expiry reloads all offers and ignores the emitted Int.
        autoDispose(
            startTripObserver.subscribe { tripId -> fetchSelectedTripLite(tripId) },
            openTripDetailsObserver.subscribe { pair -> openTripDetails(pair) },
            actionObserver.subscribe { onAction(it) },
            carouselObserver.subscribe { onCarouselClick(it) },
            acceptOfferObserver.subscribe { findOffer(it.data)?.let { offer -> view?.askForCurrentLocationForOffer(offer, true) } },
            rejectOfferObserver.subscribe { findOffer(it.data)?.let { offer -> view?.askForCurrentLocationForOffer(offer, false) } },
            offerExpiryTimeObserver.subscribe { loadAvailableOffers() },
            offerRedesignExpiryTimeObserver.subscribe { offer ->
                listItems.removeAll(HomeBottomSheetPresenterIsOfferCardForTrip(offer))
                // The redesigned expiry path removes only the matched cards; availableOffers still
                // holds the offer until the next load, so findOffer can still return it.
                publishList()
            }
        )
    }

    // --- trips

    private fun fetchHomeTripLiteListData() {
        // Every refresh ends here, including the one after an offer is accepted; the callbacks are
        // given handleTripLiteData and handleTripLiteDataError.
        val onFetched = FetchHomeTripLiteListDataCallback(::handleTripLiteData)
        val onError = FetchHomeTripLiteListDataErrorHandler(::handleTripLiteDataError, this)
        tripsFetch.dispose()
        tripsFetch = homeTripsInteractor.fetchChainingTripLiteData().applySchedulers()
            .subscribe({ onFetched(it) }, { onError(it) })
        autoDispose(tripsFetch)
    }

    // Trip cards are swapped first so the later steps see the new trips. Example: trips [A not
    // started, B started] make anyTripInProgress true, so the offers fetch is ended, offer timers
    // are cleared, and offer cards and the loader are removed. Trips [A not started], or an empty
    // list, start a fresh offers load instead.
    private fun handleTripLiteData(response: HomeChainingTripLiteResponse) {
        tripLiteList = response.trips
        // An empty list gives false.
        anyTripInProgress = response.trips.any { it.hasStarted() }
        listItems.removeAll(HomeBottomSheetPresenterIsShimmerLoaderItem)
        listItems.removeAll(ClearTripListFilter)
        listItems.addAll(
            tripListUIModelFactory.createTripCardUIModels(
                response.trips, anyTripInProgress, startTripObserver, openTripDetailsObserver
            )
        )
        if (anyTripInProgress) {
            // A trip under way takes the sheet; offers are not looked for meanwhile.
            offersFetch.dispose()
            timerSubscriptions.clear()
            listItems.removeAll(ClearOfferListFilter)
            listItems.removeAll(HomeBottomSheetPresenterIsOfferLoadingItem)
            // Only this branch publishes, because loadAvailableOffers publishes on its own.
            publishList()
        } else {
            loadAvailableOffers()
        }
        // This runs after the list is rebuilt, so a cancellation is checked against fresh trips. A
        // failed load never reaches here, which leaves the notification pending for the next load.
        pendingNotification?.let(::handleTappedNotification)
    }

    /** A tapped push's pre-pickup cancellation is shown once the trips it names are loaded. */
    private fun handleTappedNotification(notification: Notification) {
        // Cleared first so the notification is acted on at most once; types other than the two
        // pre-pickup cancellations are dropped here with no further action.
        pendingNotification = null
        val event = when (notification.type) {
            NotificationType.PRE_PICKUP_TRIP_CANCEL -> CANCELLED_CHAIN_TRIP_EVENT
            NotificationType.PRE_PICKUP_TASK_CANCEL -> CANCELLED_CHAIN_TASK_EVENT
            else -> return
        }
        // The type becomes one of the companion event strings, so a tapped push follows the same
        // path as one received live.
        onNotificationReceived(NotificationData(event, notification.tripId, notification.taskData, notification.newPickupStop,
            notification.removedActivities, notification.tripSummary, notification.reasonCode))
    }

    // Removes only the shimmer: trip cards from an earlier load stay, offers are not loaded, and
    // any pending notification keeps waiting.
    private fun handleTripLiteDataError() {
        listItems.removeAll(HomeBottomSheetPresenterIsShimmerLoaderItem)
        publishList()
        view?.showGenericErrorSnackbar()
    }

    // Start clicks land here; on failure, the progress bar shown now is hidden through the
    // hide-progress callback given to the error handler.
    private fun fetchSelectedTripLite(tripId: String) {
        view?.showProgressBar()
        val onFetched = FetchSelectedTripLiteCallback(HomeBottomSheetPresenterStartTripLiteLoaded(this))
        val onError = FetchSelectedTripLiteErrorHandler(HomeBottomSheetPresenterStartTripHideProgress(this), this)
        autoDispose(homeTripsInteractor.fetchLocalChainingTripLite(tripId).applySchedulers()
            .subscribe({ onFetched(it) }, { onError(it) }))
    }

    // pair.first is the trip id that is looked up; on failure, the error handler hides the
    // progress bar.
    private fun openTripDetails(pair: Pair<String, Boolean>) {
        view?.showProgressBar()
        val onFetched = HomeBottomSheetPresenterTripDetailsLiteLoaded(this, pair)
        val onError = FetchSelectedTripLiteErrorHandler(HomeBottomSheetPresenterChainingTripDetailsHideProgress(this), this)
        autoDispose(homeTripsInteractor.fetchLocalChainingTripLite(pair.first).applySchedulers()
            .subscribe({ onFetched(it) }, { onError(it) }))
    }

    /** Refreshes the trip's details, then opens them; pair is the trip id and whether it can start. */
    internal fun fetchChainingTripDetailsLite(pair: Pair<String, Boolean>) {
        // doFinally hides the progress after success, error or disposal alike. The view opens with
        // the current anyTripInProgress, and with pair.second as whether the trip can start.
        val hideProgress = HomeBottomSheetPresenterChainingTripDetailsHideProgress(this)
        autoDispose(homeTripsInteractor.fetchChainingTripDetailsLite(pair.first).applySchedulers()
            .doFinally { hideProgress() }
            .subscribe({ view?.openTripDetails(pair.first, anyTripInProgress, pair.second) }, {
                logger.printErrorLog(TAG, it, "Error fetching chaining trip details lite")
                view?.showGenericErrorSnackbar()
            }))
    }

    // Both callbacks receive hideProgressBar and the trip id, so they are in charge of hiding the
    // progress and reporting failures.
    internal fun fetchTripDetailsAndSetCurrentTrip(tripId: String, hideProgressBar: () -> Unit) {
        val onFetched = FetchTripDetailsAndSetCurrentTripCallback(hideProgressBar, this, tripId)
        val onError = FetchTripDetailsAndSetCurrentTripErrorHandler(hideProgressBar, this, tripId)
        autoDispose(homeTripsInteractor.fetchChainingTripDetails(tripId).applySchedulers()
            .subscribe({ onFetched(it) }, { onError(it) }))
    }

    // Only a TripCancelledException with a known trip id shows the cancelled sheet, using the
    // not-started message; a null id or any other error falls back to the generic snackbar.
    internal fun handleTripDetailsFetchError(throwable: Throwable, tripId: String?) {
        logger.printErrorLog(TAG, throwable, "Error fetching trip details for $tripId")
        if (throwable is TripCancelledException && tripId != null) {
            showTripCancelledBottomSheet(tripId, false)
        } else {
            view?.showGenericErrorSnackbar()
        }
    }

    fun startOrResumeTrip(hideProgressBar: () -> Unit) {
        // A picked card wins; otherwise the first started trip is resumed. Example: nothing picked
        // and trips [A not started, B started] select B. Nothing picked and no started trip hides
        // the progress and stops.
        val tripLite = selectedChainingTripLite ?: tripLiteList.firstOrNull { it.hasStarted() }
        if (tripLite == null) {
            hideProgressBar()
            return
        }
        val onError = HomeBottomSheetPresenterStartTripError(hideProgressBar, this)
        // The nullable validation flag counts only when it is exactly true, so null means no
        // validation; hasStarted tells the check whether this is a resume.
        autoDispose(startTripInteractor.checkLocationAndEtaForTrip(
            tripLite.tripId,
            tripLite.tripMetaData.tripStartValidationEnabled == true,
            tripLite.hasStarted(),
            SourceScreen.HOME
        ).applySchedulers().subscribe({ result ->
            hideProgressBar()
            // On success the progress hides before the result is routed; failures go to the error
            // wrapper, which also received hideProgressBar.
            handleLocationAndEtaCheckResponse(tripLite, result)
        }, { onError(it) }))
    }

    // The four listed outcomes show their sheets and stop. A StartTripError goes through
    // handleTripDetailsFetchError, so a cancelled trip shows the cancelled sheet. Every other
    // result counts as clearance: TripStarted is sent before the view moves to the trip flow.
    private fun handleLocationAndEtaCheckResponse(tripLite: ChainTripLite, result: TripStartResult) {
        when (result) {
            is TripStartResult.MockLocationFound -> view?.showMockLocationDetectedBottomSheet()
            is TripStartResult.TooEarlyToStart -> view?.openTripTooEarlyBottomSheet(result.response, tripLite.schedule.pickUpTime)
            is TripStartResult.EtaValidationError -> view?.showEtaValidationErrorBottomSheet()
            is TripStartResult.StartTripError -> handleTripDetailsFetchError(result.e, tripLite.tripId)
            else -> {
                commsManager.sendEvent(CommsEvent.TripStarted)
                view?.navigateToTripFlow()
            }
        }
    }

    // --- offers

    private fun loadAvailableOffers() {
        // Removing any loader first keeps at most one in the list; the list is published at once,
        // so the searching card shows while the request runs.
        listItems.removeAll(HomeBottomSheetPresenterIsOfferLoadingItem)
        listItems.add(offerLoadingListItemMapper.getOfferLoadingModel())
        publishList()
        val onLoaded = HomeBottomSheetPresenterAvailableOffersLoaded(this)
        val onError = HomeBottomSheetPresenterAvailableOffersError(this)
        // Disposing the older request keeps its late answer from replacing newer offers.
        offersFetch.dispose()
        offersFetch = chainAvailableOffersInteractor.getAvailableOffers(OfferNotificationSource.MANUAL_OFFER.source)
            .applySchedulers()
            .subscribe({ onLoaded(it) }, { onError(it) })
        autoDispose(offersFetch)
    }

    internal fun handleAvailableOfferSuccess(offers: SortedMap<Date, Collection<ChainOffer>>) {
        // The map's values are flattened in ascending key order, so {9:00→[A, B], 10:00→[C]} gives
        // [A, B, C]. An empty map leaves no offers and no offer cards. Card order on screen still
        // comes from the sort in publishList.
        availableOffers = offers.values.flatten()
        // Timers of the old cards are cleared before the factory adds timers for the new ones into
        // the same container.
        timerSubscriptions.clear()
        listItems.removeAll(HomeBottomSheetPresenterIsOfferLoadingItem)
        listItems.removeAll(ClearOfferListFilter)
        listItems.addAll(
            offerListUIModelFactory.createOfferUIModels(
                availableOffers,
                offerExpiryTimeObserver,
                acceptOfferObserver,
                rejectOfferObserver,
                openOfferDetailsObserver,
                offerRedesignExpiryTimeObserver,
                timerSubscriptions
            )
        )
        publishList()
    }

    // Only the loader is removed, so offer cards from an earlier successful load stay on screen.
    internal fun handleAvailableOffersError(throwable: Throwable) {
        logger.printErrorLog(TAG, throwable, "Error loading available offers")
        listItems.removeAll(HomeBottomSheetPresenterIsOfferLoadingItem)
        publishList()
        view?.showErrorWithRetry()
    }

    fun onOfferRefreshClicked() = loadAvailableOffers()

    fun onRetryAvailableOfferClicked() = loadAvailableOffers()

    // Acceptance goes straight to the request. Rejection needs the offer's driverOfferId and does
    // nothing when the metadata lacks one. The rejected-offer result listener is registered before
    // the reject sheet is shown.
    fun onCurrentLocationAccessForOffers(isAcceptOffer: Boolean, location: Location, chainOffer: ChainOffer) {
        if (isAcceptOffer) {
            executeOfferAcceptance(chainOffer, location)
        } else {
            val driverOfferId = chainOffer.trip.offerMetadata?.driverOfferId ?: return
            view?.listenForRejectedOfferResult(chainOffer.trip.tripId, driverOfferId)
            view?.showRejectOfferBottomSheet()
        }
    }

    // Retries only while the offer is still in availableOffers; otherwise nothing happens.
    fun onRetryOfferAcceptance(tripId: String, location: Location) {
        findOffer(tripId)?.let { executeOfferAcceptance(it, location) }
    }

    fun onRetryOfferRejection(tripId: String, driverOfferId: String) = executeOfferRejection(tripId, driverOfferId)

    // Progress shows on subscribe and hides in doFinally for both outcomes. On success the card is
    // removed at once and the trips are refetched, which also reloads offers when no trip has
    // started. On failure the view gets the trip id and location it needs for
    // onRetryOfferAcceptance.
    private fun executeOfferAcceptance(offer: ChainOffer, location: Location) {
        autoDispose(chainAvailableOffersInteractor.acceptChainOffers(offer).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                commsManager.sendEvent(CommsEvent.OfferAccepted)
                removeOfferCard(offer.trip.tripId)
                fetchHomeTripLiteListData()
            }, {
                logger.printErrorLog(TAG, it, "Error accepting offer ${offer.trip.tripId}")
                view?.showOfferAcceptanceError(offer.trip.tripId, location)
            }))
    }

    // Progress is handled the same way as for acceptance, but success removes the card without a
    // refetch; failure passes both ids on for onRetryOfferRejection.
    fun executeOfferRejection(tripId: String, driverOfferId: String) {
        autoDispose(chainAvailableOffersInteractor.rejectChainOffers(tripId, driverOfferId).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({
                commsManager.sendEvent(CommsEvent.OfferRejected)
                removeOfferCard(tripId)
                view?.showOfferRejectionSuccess()
            }, {
                logger.printErrorLog(TAG, it, "Error rejecting offer $tripId")
                view?.showOfferRejectionError(tripId, driverOfferId)
            }))
    }

    /** The offer was accepted from its details screen: says what comes with it, then reloads. */
    fun onOfferAcceptance(metaData: TripMetaData, startPoint: StartPoint, isShopperBatching: Boolean) {
        // Shopper batching takes precedence, and the shopper alert check runs only when batching
        // is false. Neither case stops the refresh, and startPoint is only logged.
        when {
            isShopperBatching -> view?.showShopperBatchingBottomSheet()
            chainAvailableOffersInteractor.shouldShowShopperAlert(metaData) -> view?.showShoppingAndDeliveryBottomSheet()
        }
        logger.printLog(TAG, "Offer accepted from details, start point ${startPoint.stopType}")
        refresh()
    }

    // Returns the first match by trip id, or null once the offer is no longer in the last load.
    private fun findOffer(tripId: String): ChainOffer? = availableOffers.firstOrNull { it.trip.tripId == tripId }

    // Removing the offer from availableOffers as well keeps findOffer from returning an offer
    // whose card is no longer shown.
    private fun removeOfferCard(tripId: String) {
        availableOffers = availableOffers.filterNot { it.trip.tripId == tripId }
        listItems.removeAll { it is AvailableOfferCardUIModel && it.tripId == tripId }
        publishList()
    }

    // --- carousel and actions

    private fun loadCarouselCards() {
        val onLoaded = HomeBottomSheetPresenterCarouselCardsLoaded(this)
        // Insurance data becomes whether the card is required, then card models wrapped in a
        // container. Errors are only logged, so no carousel appears when that data fails to load.
        autoDispose(healthInsuranceInteractor.loadHealthcareInsuranceData()
            .flatMap { HomeBottomSheetPresenterHealthcareCardRequired(it) }
            .map { insuranceCardRequired ->
                TierTwoCarouselListItemUiModelContainer(
                    tierTwoCarouselListItemMapper.getCarouselCardModels(insuranceCardRequired, false, false, carouselObserver)
                )
            }
            .applySchedulers()
            .subscribe({ onLoaded(it) }, { logger.printErrorLog(TAG, it, "Error loading carousel cards") }))
    }

    // The old carousel always goes; a new one is added only when the model is non-null and has at
    // least one card, so an empty result removes the carousel.
    internal fun handleCarouselSuccess(container: TierTwoCarouselListItemUiModelContainer) {
        listItems.removeAll(ClearCarouselListFilter)
        container.tierTwoCarouselListItemUiModel
            ?.takeIf { it.carouselList.isNotEmpty() }
            ?.let { listItems.add(it) }
        publishList()
    }

    internal fun handleCarouselClicked(cardType: CarouselCardType) {
        // A card type without a branch here does nothing.
        when (cardType) {
            CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE -> view?.onHealthCareInsuranceCardClick()
            CarouselCardType.CARD_TYPE_HEATMAP_NOTIFICATION -> view?.onHeatMapCardClicked()
            CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE -> view?.navigateToDriverVehicles()
            CarouselCardType.CARD_TYPE_APP_UPDATE -> view?.openPlayStore()
        }
    }

    internal fun handleActionClicked(item: BottomSheetBaseListItemUiModel) {
        // The first matching branch wins; tier-one items of other types, and every other item, are
        // only logged.
        when {
            item is OfferForecastListItemUiModel -> view?.navigateToOfferForecastActivity()
            item is TierOneListItemUiModel && item.type == TierOneMessageType.ACCOUNT_DEACTIVATED -> view?.openDeactivationFAQPage()
            item is TierOneListItemUiModel && item.type == TierOneMessageType.MANDATORY_COURSE -> view?.navigateToTrainingCertification()
            item is TierOneListItemUiModel && item.type == TierOneMessageType.IDENTITY_VERIFICATION_IN_REVIEW -> view?.showIdVerificationInReviewBottomSheet()
            else -> logger.printLog(TAG, "No action for $item")
        }
    }

    // --- cancellations and notifications

    fun onNotificationReceived(data: NotificationData) {
        // A notification without a trip id is ignored. The two cancellation events start a
        // cancellation check, and any other event just refreshes.
        val tripId = data.tripId ?: return
        when (data.event) {
            CANCELLED_CHAIN_TRIP_EVENT -> handlePrePickupTripOrTaskCancellation(true, tripId, data)
            CANCELLED_CHAIN_TASK_EVENT -> handlePrePickupTripOrTaskCancellation(false, tripId, data)
            else -> refresh()
        }
    }

    private fun handlePrePickupTripOrTaskCancellation(isTripCancellation: Boolean, tripId: String, data: NotificationData) {
        // Both callbacks get the same notification details, so the success and failure paths work
        // from the same data.
        val onLoaded = HomeBottomSheetPresenterCancellationTripLoaded(
            isTripCancellation, this, tripId, data.newPickupStop, data.removedActivities, data.tripSummary
        )
        val onError = HomeBottomSheetPresenterCancellationCheckError(
            isTripCancellation, this, tripId, data.newPickupStop, data.removedActivities, data.tripSummary
        )
        autoDispose(homeTripsInteractor.checkForTripOrTaskCancellation(tripId, data.taskData).applySchedulers()
            .subscribe({ onLoaded(it) }, { onError(it) }))
    }

    internal fun showTripCancelledBottomSheet(cancelledTripId: String, tripStarted: Boolean) {
        // The message differs depending on whether the trip had started.
        view?.showTripCanceledBottomSheet(prepPickupCancellationResourceWrapper.getTripCancelledMessage(tripStarted), cancelledTripId)
    }

    internal fun showOrderCancelDialog(
        newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?,
        tripSummary: TripSummary?,
        displayId: String?,
        tripId: String
    ) {
        // A missing display id becomes an empty string.
        view?.showOrderCanceledBottomSheet(
            prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(
                newPickupStop = newPickupStop,
                removedActivities = removedActivities,
                tripSummary = tripSummary,
                displayId = displayId.orEmpty()
            ),
            tripId
        )
    }

    fun onCancelAcknowledged(isCancelAcknowledged: Boolean, navigateToTripDetails: Boolean, canceledTripId: String?) {
        // The refresh and the navigation are independent. Example: acknowledged with navigation,
        // no trip under way, and id T opens T's details with anyTripInProgress false and
        // canStartTrip true.
        if (isCancelAcknowledged) refresh()
        if (navigateToTripDetails && canceledTripId != null) {
            view?.openTripDetails(canceledTripId, anyTripInProgress, !anyTripInProgress)
        }
    }

    fun onCancelledChainTripLocationReceived(location: Location, cancelledTrip: ChainTrip, rejectReasonCode: String) {
        // Progress wraps the request. Success refreshes; failure shows the generic snackbar and
        // leaves the list as it was.
        autoDispose(coldChainInteractor.cancelTripOnPostPickup(location, cancelledTrip, rejectReasonCode).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ refresh() }, {
                logger.printErrorLog(TAG, it, "Error cancelling trip ${cancelledTrip.tripId}")
                view?.showGenericErrorSnackbar()
            }))
    }

    fun onCancelledChainTaskLocationReceived(location: Location, tripId: String, reasonCode: String, cancelledTasks: List<TaskData>) {
        // Same flow as the trip cancellation above, applied to the listed tasks of one trip.
        autoDispose(coldChainInteractor.cancelPostPickupChainTasks(tripId, cancelledTasks, reasonCode, location).applySchedulers()
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ refresh() }, {
                logger.printErrorLog(TAG, it, "Error cancelling tasks of trip $tripId")
                view?.showGenericErrorSnackbar()
            }))
    }

    fun setNotificationData(notification: Notification?) {
        // Stored before the refresh because handleTripLiteData hands it on after the trips load;
        // null clears any pending notification without refreshing.
        pendingNotification = notification
        if (notification != null) refresh()
    }

    // --- driver state

    fun onStartBoosterOffers(startTimeUntil: Long) = setBoosterOffersSchedule(startTimeUntil)

    fun onStopBoosterOffers() = setBoosterOffersSchedule(null)

    private fun setBoosterOffersSchedule(timeUntil: Long?) {
        // onStopBoosterOffers passes null here. On success the view is told that the status
        // changed.
        autoDispose(boosterOfferInteractor.setBoosterOffersSchedule(timeUntil).applySchedulers()
            .subscribe({ view?.notifySparkNowStatusChange() }, {
                logger.printErrorLog(TAG, it, "Error setting the booster offers schedule")
                view?.showBoosterSlotError()
            }))
    }

    fun onIdVerificationInquirySuccess(driverInquiryData: DriverInquiryData?, inquiryId: String?, startTime: String?) {
        // The arguments are only logged; the refresh rebuilds the cards.
        logger.printLog(TAG, "Id verification inquiry $inquiryId done at $startTime for ${driverInquiryData?.flowType}")
        refresh()
    }

    fun onIdVerificationInquiryError() {
        // Nothing else happens, and the list stays as it is.
        logger.printLog(TAG, "Id verification inquiry not completed")
    }

    fun onHomeScreenStateReceived(state: HomeState) {
        // Other states are ignored here.
        if (state == HomeState.REFRESH) refresh()
    }

    fun inactiveDriverHomepageRefresh() = refresh()

    fun onFragmentResumed() {
        // The flag is reset before refreshing, so later resumes skip the refresh until something
        // sets it again.
        if (homeTripsInteractor.shouldRefreshHomeScreen()) {
            homeTripsInteractor.setRefreshHomeScreen(false)
            refresh()
        }
    }

    // Refreshing means refetching trips, and that fetch in turn decides whether offers are
    // reloaded.
    private fun refresh() = fetchHomeTripLiteListData()

    // --- sheet

    fun onBottomSheetStateChanged(state: BottomSheetState) {
        bottomSheetState = state
        // Scrolling inside the list is on only while the sheet is expanded; every other state
        // turns it off.
        if (state == BottomSheetState.EXPANDED) view?.enableRecyclerViewScroll() else view?.disableRecyclerViewScroll()
    }

    /** Sizes the half-expanded sheet to the cards that must show at once, at most 70% of the screen. */
    fun onLayoutCompleted() {
        // Copying view into a local gives one non-null reference for the whole calculation.
        val view = view ?: return
        val totalHeight = view.getTotalHeight()
        // A zero or negative total height skips the update rather than divide by it.
        if (totalHeight <= 0f) return
        // The number of items to measure comes from the chosen case. Example: a measured height of
        // 300 on a total of 2000 gives 0.15, which is kept as is.
        val ratio = view.getListItemsHeight(getExpandRatio().count) / totalHeight
        view.setBottomSheetExpandRatio(ratio.coerceAtMost(MAX_BOTTOM_SHEET_HEIGHT_PERCENTAGE))
    }

    // Cases are checked in priority order and the first hit wins. A list with both a trip card and
    // offer cards yields SPARK_NOW_WITH_TRIP_CARD; an empty list yields SPARK_NOW_ONLY.
    private fun getExpandRatio(): BottomSheetExpandRatio = when {
        listItems.any { it is ShimmerLoaderUiModel } -> BottomSheetExpandRatio.SHIMMER_LOADER
        listItems.any { it is TierOneListItemUiModel } -> BottomSheetExpandRatio.SPARK_NOW_WITH_ERROR
        listItems.any { it is TripSectionUiModel } -> BottomSheetExpandRatio.SPARK_NOW_WITH_TRIP_CARD
        listItems.any { it is AvailableOfferCardUIModel } -> BottomSheetExpandRatio.SPARK_NOW_WITH_OFFER_CARD
        listItems.any { it is OfferLoadingListItemUiModel } -> BottomSheetExpandRatio.SPARK_NOW_WITH_SEARCHING_OFFERS
        listItems.any { it is OfferForecastListItemUiModel } -> BottomSheetExpandRatio.SPARK_NOW_WITH_OFFER_FORECAST
        listItems.isNotEmpty() -> BottomSheetExpandRatio.SPARK_NOW_WITH_CAROUSEL
        else -> BottomSheetExpandRatio.SPARK_NOW_ONLY
    }

    private fun publishList() {
        // sorted() returns a new list, so listItems keeps its insertion order and the view never
        // shares it.
        view?.showList(listItems.sorted())
    }

    private companion object {
        /**
         * Event values matched in onNotificationReceived; handleTappedNotification maps push types
         * onto them.
         */
        const val CANCELLED_CHAIN_TRIP_EVENT = "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TRIP_EVENT"
        const val CANCELLED_CHAIN_TASK_EVENT = "NotificationType.NOTIFICATION_CANCELLED_CHAIN_TASK_EVENT"
    }
}
