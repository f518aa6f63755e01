/*
 * Presents the driver's home screen: trip cards, carousel, banners and cancellation sheets.
 * refreshDataFromServerIfAllowed fetches driver state, then booster status, and reaches the
 * trip-list fetch through handleBoosterReasonNone, or directly when boosters are off. The response
 * sets anyTripInProgress and rebuilds currentTrips before the view receives it. Every flow has a
 * Trip/TripLite variant and a ChainTrip/ChainTripLite variant, chosen by isChainingTrip().
 * Cancellation notifications fetch and match trips, store selectedTrip or selectedChainTrip with
 * rejectReasonCode, and ask the view for a location. They end in the
 * onCancelled...LocationReceived methods, which read that stored state.
 */
package com.miroro.sparkdriver.features.home

import android.location.Location
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.analytics.PostPickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.PrePickupCancellationAnalytics
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager
import com.miroro.sparkdriver.chaining.home.TripCardMapper
import com.miroro.sparkdriver.chaining.home.models.HomeChainingTripLiteResponse
import com.miroro.sparkdriver.chaining.prePickupCancel.mapper.PrePickupOrderCancelMapper
import com.miroro.sparkdriver.chaining.prePickupCancel.wrapper.PrepPickupCancellationResourceWrapper
import com.miroro.sparkdriver.chaining.repository.trip.interactor.CurrentChainTripInteractor
import com.miroro.sparkdriver.chaining.tripdetails.StartTripInteractor
import com.miroro.sparkdriver.chaining.tripdetails.TripStartResult
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.TaskLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.common.LocationError
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.trip.HomeTripLiteResponse
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.extensions.hasStarted
import com.miroro.sparkdriver.features.appRating.AppRatingInteractor
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager
import com.miroro.sparkdriver.features.healthcare.HealthInsuranceInteractor
import com.miroro.sparkdriver.features.home.wrapper.HomeTripsResourceWrapper
import com.miroro.sparkdriver.features.idVerification.common.DriverInquiryDataManager
import com.miroro.sparkdriver.features.idVerification.common.IdFlowProvider
import com.miroro.sparkdriver.features.notification.PushNotificationInteractor
import com.miroro.sparkdriver.util.LocationUtils
import com.miroro.sparkdriver.wrapper.ResourceWrapper
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.extensions.getColdChainReturnInstructions
import com.miroro.sparkdriver.extensions.isTripInPostCancellationState
import com.miroro.sparkdriver.extensions.reduceToCommaSeparatedItems
import com.miroro.sparkdriver.extensions.shouldShowHealthcareCard
import com.miroro.sparkdriver.features.home.ui.TripListItem
import com.miroro.sparkdriver.ui.ListHeader
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason
import com.miroro.sparkdriver.data.model.trip.TransitStatus
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.hasGoneThroughPickup
import com.miroro.sparkdriver.extensions.isInPostCancellationState
import java.util.Date
import com.miroro.sparkdriver.chaining.home.models.FeatureFlagUIModel
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import javax.inject.Inject
import com.miroro.sparkdriver.chaining.tripAmend.model.AmendNotificationData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_ONBOARDING_IN_PROGRESS
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_ONBOARDING_NEEDED
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_FAILED
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_IN_PROGRESS
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_IN_REVIEW
import com.miroro.sparkdriver.data.model.availability.realtime.BoosterDriverStatusReason.ID_VERIFICATION_NEEDED
import com.miroro.sparkdriver.data.model.availability.realtime.DriverBoosterOfferStatus
import com.miroro.sparkdriver.data.model.common.TripCancelledException
import com.miroro.sparkdriver.data.model.common.VersionException
import com.miroro.sparkdriver.extensions.anyTripInProgress
import com.miroro.sparkdriver.features.idVerification.common.IdFlowType
import com.miroro.sparkdriver.features.idVerification.common.PersonaIdOnboardingFlowType
import com.miroro.sparkdriver.data.model.ObjectAndPosition
import io.reactivex.functions.BiFunction
import com.miroro.sparkdriver.R
import io.reactivex.disposables.Disposable
import com.miroro.sparkdriver.analytics.BoosterOffersAnalyticsManager
import com.miroro.sparkdriver.analytics.LocationInfo
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.features.trips.frauddetection.FraudDetectionSourceEnum
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.extensions.matchesPostPickupCancelOrder
import com.miroro.sparkdriver.extensions.matchesPostPickupCancelTrip
import io.reactivex.rxkotlin.subscribeBy

private const val TAG = "HomeTripsPresenter"

private const val TIME_MASK = "h:mm a"

private const val FIRST_TRIP_POSITION = 1
private const val ERROR_LOG_DESC = "Error while accessing the fetchTripDetails"

/**
 * The primary constructor creates its own start-trip and open-details subjects. The secondary
 * constructor below takes them from the caller. The driver property is lateinit and read directly
 * by attachView and most fetches, so it must be assigned before the view is attached.
 */
class HomeTripsPresenter(
    private val interactor: HomeTripsInteractor,
    private val featureFlagProvider: FeatureFlagProvider,
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val tripLiteAnalyticsManager: TripLiteAnalyticsManager,
    private val postPickupCancellationAnalytics: PostPickupCancellationAnalytics,
    private val boosterOfferInteractor: BoosterOfferInteractor,
    private val healthInsuranceInteractor: HealthInsuranceInteractor,
    private val inquiryDataManager: DriverInquiryDataManager,
    private val idFlowProvider: IdFlowProvider,
    private val coldChainInteractor: ColdChainInteractor,
    private val appRatingInteractor: AppRatingInteractor,
    private val resourceWrapper: ResourceWrapper,
    private val tripCardMapper: TripCardMapper,
    val coldChainAnalyticsManager: ColdChainAnalyticsManager,
    private val locationUtils: LocationUtils,
    private val homeTripsResourceWrapper: HomeTripsResourceWrapper,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    private val prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    private val currentChainTripInteractor: CurrentChainTripInteractor,
    private val startTripInteractor: StartTripInteractor,
    private val pushNotificationInteractor: PushNotificationInteractor
) : BasePresenter<IHomeTripsView>(pushNotificationInteractor) {

    /**
     * FORCE_REFRESH_ON and the SHOW_PROGRESS_BAR values are the arguments given to
     * refreshDataFromServerIfAllowed and the trip-list fetches by the public refresh methods.
     */
    companion object {
        const val TRIP_DETAIL_FETCHING_ERROR_MESSAGE = "Error while accessing the fetchTripDetails"
        const val DRIVER_STATE_FETCHING_ERROR_MESSAGE = "Error on getting driver state"
        const val HEALTH_INSURANCE_FETCHING_ERROR_MESSAGE =
            "Error on loading driver's health care insurance status"
        const val CAROUSEL_CLICK_ERROR_MESSAGE = "Error in carousel card click listener"
        const val REMOTE_TRIP_DETAILS_FETCHING_ERROR_MESSAGE =
            "Error while accessing the fetchTripDetails"
        const val CLEAR_CURRENT_TRIP_ERROR_MESSAGE = "Error on clearing current trip"
        const val FORCE_REFRESH_ON = true
        const val SHOW_PROGRESS_BAR_ON = true
        const val SHOW_PROGRESS_BAR_OFF = false
        private const val CLASS_LOG_TAG = "HomeTripsPresenter"
        const val tag = "HomeTripsPresenter"
    }

    /**
     * Tracks whether showProgressBar(true) was the last call. Only showProgressBar changes it.
     * Fetches that call view?.showProgressBar() directly leave it untouched. shouldShowProgressBar
     * reads it to avoid showing twice, and continueRefreshingFlow passes it to the chaining fetch.
     */
    private var progressBarVisible = false
    /**
     * Written by each onCancelled...LocationReceived handler before it starts its cancellation
     * call; getUserCurrentLocation reads it.
     */
    private var location: Location? = null
    /**
     * True after handleOfferNotification saw more than zero offers. It is passed to
     * setupNoOfferView on every no-offer check.
     */
    private var isOfferAvailable = false
    /**
     * Copied from each trip-lite response, chaining or not; canSetAvailability reads it.
     */
    private var hasAvailabilityToday = false
    /**
     * Declared var so the secondary constructor can swap in caller-supplied subjects.
     * Every trip card is given this same subject, and a PublishSubject only delivers events
     * emitted after a subscriber attaches.
     */
    private var startTripObserver: PublishSubject<String> = PublishSubject.create()
    /**
     * Carries (id, flag) pairs from the trip cards. In chaining mode the id is a tripId and the
     * flag is the position flag for openChainingTripDetails. Otherwise the id is matched against
     * tripExternalId and the flag becomes tripPosition.
     */
    private var openTripDetailsObserver: PublishSubject<Pair<String, Boolean>> = PublishSubject.create()
    /**
     * Items last sent to showTripList. The prepare... methods rebuild it, and an empty response
     * clears it. handleOfferNotification uses its size as the trip count.
     */
    private var currentTrips: MutableList<IFlexible<*>> = ArrayList()
    /**
     * Public so the carousel can emit clicked positions. Each position indexes carouselCards as it
     * stands at click time.
     */
    val carouselCardClickObserver: PublishSubject<Int> = PublishSubject.create()
    /**
     * Copy of the last non-empty non-chaining trip list, null before the first one. An empty
     * response does not reset it. getSelectedTrip and navigateToTripDetails read it.
     */
    private var tripLiteList: List<TripLite>? = null
    /**
     * Kept in display order: the healthcare card at index 0, the other cards in the order they
     * were added.
     */
    private val carouselCards: MutableList<CarouselCardType> = ArrayList()
    /**
     * Replaced by every successful driver-state fetch and read directly by most methods; accessing
     * it before assignment throws.
     */
    lateinit var driver: Driver
    /**
     * Reason code of the cancellation being handled. It is set together with selectedTrip or
     * selectedChainTrip and read later by the location handlers and the analytics calls.
     */
    lateinit var rejectReasonCode: String

    /**
     * Assigned from fetched details on a non-chaining start tap, and by checkCanceledOrder and
     * checkCanceledTrip. The start flow and the post-pickup location handlers act on whatever it
     * holds.
     */
    lateinit var selectedTrip: Trip

    /**
     * Assigned by checkCanceledTripForChaining and onChainTripDetailsFetchedToAttemptCancellation.
     * onCancelledChainTripLocationReceived, onCancelledChainTaskLocationReceived and the chaining
     * OnTripStart checks read it.
     */
    lateinit var selectedChainTrip: ChainTrip

    /**
     * Assigned only by the two chaining subject handlers, from the cached chaining list.
     * startOrResumeTrip() reads it, so a card must have emitted first.
     */
    private lateinit var selectedChainingTripLite: ChainTripLite
    /**
     * Copy of the last non-empty chaining list. Navigation reads it in place of a local fetch, and
     * selection looks trips up in it by tripId.
     */
    private var chainingTripLiteList: List<ChainTripLite>? = null

    /**
     * Recomputed from each trip-lite response before any card is built, because the card mappers
     * and the rating prompt check read it.
     */
    var anyTripInProgress = false
        private set
    /**
     * Lets callers check before touching selectedTrip, whose access throws while it is unassigned.
     */
    internal val hasSelectedTrip: Boolean
        get() = this::selectedTrip.isInitialized
    /**
     * Set when an active driver's booster status is ID_VERIFICATION_FAILED, so the next
     * getFreshDriverState call receives true. It resets to false only after a successful fetch.
     */
    private var clearDriverCache = false

    /**
     * The latest location a cancellation handler received.
     */
    private fun getUserCurrentLocation(): Location = requireNotNull(location)

    /**
     * Call this before attachView. The handlers subscribe to whichever subject the field holds at
     * that moment, while cards built later receive the new subject.
     */
    fun setOpenTripDetailsObserver(openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>) {
        this.openTripDetailsObserver = openTripDetailsObserver
    }

    /**
     * Same rule as setOpenTripDetailsObserver. The OnTripStart checks also subscribe to the
     * subject held at the time of their call.
     */
    fun setStartTripObserver(startTripObserver: PublishSubject<String>) {
        this.startTripObserver = startTripObserver
    }

    // Lets the caller supply the subjects used for starting trips and opening trip details.
    constructor(
        interactor: HomeTripsInteractor,
        tripAnalyticsManager: TripAnalyticsManager,
        tripLiteAnalyticsManager: TripLiteAnalyticsManager,
        featureFlagProvider: FeatureFlagProvider,
        startTripObserver: PublishSubject<String>,
        openTripDetailsObserver: PublishSubject<Pair<String, Boolean>>,
        postPickupCancellationAnalytics: PostPickupCancellationAnalytics,
        boosterOfferInteractor: BoosterOfferInteractor,
        healthInsuranceInteractor: HealthInsuranceInteractor,
        inquiryDataManager: DriverInquiryDataManager,
        idFlowProvider: IdFlowProvider,
        coldChainInteractor: ColdChainInteractor,
        appRatingInteractor: AppRatingInteractor,
        resourceWrapper: ResourceWrapper,
        tripCardMapper: TripCardMapper,
        coldChainAnalyticsManager: ColdChainAnalyticsManager,
        locationUtils: LocationUtils,
        homeTripsResourceWrapper: HomeTripsResourceWrapper,
        prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
        prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
        prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
        currentChainTripInteractor: CurrentChainTripInteractor,
        startTripInteractor: StartTripInteractor,
        pushNotificationInteractor: PushNotificationInteractor
    ) : this(
        interactor,
        featureFlagProvider,
        tripAnalyticsManager,
        tripLiteAnalyticsManager,
        postPickupCancellationAnalytics,
        boosterOfferInteractor,
        healthInsuranceInteractor,
        inquiryDataManager,
        idFlowProvider,
        coldChainInteractor,
        appRatingInteractor,
        resourceWrapper,
        tripCardMapper,
        coldChainAnalyticsManager,
        locationUtils,
        homeTripsResourceWrapper,
        prePickupOrderCancelMapper,
        prePickupCancellationAnalytics,
        prepPickupCancellationResourceWrapper,
        currentChainTripInteractor,
        startTripInteractor,
        pushNotificationInteractor
    ) {
        // The body runs after the primary constructor's property initializers, so these
        // assignments replace the subjects created at the declarations.
        this.startTripObserver = startTripObserver
        this.openTripDetailsObserver = openTripDetailsObserver
    }

    /**
     * super.attachView runs first so that view is available to the calls below. The chaining flag
     * is read once here, so the subject handlers match the mode at attach time.
     */
    override fun attachView(view: IHomeTripsView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        if (isChainingTrip()) {
            setupStartChainingTripChangedEvent()
            setupChainingTripDetailsChangedEvent()
        } else {
            setupStartTripChangedEvent()
            setupTripDetailsChangedEvent()
        }
        checkAppUpdate()
        // From here on the calls read driver directly, some even without a view, so driver must
        // already be assigned.
        fillDriverInfo()
        updateUnreadNotificationCount()
        shouldShowAvailability()
        shouldShowEarnings()
        checkToShowDriverAddVehicleNotificationView()
        checkToShowHeatMapProximityNotificationView()
        // The carousel subscription starts after the add-vehicle and heat-map cards may have been
        // added, so positions it receives refer to the list as it then stands.
        autoDispose(setUpCardCarouselClickListener())
        // The healthcare status arrives asynchronously. If it qualifies, its card is inserted at
        // index 0 and shifts every other card's position by one.
        loadHealthcareInsuranceData()
    }

    /**
     * Non-chaining variant: it fetches the full trip details. When an order with orderId is among
     * the delivery tasks, it logs the analytics event and shows the alert through
     * ColdChainExpiryAlertShower.
     */
    private fun checkOrderForColChainExpiryAlert(
        tripLite: HomeTripLiteResponse,
        tripId: String, orderId: String,
        expiryTime: Long
    ) {
        onMatchingOrderFoundInExpirableState(tripLite, tripId, orderId) {
            ColdChainExpiryAlertShower(expiryTime, this, tripId, orderId).invoke()
        }
    }

    /**
     * Chaining variant: it shows the alert through ColdChainExpiryAlertDisplayer, without the
     * analytics call, when any notified task is in post-cancellation state.
     */
    private fun checkOrderForColChainExpiryAlert(
        tripLite: HomeChainingTripLiteResponse,
        tripId: String, taskData: List<TaskData>,
        expiryTime: Long
    ) {
        onMatchingOrderFoundInExpirableState(tripLite, tripId, taskData) {
            ColdChainExpiryAlertDisplayer(expiryTime, this).invoke()
        }
    }

    /**
     * Matches tripId case-insensitively against the fetched list ("AB12" matches "ab12"), then
     * fetches details by the matched trip's tripExternalId. The callback runs when any delivery
     * task has the given orderId. A trip missing from the list means no fetch and no callback.
     */
    private fun onMatchingOrderFoundInExpirableState(
        homeTripLiteResponse: HomeTripLiteResponse,
        tripId: String,
        orderId: String, callback: () -> Unit
    ) {
        homeTripLiteResponse.trips.find { it.tripId.equals(tripId, ignoreCase = true) }?.let {
            getTripDetails(it.tripExternalId) { trip ->
                if (trip.deliveryTasks.any { order -> order.orderId == orderId }) {
                    callback()
                }
            }
        }
    }

    /**
     * Returns early when tripId is not in the list. Otherwise it fetches the chain trip by the
     * passed tripId and runs callback once if anyTaskInCancellationState finds any match.
     */
    private fun onMatchingOrderFoundInExpirableState(
        homeChainingTripLiteResponse: HomeChainingTripLiteResponse,
        tripId: String,
        taskDatas: List<TaskData>, callback: () -> Unit
    ) {
        homeChainingTripLiteResponse.trips.find { it.tripId.equals(tripId, ignoreCase = true) } ?: return
        getChainTripDetails(tripId) { trip: ChainTrip ->
            if (anyTaskInCancellationState(trip, taskDatas)) {
                callback()
            }
        }
    }

    /**
     * Acts only on COLD_CHAIN_EXPIRY_ALERT notifications that carry both an orderId and an expiry
     * time. The type comparison is case-sensitive, and fetch errors are ignored.
     */
    fun determineColdChainExpiryAlertNotification(
        type: String,
        tripId: String,
        orderId: String?,
        coldChainExpiryTime: Long?
    ) {
        if (orderId != null && coldChainExpiryTime != null &&
            type.contentEquals(NotificationType.COLD_CHAIN_EXPIRY_ALERT.name)
        ) {
            fetchHomeTripLiteData(
                onSuccess = { checkOrderForColChainExpiryAlert(it, tripId, orderId, coldChainExpiryTime) },
                onError = {}
            )
        }
    }

    /**
     * Chaining counterpart for COLD_CHAIN_NUDGE notifications. It needs a non-empty taskData list
     * and an expiry time; every other type is ignored.
     */
    fun determineColdChainExpiryAlertNotification(
        type: String,
        tripId: String,
        taskData: List<TaskData>,
        coldChainExpiryTime: Long?
    ) {
        if (taskData.isNotEmpty() && coldChainExpiryTime != null &&
            type.contentEquals(NotificationType.COLD_CHAIN_NUDGE.name)
        ) {
            fetchHomeChainingTripLiteData(
                onSuccess = { checkOrderForColChainExpiryAlert(it, tripId, taskData, coldChainExpiryTime) },
                onError = {}
            )
        }
    }

    /**
     * Acts only when the trip id and the order id array are both non-null and non-empty. Inside
     * run, this refers to the trip id.
     */
    fun handleOrderCancellation(cancelledTripId: String?, orderIds: Array<out String?>?) {
        cancelledTripId?.takeIf { it.isNotEmpty() }?.run {
            orderIds?.takeIf { it.isNotEmpty() }?.let {
                verifyCancelledTripOrTaskDetails(this, it)
            }
        }
    }

    /**
     * Shows one bottom sheet, for the first task whose orderId is in cancelledOrderIds, however
     * many tasks match. Null tasks or no match shows nothing. The sheet takes the display id,
     * while the view receives the plain trip id.
     */
    private fun handleOrderCancellation(
        tasks: List<TaskLite>?,
        cancelledTripDisplayId: String,
        cancelledOrderIds: Array<out String?>,
        tripId: String
    ) {
        tasks?.find { cancelledOrderIds.contains(it.orderId) }?.let {
            view?.showOrderCanceledBottomSheet(
                prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(displayId = cancelledTripDisplayId),
                tripId
            )
        }
    }

    /**
     * In chaining mode the location is not used; the non-chaining path needs it for the
     * mock-location check and the ETA request.
     */
    fun startOrResumeTrip(location: Location) {
        if (isChainingTrip())
            startOrResumeTrip()
        else{
            startOrResumeNormalTrip(location)
        }
    }

    /**
     * Reads selectedChainingTripLite, which a card emission must have set first. A null
     * tripStartValidationEnabled counts as false. A successful check goes to
     * handleLocationAndEtaCheckResponse, which hides the progress bar itself.
     */
    fun startOrResumeTrip() {
        val isTripStartValidationEnabled =
            selectedChainingTripLite.tripMetaData.tripStartValidationEnabled == true
        autoDispose(
            applySchedulers(
                startTripInteractor.checkLocationAndEtaForTrip(
                    selectedChainingTripLite.tripId,
                    isTripStartValidationEnabled,
                    selectedChainingTripLite.hasStarted(),
                    SourceScreen.HOME
                )
            ).subscribe({ result: TripStartResult ->
                handleLocationAndEtaCheckResponse(selectedChainingTripLite, result)
            }, { e ->
                view?.hideProgressBar()
                // The progress bar is hidden on every error. Only a LocationError leads to a
                // location request; any other failure is just logged.
                if (e is LocationError) {
                    view?.askForLocation(e)
                } else {
                    logger.printErrorLog("HomeTripsPresenter", e, "Error in start trip")
                }
            })
        )
    }

    /**
     * The healthcare card goes to the front; others are appended. Example: [HEATMAP] plus
     * ADD_DRIVER_VEHICLE gives [HEATMAP, ADD_DRIVER_VEHICLE]. Adding HEALTHCARE_INSURANCE then
     * gives [HEALTHCARE_INSURANCE, HEATMAP, ADD_DRIVER_VEHICLE].
     */
    private fun addCardToCarouselCardList(cardType: CarouselCardType) {
        if (cardType == CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE) {
            carouselCards.add(0, cardType)
        } else {
            carouselCards.add(cardType)
        }
        // The whole list is resent each time, together with the shared click subject.
        view?.updateCarouselCards(carouselCards, carouselCardClickObserver)
    }

    private fun addChainTripListItem(trip: ChainTripLite, header: ListHeader, isFirstTrip: Boolean = false) {
        currentTrips.add(TripListItem(getChainTripCardUiModel(trip, isFirstTrip), header))
    }

    /**
     * A status for which shouldShowHealthcareCard is false adds nothing. No check for an existing
     * card is made, so every qualifying call inserts one more at index 0.
     */
    fun addHealthcareCard(healthCareDocUploadStatus: HealthCareDocUploadStatus?) {
        if (healthCareDocUploadStatus.shouldShowHealthcareCard()) {
            addCardToCarouselCardList(CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE)
        }
    }

    /**
     * isFirstTrip reaches the mapper as its first-card flag. The prepare method passes true only
     * for the leading card.
     */
    private fun addTripListItem(trip: TripLite, header: ListHeader, isFirstTrip: Boolean = false) {
        currentTrips.add(TripListItem(getTripCardUiModel(trip, isFirstTrip), header))
    }

    /**
     * True when any stop, activity and task id of the trip matches a TaskData whose activity is in
     * post-cancellation state. Example: TaskData(stopId S1, activityId A2, taskId T3) counts only
     * if stop S1 has activity A2 listing T3 and A2 is in that state.
     */
    private fun anyTaskInCancellationState(tripDetails: ChainTrip, taskDatas: List<TaskData>): Boolean {
        return tripDetails.stops.any { stop ->
            stop.activities.any { activity ->
                activity.taskIds.any { taskId ->
                    getTaskInPostCancellationStateForChaining(taskDatas, stop, activity, taskId) != null
                }
            }
        }
    }

    /**
     * True only when the driver has no availability today and on-demand offers are off. For
     * example, hasAvailabilityToday=false with the flag off gives true; either one set gives
     * false.
     */
    private fun canSetAvailability(): Boolean {
        return !hasAvailabilityToday && !featureFlagProvider.isOnDemandOffersEnabled
    }

    /**
     * An empty list does nothing. Otherwise analytics run first, then a location request whose
     * answer arrives in onCancelledTaskLocationReceived, then the sheet listing the order ids
     * joined by reduceToCommaSeparatedItems.
     */
    private fun cancelTaskPostPickUp(cancelledTasks: List<Task>, cancelledTrip: Trip) {
        if (cancelledTasks.isNotEmpty()) {
            postPickupCancellationAnalytics.showCancelledTaskBottomSheet(cancelledTrip, cancelledTasks, rejectReasonCode)
            view?.askForLocationForCancelledTasks(cancelledTrip, cancelledTasks)
            view?.showOrderCanceledBottomSheetPostPickup(cancelledTrip, cancelledTasks.map {
                it.orderId }.reduceToCommaSeparatedItems(resourceWrapper))
        }
    }

    /**
     * Return instructions are limited to the cancelled task ids. The location answer is expected
     * in onCancelledChainTaskLocationReceived, together with these tasks and reasonCode.
     */
    private fun cancelTaskPostPickUpChaining(cancelledTasks: List<TaskData>, cancelledTrip: ChainTrip, reasonCode: String) {
        if (cancelledTasks.isNotEmpty()) {
            val coldChainReturnInstructions = cancelledTrip.getColdChainReturnInstructions(getCancelledTaskIds(cancelledTasks))
            view?.askForLocationForCancelledChainTasks(cancelledTrip.tripId, cancelledTasks, reasonCode)
            view?.showOrderCanceledBottomSheetPostPickupChaining(cancelledTasks.map {
                it.orderId}.reduceToCommaSeparatedItems(resourceWrapper), coldChainReturnInstructions)
        }
    }

    /**
     * Whole-trip cancellation: the return instructions cover the full trip. The location answer
     * goes to onCancelledChainTripLocationReceived, which acts on selectedChainTrip.
     */
    private fun cancelTripPostPickUpChaining(cancelledTrip: ChainTrip, reasonCode: String) {
        val coldChainReturnInstructions = cancelledTrip.getColdChainReturnInstructions()
        view?.askForLocationForCancelledChainTrip(cancelledTrip, reasonCode)
        view?.showTripCanceledBottomSheetPostPickupChaining(cancelledTrip.tripMetaData.displayId,
            reasonCode, coldChainReturnInstructions)
    }

    /**
     * The analytics call runs before the lookup, even when no trip matches. Inside the callback,
     * selectedTrip and rejectReasonCode are assigned before filtering, because
     * checkOrderIdAndTaskPostCancellationState reads both of them.
     */
    private fun checkCanceledOrder(homeTripLiteResponse: HomeTripLiteResponse, canceledTripId: String,
                                   orderIds: List<String>, reasonCode: String) {
        postPickupCancellationAnalytics.checkCanceledOrder(canceledTripId, orderIds, reasonCode)

        homeTripLiteResponse.trips.find { it.tripId.equals(canceledTripId, true) }?.let {
            getTripDetails(it.tripExternalId) { trip ->
                selectedTrip = trip
                rejectReasonCode = reasonCode
                // Keeps only tasks whose orderId is listed and whose state is post-cancellation.
                // For example, orderIds [o1, o2] with only o1's task in that state leaves one
                // task.
                val cancelledTasks = selectedTrip.deliveryTasks.filter { task ->
                    this.checkOrderIdAndTaskPostCancellationState(orderIds, task)
                }
                cancelTaskPostPickUp(cancelledTasks, trip)
            }
        }
    }

    /**
     * The trip match is case-insensitive. The matched trip's own tripId is then fetched, and the
     * cancellation attempt continues in onChainTripDetailsFetchedToAttemptCancellation.
     */
    private fun checkCanceledOrderForChaining(homeTripLiteResponse: HomeChainingTripLiteResponse, canceledTripId: String,
                                              tasks: List<TaskData>, reasonCode: String) {
        homeTripLiteResponse.trips.find { it.tripId.equals(canceledTripId, true) }?.let {
            getChainTripDetailstoAttemptCancellation(it.tripId, tasks, reasonCode)
        }
    }

    /**
     * selectedTrip and rejectReasonCode are stored before the location request, so
     * onCancelledTripLocationReceived can use them. A trip not in post-cancellation state gets
     * only the analytics check.
     */
    private fun checkCanceledTrip(homeTripLiteResponse: HomeTripLiteResponse, canceledTripId: String, reasonCode: String) {
        postPickupCancellationAnalytics.checkCanceledTrip(canceledTripId, reasonCode)

        homeTripLiteResponse.trips.find { it.tripId.equals(canceledTripId, true) }?.let {
            getTripDetails(it.tripExternalId) { trip ->
                selectedTrip = trip
                rejectReasonCode = reasonCode
                postPickupCancellationAnalytics.checkTripPostCancellationState(trip, reasonCode)
                if (selectedTrip.isTripInPostCancellationState()) {
                    postPickupCancellationAnalytics.showCancelledTripBottomSheet(trip, reasonCode)
                    view?.askForLocationForCancelledTrip(trip)
                    view?.showTripCanceledBottomSheetPostPickup(selectedTrip)
                }
            }
        }
    }

    /**
     * Stores the trip and reason code for every matched trip, but shows the sheet and asks for a
     * location only once the trip has gone through pickup.
     */
    private fun checkCanceledTripForChaining(
        homeTripLiteResponse: HomeChainingTripLiteResponse,
        canceledTripId: String,
        reason: String
    ) {
        homeTripLiteResponse.trips.firstOrNull { trip -> trip.tripId.equals(canceledTripId, true) }?.let {
            getChainTripDetails(it.tripId) { chainTrip ->
                selectedChainTrip = chainTrip
                rejectReasonCode = reason
                if (selectedChainTrip.hasGoneThroughPickup()) {
                    cancelTripPostPickUpChaining(
                        cancelledTrip = chainTrip,
                        reasonCode = reason
                    )
                }
            }
        }
    }

    /**
     * Reads driver directly, so it needs driver assigned even when no view is attached.
     */
    private fun checkCompanyAlert() {
        val companyAlertConfig = interactor.getCompanyAlertConfig()
        view?.setupCompanyAlertView(driver, companyAlertConfig)
    }

    /**
     * TOO_EARLY opens the dialog and hides the progress bar; any other transit status starts the
     * trip. A failed ETA request goes to handleEtaValidationError instead.
     */
    private fun checkEtaAndStartTrip(location: Location) {
        autoDispose(applySchedulers(interactor.getEta(selectedTrip, location)).subscribe(
            /* onSuccess = */ { estimatedArrivalTime ->
                val estimatedArrivalTimeResponse = estimatedArrivalTime.estimatedArrivalTimeResponse
                val isTooEarly = estimatedArrivalTimeResponse.transitStatus == TransitStatus.TOO_EARLY
                if (isTooEarly) {
                    view?.openTooEarlyDialog(estimatedArrivalTimeResponse, selectedTrip)
                    view?.hideProgressBar()
                } else if (!isTooEarly) {
                    startTripNonAssociate(location)
                }
            },
            /* onError = */ { _ ->
                handleEtaValidationError(location)
            }
        ))
    }

    /**
     * True when the current time is at or after timeUntil. A timeUntil of 0 is always treated as
     * passed.
     */
    private fun checkForTimePassed(timeUntil: Long): Boolean {
        return System.currentTimeMillis() >= timeUntil
    }

    /**
     * Called right after each trip-list response is handled, so it sees the anyTripInProgress just
     * computed. A trip in progress blocks the prompt.
     */
    private fun checkIfAppReviewIsNeeded() {
        if (!anyTripInProgress && appRatingInteractor.isAppReviewNeeded()) {
            view?.startReviewFlow()
        }
    }

    /**
     * A selectedTrip that has already started is resumed through setCurrentTrip rather than
     * started again.
     */
    private fun checkIfNeedStartTrip(location: Location) {
        if (selectedTrip.hasStarted()) {
            logger.printLog(TAG, "Trip: ${selectedTrip.tripId} has already been started")
            // trip is already started by another session
            resumeTripStartedAnotherSession()
            return
        }

        logger.printLog(TAG, "Trip: ${selectedTrip.tripId} needs to be started")
        // trip has not been started yet
        startTripAccordingToDriver(selectedTrip, location)
    }

    /**
     * Shown on every check until onMandatoryRestOkClicked sets the flag. After that it stays
     * hidden until handleBoosterReasonNone or the Prop22-ineligible branch clears the flag again.
     */
    private fun checkIfNeedToShowMandatoryRestBottomSheet(tillTime: Long) {
        if (!boosterOfferInteractor.isRestTimeMessageShown()) {
            view?.showMandatoryRestBottomSheet(tillTime.formatTo("h:mm a"))
            boosterOfferInteractor.logForcedOfflineAlertDisplayed(Date(tillTime).toString())
        }
    }

    /**
     * Only a tripId match with the current trip already started goes straight to the trip flow.
     * Anything else, including a started current trip with a different id, falls through to
     * checkIfNeedStartTrip.
     */
    private fun checkIfSelectedTripIsTheSameAsTripInProgress(currentTrip: Trip, location: Location) {
        if (selectedTrip.tripId == currentTrip.tripId && currentTrip.hasStarted()) {
            // Selected trip is the one in progress(started) so continue with the flow to show the current trip info
            goToTripFlow()
        } else {
            // Selected trip is not the one in progress so check for other scenarios.
            checkIfNeedStartTrip(location)
        }
    }

    /**
     * Analytics run only for tasks whose orderId is listed. An unlisted task returns false without
     * logging, so this doubles as the filter predicate.
     */
    private fun checkOrderIdAndTaskPostCancellationState(orderIds: List<String>, task: Task): Boolean {
        if (orderIds.contains(task.orderId)) {
            postPickupCancellationAnalytics.checkTaskPostCancellationState(
                trip = selectedTrip,
                task = task,
                reasonCode = rejectReasonCode
            )
            return task.isInPostCancellationState()
        }
        return false
    }

    /**
     * Needs a freelancer driver without a configured vehicle and the vehicle-info flag on.
     */
    private fun checkToShowDriverAddVehicleNotificationView() {
        if (driver.isFreelancer && !driver.hasVehicleConfigured && featureFlagProvider.isVehicleInfoEnabled) {
            addCardToCarouselCardList(CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE)
        }
    }

    /**
     * For freelancers with the heat-map flag, this shows the My Zone button and adds the heat-map
     * card.
     */
    private fun checkToShowHeatMapProximityNotificationView() {
        if (driver.isFreelancer && featureFlagProvider.isHeatMapEnabled) {
            view?.showMyZoneButton()
            addCardToCarouselCardList(CarouselCardType.CARD_TYPE_HEATMAP_NOTIFICATION)
        }
    }

    /**
     * Called after booster checks allow it. The chaining branch ignores both arguments and uses
     * progressBarVisible; only the non-chaining fetch receives them.
     */
    private fun continueRefreshingFlow(forceRefreshData: Boolean = true,
                                       showProgressBar: Boolean = true) {
        checkCompanyAlert()
        if (isChainingTrip()) {
            fetchChainingTripLiteList(progressBarVisible)
        } else {
            fetchTripLiteList(
                refreshData = forceRefreshData,
                showProgressBar = showProgressBar
            )
        }
    }

    /**
     * Checks run in order: document or payment expiry first, then Prop22 ineligibility. Any other
     * reason goes to the ID flow chosen by idFlowProvider.
     */
    private fun determineActionBasedOnBoosterStatus() {
        val reason = BoosterDriverStatusReason.getByValue(boosterOfferInteractor.getDriverBoosterStatusReason())
        when {
            isDocumentOrPaymentExpired(reason) -> view?.navigateToDocumentValidationWebPage()
            reason == BoosterDriverStatusReason.PROP22_INELIGIBLE -> view?.navigateToTrainingCertification()
            else -> handleIdVerificationNavigation(idFlowProvider.getFlowByReason(reason))
        }
    }

    /**
     * Only spark freelancers request the offer count. Errors are logged, and the offer
     * notification stays as it was.
     */
    private fun fetchAvailableOffersCountData() {
        if (driver.isSparkFreelancer) {
            autoDispose(applySchedulers(interactor.fetchAvailableOffersCount(driver)).subscribe(
                { availableOffersCount -> handleOfferNotification(availableOffersCount.availableOffersToAccept) },
                { logger.printErrorLog(TAG, it) }
            ))
        }
    }

    /**
     * Reached only for chaining trips that are not in progress. On success the fetched details are
     * not read; the pair goes to openChainingTripDetails. A TripCancelledException marks the trip
     * completed and shows the cancelled sheet with tripStarted false.
     */
    private fun fetchChainingTripDetailsLite(tripIdAndPosition: Pair<String, Boolean>) {
        // The trip id in the pair selects what the interactor fetches; it is passed to the error
        // handler as well.
        autoDispose(applySchedulers(interactor.fetchChainingTripDetailsLite(tripIdAndPosition.first))
                .doOnSubscribe { showProgressBar(true) }
                .doFinally { showProgressBar(false) }
                .subscribe(
                        { openChainingTripDetails(tripIdAndPosition) },
                        { error -> handleTripDetailsFetchError(error, tripIdAndPosition.first, false) }
                ))
    }

    private fun fetchChainingTripLiteList(showProgressBarForChainingTrips: Boolean) {
        // The progress bar is cleared and the booster view re-enabled in doFinally, on success, on
        // error and on disposal, as fetchTripLiteList does.
        autoDispose(applySchedulers(interactor.fetchHomeChainingTripLiteData(driver))
                .doOnSubscribe { shouldShowProgressBar(showProgressBarForChainingTrips) }
                .doFinally { showProgressBar(false); view?.enableBoosterView() }
                .doOnSuccess { homeChainingTripLiteResponse ->
                    if (homeChainingTripLiteResponse.trips.isEmpty()) {
                        // doOnSuccess runs before the subscriber below, so in chaining mode the
                        // offer lookup starts before the list is handled. fetchTripLiteList uses
                        // doAfterSuccess instead.
                        fetchAvailableOffersNotification()
                    }
                }
                .subscribe(
                        { homeChainingTripLiteResponse: HomeChainingTripLiteResponse ->
                            setRefreshHomeScreen(false)
                            handleChainingTripLiteResponse(homeChainingTripLiteResponse)
                        },
                        { error ->
                            showHomeEmptyView()
                            // On failure the list is cleared and the no-offer view is shown as if
                            // there were no trips.
                            logger.printErrorLog(TAG, error)
                        }
                ))
    }

    /**
     * Used when the next slot call is not yet due. A failure only tells the view the booster info
     * was not updated, and the trip list is not fetched on that path.
     */
    private fun fetchDriverBoosterOffersStatus() {
        boosterOfferInteractor.getDriverBoosterOfferStatus()
            .applySchedulers()
            .subscribe(
                this::handleFetchBoosterOfferSuccess,
                {
                    view?.notifyBoosterOfferInfoUpdated(false)
                }
            ).autoDispose()
    }

    /**
     * With boosters off, the flow goes straight to the company alert and trip list. Otherwise
     * slots are fetched once getBoosterOfferNextCall has passed, and getDriverBoosterOfferStatus
     * is used before that. Both paths end in handleFetchBoosterOfferSuccess.
     */
    private fun fetchDriverBoosterSlots() {
        if (isBoosterOfferEnabled()) {
            if (checkForTimePassed(boosterOfferInteractor.getBoosterOfferNextCall())) {
                boosterOfferInteractor.fetchDriverBoosterOfferSlots()
                    .applySchedulers()
                    .subscribe(
                        { handleFetchBoosterOfferSuccess(it.driverStatus) },
                        {
                            showProgressBar(false)
                            view?.notifyBoosterOfferInfoUpdated(false)
                        }
                    ).autoDispose()
            } else {
                fetchDriverBoosterOffersStatus()
            }
        } else {
            logger.printLog("HomeTripsPresenter", "Booster offer is not available.")
            continueRefreshingFlow()
        }
    }

    /**
     * Unlike fetchChainingTripLiteList, this goes through fetchChainingTripLiteData, drives the
     * view's progress bar directly and hands the response to the caller. On error the caller's
     * onError runs, then showProgressBar(false) resets progressBarVisible.
     */
    private fun fetchHomeChainingTripLiteData(
        forceRefresh: Boolean = true,
        onSuccess: (response: HomeChainingTripLiteResponse) -> Unit,
        onError: () -> Unit
    ) {
        interactor.fetchChainingTripLiteData(forceRefresh)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                { response ->
                    onSuccess.invoke(response)
                },
                {
                    onError.invoke()
                    showProgressBar(false)
                }
            ).autoDispose()
    }

    /**
     * refresh defaults to false, so the cancellation and alert checks read trips through
     * fetchTrips without asking for a refresh. handleRefreshHomeNotification passes true.
     */
    private fun fetchHomeTripLiteData(
        refresh: Boolean = false,
        onSuccess: (response: HomeTripLiteResponse) -> Unit,
        onError: () -> Unit
    ) {
        interactor.fetchTrips(refresh, driver)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                { response ->
                    onSuccess.invoke(response)
                },
                {
                    onError.invoke()
                    showProgressBar(false)
                }
            ).autoDispose()
    }

    /**
     * Both outcomes, and disposal, end in doFinally, which hides the progress bar and re-enables
     * the booster view. The empty-trips offer lookup runs after the subscriber has handled the
     * response.
     */
    private fun fetchTripLiteList(
        refreshData: Boolean = false,
        showProgressBar: Boolean
    ) {
        interactor.fetchHomeTripLiteData(refreshData, driver)
            .applySchedulers()
            .doOnSubscribe {
                shouldShowProgressBar(showProgressBar)
            }
            .doFinally {
                showProgressBar(false)
                view?.enableBoosterView()
            }
            .doAfterSuccess {
                // With no trips to show, look for available offers instead
                if (it.trips.isEmpty()) {
                    fetchAvailableOffersNotification()
                }
            }
            .subscribe(
                {
                    setRefreshHomeScreen(false)
                    handleTripLiteResponse(it)
                },
                {
                    showHomeEmptyView()
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        it
                    )
                }
            ).autoDispose()
    }

    /**
     * Does nothing without an attached view.
     */
    private fun fillDriverInfo() = view?.let { view ->
        view.setWelcomeText(driver.preferredFirstName())
    }

    /**
     * Collects only the task ids, in order. For example, tasks with ids t1 and t2 give [t1, t2].
     */
    private fun getCancelledTaskIds(cancelledTasks: List<TaskData>): MutableList<String> {
        val cancelledTaskIds = mutableListOf<String>()
        cancelledTasks.forEach {
            cancelledTaskIds.add(it.taskId)
        }
        return cancelledTaskIds
    }

    /**
     * Inside run, deliveryTasks, displayTripId and hasStarted() belong to the matched TripLite.
     * Non-null cancelledOrderIds means an order cancellation. Null means the whole trip, with the
     * message chosen by whether that trip had started.
     */
    private fun getCancelledTripDetails(homeTripLiteResponse: HomeTripLiteResponse, canceledTripId: String, cancelledOrderIds: Array<out String?>? = null) {
        homeTripLiteResponse.trips.firstOrNull { it.tripId.equals(canceledTripId, true) }?.run {
            if (cancelledOrderIds != null) {
                handleOrderCancellation(this.deliveryTasks, this.displayTripId, cancelledOrderIds, canceledTripId)
            } else {
                val topic = prepPickupCancellationResourceWrapper.getTripCancelledMessage(hasStarted())
                view?.showTripCanceledBottomSheet(topic, canceledTripId)
            }
        }
    }

    /**
     * Flags are read from featureFlagProvider on every call, so a flag change shows at the next
     * list build. Every card receives the same two subjects.
     */
    private fun getChainTripCardUiModel(tripData: ChainTripLite, isFirstTrip: Boolean): TripCardUiModel {
        return tripCardMapper.getChainingTripCardUIModel(
            trip = tripData,
            anyTripInProgress = anyTripInProgress,
            isFirstCard = isFirstTrip,
            featureFlags = FeatureFlagUIModel(
                isRandomStartEnabled = featureFlagProvider.isRandomStartEnabled,
                isOfferPriceEnabled = featureFlagProvider.isOfferPriceEnabled,
                shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
                isColdChainTagEnabled = featureFlagProvider.isColdChainAwarenessEnabled,
                isAptTagEnabled = featureFlagProvider.isAptTagEnabled,
                isBulkyItemTagEnabled = featureFlagProvider.isBillableWeightEnabled
            ),
            startTripObserver = startTripObserver,
            openTripDetailsObserver = openTripDetailsObserver
        )
    }

    /**
     * The fetched trip goes to onChainTripDetailsFetchedToAttemptCancellation. Errors are logged
     * and show the generic snack bar, and the progress state is reset either way.
     */
    private fun getChainTripDetailstoAttemptCancellation(
        tripId: String,
        tasks: List<TaskData>,
        cancellationReasonCode: String
    ) {
        val disposable = interactor
            .fetchChainingTripDetails(tripId)
            .applySchedulers()
            .doOnSubscribe {
                showProgressBar(true)
            }
            .doFinally {
                showProgressBar(false)
            }
            .subscribe(
                { trip ->
                    onChainTripDetailsFetchedToAttemptCancellation(
                        trip,
                        tripId,
                        tasks,
                        cancellationReasonCode
                    )
                },
                { error ->
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        error,
                        "Error while accessing the fetchTripDetails"
                    )
                    view?.showGenericErrorSnackBar()
                }
            )
        autoDispose(disposable)
    }

    /**
     * Tracks the progress bar through showProgressBar, unlike getTripDetails, which calls the view
     * directly. onChainTripFetched runs only on success.
     */
    private fun getChainTripDetails(tripId: String, onChainTripFetched: (ChainTrip) -> Unit) {
        val disposable = interactor
            .fetchChainingTripDetails(tripId)
            .applySchedulers()
            .doOnSubscribe {
                showProgressBar(true)
            }
            .doFinally {
                showProgressBar(false)
            }
            .subscribe(
                onChainTripFetched,
                { error ->
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        error,
                        "Error while accessing the fetchTripDetails"
                    )
                    view?.showGenericErrorSnackBar()
                }
            )
        autoDispose(disposable)
    }

    /**
     * Uses the in-memory list from the last non-empty chaining response when there is one,
     * otherwise fetchLocalTripList.
     */
    private fun getChainingTripListForNavigation(): Single<List<ChainTripLite>> {
        return chainingTripLiteList?.let {
            Single.just(it)
        } ?: run {
            interactor.fetchLocalTripList()
        }
    }

    /**
     * Null when no chaining list has been built yet or the id is absent. Ids are compared exactly
     * here, unlike the case-insensitive cancellation lookups.
     */
    private fun getSelectedChainingTrip(tripId: String): ChainTripLite? {
        return chainingTripLiteList?.firstOrNull { it.tripId == tripId }
    }

    /**
     * isLastIndex is passed on as isFirstCard. This mapper call gets fewer flags than the chaining
     * one: no cold-chain or bulky-item tag settings.
     */
    private fun getTripCardUiModel(
        trip: TripLite,
        isLastIndex: Boolean
    ): TripCardUiModel {
        return tripCardMapper.getTripCardUIModel(
            trip = trip,
            anyTripInProgress = anyTripInProgress,
            featureFlags = FeatureFlagUIModel(
                isRandomStartEnabled = featureFlagProvider.isRandomStartEnabled,
                isOfferPriceEnabled = featureFlagProvider.isOfferPriceEnabled,
                shouldShowHeavyOrderTags = featureFlagProvider.isHeavyOrderEnabled,
                isAptTagEnabled = featureFlagProvider.isAptTagEnabled
            ),
            startTripObserver = startTripObserver,
            openTripDetailsObserver = openTripDetailsObserver,
            isFirstCard = isLastIndex
        )
    }

    /**
     * Matches on tripExternalId, so ids arriving on the subjects in non-chaining mode are external
     * ids.
     */
    private fun getSelectedTrip(deliveryNumber: String?): TripLite? {
        return tripLiteList?.firstOrNull { it.tripExternalId == deliveryNumber }
    }

    /**
     * Fetched from remote by tripExternalId. onTripFetched runs only on success; errors are logged
     * and show the generic snack bar.
     */
    private fun getTripDetails(deliveryNumber: String, onTripFetched: (Trip) -> Unit) {
        val disposable = interactor
            .fetchTripDetailsFromRemote(deliveryNumber, driver)
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgressBar()
            }
            .doFinally {
                view?.hideProgressBar()
            }
            .subscribe(
                onTripFetched,
                {
                    logger.printErrorLog(
                        "HomeTripsPresenter",
                        it,
                        "Error while accessing the fetchTripDetails"
                    )
                    view?.showGenericErrorSnackBar()
                }
            )
        autoDispose(disposable)
    }

    private fun goToTripFlow() {
        view?.navigateToTripFlow()
        view?.hideProgressBar()
    }

    /**
     * Returns the TaskData whose stop, activity and task ids all match, but only when that
     * activity is in post-cancellation state; otherwise null. With duplicate TaskData entries, the
     * first match is used.
     */
    private fun getTaskInPostCancellationStateForChaining(
        taskStatusList: List<TaskData>,
        stop: Stop,
        activity: Activity,
        taskId: String
    ): TaskData? {
        return taskStatusList
            .find { taskData ->
                taskData.stopId == stop.stopId &&
                        taskData.activityId == activity.activityId &&
                        taskData.taskId == taskId
            }?.takeIf {
                activity.isInPostCancellationState()
            }
    }

    /**
     * Only the error message is logged; the view shows the amend sheet for any data delivered.
     */
    private fun handleAmendNotification() {
        getAmendNotification(
            { data: AmendNotificationData ->
                view?.showTripAmendBottomSheet(data)
            },
            { error: Throwable ->
                logger.printErrorLog(
                    "HomeTripsPresenter",
                    message = "getAmendNotification errorHandle: ${error.message}"
                )
            }
        )
    }

    /**
     * Clears the banner and the rest-message flag, then continues to the company alert and trip
     * list.
     */
    private fun handleBoosterReasonNone() {
        view?.hideActionRequiredBanner()
        boosterOfferInteractor.setRestTimeMessageShown(false)
        continueRefreshingFlow()
    }

    /**
     * In chaining mode a successful details fetch only reports the trip id to the view. The actual
     * start happens later, in startOrResumeTrip().
     */
    private fun handleChainingTripDetailsSuccess(trip: ChainTrip) {
        view?.onStartTripClicked(trip.tripId)
    }

    private fun handleChainingTripLiteResponse(
        homeChainingTripLiteResponse: HomeChainingTripLiteResponse
    ) {

        // Both values are set before any card is built, because the mapper and the rating prompt
        // check read anyTripInProgress. A trip counts as in progress when its status equals the
        // INPROGRESS name.
        hasAvailabilityToday = homeChainingTripLiteResponse.hasAvailabilityToday()
        anyTripInProgress = homeChainingTripLiteResponse.trips.any {
            it.status == ChainTripStatus.INPROGRESS.name
        }

        if (featureFlagProvider.isOnDemandOffersEnabled) {
            view?.hideAvailabilityText()
        } else {
            view?.setupAvailabilityText(
                homeChainingTripLiteResponse.availabilityText,
                driver
            )
        }

        view?.setupFeatureButtonsView(homeChainingTripLiteResponse.trips.size, driver)

        // With no trips, the current chaining trip is cleared first. doFinally then empties the
        // list and updates the empty state, whether the clearing succeeds or fails.
        if (homeChainingTripLiteResponse.trips.isEmpty()) {
            val disposable = interactor
                .clearAndStopCurrentChainingTrip()
                .applySchedulers()
                .doFinally {
                    currentTrips.clear()
                    view?.clearTripList()
                    shouldShowSparkNowSnackbar()
                    checkIfNeedsToShowNoOfferView(homeChainingTripLiteResponse.trips.size)
                    view?.showDialogFromNotification()
                }
                .subscribe({}, {
                    logger.printErrorLog(
                        "HomeTripsPresenter", message = "Error on clearing current trip"
                    )
                })
            autoDispose(disposable)

        } else {
            // For a non-empty list, the no-offer view gets the trip count, then the cards are
            // built and shown.
            checkIfNeedsToShowNoOfferView(homeChainingTripLiteResponse.trips.size)
            view?.showTripList(
                flexibleItems = prepareChainTripLiteListItems(
                    homeChainingTripLiteResponse.trips
                )
            )
            view?.showDialogFromNotification()
        }

        // Runs right after the branch; in the empty branch the clearing may still be pending.
        checkIfAppReviewIsNeeded()
    }

    /**
     * Runs from doFinally of the driver-state fetch, so it also runs after a failed fetch, with
     * the previous driver. An active driver with ID_VERIFICATION_FAILED only sets clearDriverCache
     * and hides progress. Other active drivers continue to booster slots; deactivated drivers get
     * the stopped view.
     */
    private fun handleDriverActivationState() {
        view?.hideDeactivationView()
        when {
            driver.active && hasIdVerificationFailed() -> {
                clearDriverCache = true
                showProgressBar(false)
            }
            driver.active -> fetchDriverBoosterSlots()
            driver.isDeactivated -> stopRefreshingFlow()
        }
    }

    /**
     * Only a trip with mandatory ETA validation is blocked. Otherwise a failed ETA request still
     * starts the trip.
     */
    private fun handleEtaValidationError(location: Location) {
        if (selectedTrip.isEtaValidationMandatory) {
            view?.showEtaValidationErrorBottomSheet(selectedTrip)
            view?.hideProgressBar()
        } else startTripNonAssociate(location)
    }

    /**
     * Four results block the start. Every other TripStartResult counts as started and opens the
     * chaining trip flow. The progress bar is hidden in all cases.
     */
    private fun handleLocationAndEtaCheckResponse(tripLite: ChainTripLite, tripStartResult: TripStartResult) {
        when (tripStartResult) {
            is TripStartResult.MockLocationFound -> view?.showMockLocationDetectedBottomSheet()
            is TripStartResult.EtaValidationError -> view?.showChainingEtaValidationErrorBottomSheet()
            is TripStartResult.TooEarlyToStart -> view?.openTooEarlyDialog(
                tripStartResult.response,
                tripLite.schedule.pickUpTime
            )
            is TripStartResult.StartTripError -> view?.showGenericErrorSnackBar()
            else -> {
                view?.navigateToChainingTripFlow()
                logger.printLog(
                    CLASS_LOG_TAG,
                    "Trip with tripId: ${selectedChainingTripLite.tripId} has been started. Navigating to trip flow"
                )
            }
        }
        view?.hideProgressBar()
    }

    private fun handlePendingNotification() {
        handleAmendNotification()
    }

    /**
     * Forces a refresh of the non-chaining list; a failure shows the empty state.
     */
    private fun handleRefreshHomeNotification() {
        fetchHomeTripLiteData(
            true,
            { response ->
                setRefreshHomeScreen(false)
                handleTripLiteResponse(response)
            },
            { showHomeEmptyView() }
        )
    }

    private fun handleRefreshHomeNotificationForChaining() {
        fetchHomeChainingTripLiteData(
            onSuccess = { response: HomeChainingTripLiteResponse ->
                setRefreshHomeScreen(false)
                handleChainingTripLiteResponse(response)
            },
            onError = { showHomeEmptyView() }
        )
    }

    /**
     * tripStarted chooses the cancelled-sheet message. fetchChainingTripDetailsLite passes false,
     * while the start path passes the card trip's hasStarted().
     */
    private fun handleTripDetailsFetchError(throwable: Throwable, tripId: String, tripStarted: Boolean) {
        when (throwable) {
            is TripCancelledException -> {
                setTripToCompleted(tripId)
                showChainTripCancelledBottomSheet(tripId, tripStarted)
            }
            else -> {
                logger.printErrorLog(CLASS_LOG_TAG, throwable, "Error while accessing the fetchTripDetails")
                view?.showGenericErrorSnackBar()
            }
        }
    }

    /**
     * A non-null tripPosition means the details subject asked, so details open. Null means a start
     * tap, which stores the trip as selectedTrip before telling the view.
     */
    private fun handleTripDetailsSuccess(trip: Trip, tripPosition: Boolean?) {
        if (tripPosition != null) {
            openTripDetailsAccordingDriver(trip, tripPosition)
        } else {
            selectedTrip = trip
            view?.onStartTripClicked(trip)
        }
    }

    private fun isChainingTrip() = featureFlagProvider.isChainingTripModelEnabled

    /**
     * Mirrors the chaining handler, except that the empty branch clears through
     * clearAndStopCurrentTrip and does not call showDialogFromNotification.
     */
    private fun handleTripLiteResponse(response: HomeTripLiteResponse) {
        hasAvailabilityToday = response.hasAvailabilityToday()
        anyTripInProgress = response.trips.anyTripInProgress()

        when {
            featureFlagProvider.isOnDemandOffersEnabled -> view?.hideAvailabilityText()
            else ->
                view?.setupAvailabilityText(response.availabilityText, driver)
        }

        view?.setupFeatureButtonsView(response.trips.size, driver)
        if (response.trips.isEmpty())
            autoDispose(
                applySchedulers(interactor.clearAndStopCurrentTrip())
                    .doFinally {
                        currentTrips.clear()
                        view?.clearTripList()
                        shouldShowSparkNowSnackbar()
                        checkIfNeedsToShowNoOfferView(response.trips.size)
                    }
                    .subscribe(
                        { },
                        { logger.printErrorLog(CLASS_LOG_TAG, null, "Error on clearing current trip") }
                    )
            )
        else {
            checkIfNeedsToShowNoOfferView(response.trips.size)
            view?.showTripList(prepareTripLiteListItems(response.trips))
            view?.showDialogFromNotification()
        }

        checkIfAppReviewIsNeeded()
    }

    private fun hasIdVerificationFailed(): Boolean =
        BoosterDriverStatusReason.getByValue(boosterOfferInteractor.getDriverBoosterStatusReason()) ==
            BoosterDriverStatusReason.ID_VERIFICATION_FAILED

    /**
     * True only when the stored version exception has type NEW_APP_VERSION; a null exception gives
     * false.
     */
    private fun hasNewAppVersion(): Boolean =
        interactor.getVersionException()?.type == VersionException.Type.NEW_APP_VERSION

    private fun isBoosterOfferEnabled(): Boolean = driver.isDriverBoosterOfferFeatureEnabled

    private fun isDocumentOrPaymentExpired(status: BoosterDriverStatusReason): Boolean =
        BoosterDriverStatusReason.isDocumentExpired(status) ||
            BoosterDriverStatusReason.isPaymentExpired(status)

    /**
     * Valid only while the till time is still ahead. A null till becomes 0L, which has always
     * passed, so a forced-offline reason without till is not valid.
     */
    private fun isValidForcedOffline(boosterStatus: DriverBoosterOfferStatus): Boolean =
        BoosterDriverStatusReason.isForcedOffline(boosterStatus.reason) &&
            !checkForTimePassed(boosterStatus.till?.time ?: 0L)

    /**
     * Tells the view the booster info is updated, then branches on the status reason together with
     * getBoosterOfferEnabled.
     */
    private fun handleFetchBoosterOfferSuccess(boosterStatus: DriverBoosterOfferStatus) {
        view?.notifyBoosterOfferInfoUpdated(isBoosterEnabled = true)
        setupViewBasedOnStatus(
            boosterStatus,
            boosterOfferInteractor.getBoosterOfferEnabled()
        )
    }

    /**
     * Persona onboarding flows go to the onboarding screen. All other flows build inquiry data for
     * ID verification.
     */
    private fun handleIdVerificationNavigation(response: IdFlowType) {
        if (response is PersonaIdOnboardingFlowType) {
            navigateToIdOnboardingScreen()
        } else {
            navigateToIdVerification(response)
        }
    }

    /**
     * ID_VERIFICATION_FAILED triggers a forced refresh. On return, handleDriverActivationState
     * sets clearDriverCache for an active driver and stops there, without fetching booster slots
     * again.
     */
    private fun handleIdVerificationStatusReasons(driverStatusReason: BoosterDriverStatusReason) {
        showProgressBar(false)
        when (driverStatusReason) {
            ID_VERIFICATION_NEEDED,
            ID_ONBOARDING_NEEDED -> {
                setupVerifyIdentityUI()
            }
            ID_VERIFICATION_IN_PROGRESS,
            ID_ONBOARDING_IN_PROGRESS -> setupVerificationInProgressUI()
            ID_VERIFICATION_FAILED -> {
                view?.hideActionRequiredBanner()
                forceRefreshHomeDataProgressBar()
            }
            ID_VERIFICATION_IN_REVIEW -> setupVerificationInReviewUI()
            else -> { /** no-op, as there can be multiple boosterDriverStatusReason values*/ }
        }
    }

    /**
     * Checks run in order and the first match wins. The first two apply only when boosters are
     * enabled. With boosters off, a Prop22-ineligible or forced-offline reason falls through to
     * the eligibility check or to handleBoosterReasonNone.
     */
    private fun handleProp22StatusReasons(
        boosterStatus: DriverBoosterOfferStatus,
        isBoostersEnabled: Boolean
    ) {
        showProgressBar(false)

        when {
            isBoostersEnabled && BoosterDriverStatusReason.isProp22Ineligible(boosterStatus.reason) -> {
                showHomeEmptyView()
                view?.setupActionRequiredBanner(
                    homeTripsResourceWrapper.getMandatoryCourseBannerText()
                )
                boosterOfferInteractor.setRestTimeMessageShown(false)
            }
            isBoostersEnabled && isValidForcedOffline(boosterStatus) -> {
                // This branch is reached only with a non-null till, since isValidForcedOffline
                // treats null as 0, which has always passed.
                checkIfNeedToShowMandatoryRestBottomSheet(boosterStatus.till?.time ?: 0L)
                showHomeEmptyView()
                view?.hideActionRequiredBanner()
            }
            BoosterDriverStatusReason.isEligibilityCheckInProgress(boosterStatus.reason) -> {
                showHomeEmptyView()
                view?.hideActionRequiredBanner()
            }
            // this will cover the case when it is none
            else -> handleBoosterReasonNone()
        }
    }

    /**
     * Only freelancers with the healthcare subsidy flag load the status. The result goes to
     * addHealthcareCard, and errors are only logged.
     */
    private fun loadHealthcareInsuranceData() {
        if (driver.isFreelancer && featureFlagProvider.isHealthCareSubsidyEnabled
        ) {
            autoDispose(
                applySchedulers(healthInsuranceInteractor.loadHealthcareInsuranceData())
                    .subscribe(
                        this::addHealthcareCard,
                        {
                            logger.printErrorLog(
                                CLASS_LOG_TAG,
                                it,
                                "Error on loading driver's health care insurance status"
                            )
                        }
                    )
            )
        }
    }

    /**
     * Example: cached list [T1 INPROGRESS, T2] and tripId T2 gives the pair (true, T1), so the
     * view opens T2 with in-progress true and first-trip false. If the details request fails, the
     * zip fails and the snack bar shows.
     */
    private fun navigateToChainingTripDetails(tripId: String) {
        val chainTrips = getChainingTripListForNavigation()
        val fetchSelectedChainingTrip = interactor.fetchChainingTripDetails(tripId)
        // The selected trip details are fetched alongside the list; only the list is used afterwards
        val firstTripStarted: Single<Pair<Boolean, ChainTripLite?>> = Single.zip(chainTrips,
            fetchSelectedChainingTrip,
            BiFunction<List<ChainTripLite>, ChainTrip, List<ChainTripLite>> { trips, _ -> trips })
            .map { trips -> Pair(trips.any { it.status == ChainTripStatus.INPROGRESS.name }, trips.firstOrNull()) }
        firstTripStarted.applySchedulers()
            .doOnSubscribe { showProgressBar(true) }
            .doFinally { showProgressBar(false) }
            .subscribe({ pair ->
            val (isTripInProgress, firstTrip) = pair
            // firstTrip?.tripId.equals is null-safe: an empty list gives false.
            view?.openChainingTripDetails(tripId, isTripInProgress, firstTrip?.tripId.equals(tripId))
        }, { throwable ->
            logger.printErrorLog(TAG, throwable, ERROR_LOG_DESC)
            view?.showGenericErrorSnackBar()
        })
            .autoDispose()
    }

    /**
     * Skipped silently while driver is unassigned.
     */
    private fun navigateToIdOnboardingScreen() {
        if (::driver.isInitialized) {
            view?.navigateToIdOnboardingScreen(driver)
        }
    }

    private fun navigateToIdVerification(idFlowType: IdFlowType) {
        if (::driver.isInitialized) {
            val inquiryData = inquiryDataManager.prepareDriverInquiryData(driver, idFlowType)
            view?.navigateToIdVerification(inquiryData)
        }
    }

    /**
     * Requires tripLiteList, which throws while null. Example: [A, B started, C] with tripId A
     * gives tripInProgress B, so canStartTrip is false. With none started and tripId C, the last
     * trip is C, so it is true. An id not in the list does nothing.
     */
    private fun navigateToTripDetails(tripId: String?) {
        val tripLiteList = requireNotNull(this.tripLiteList)
        val tripInProgress = tripLiteList.firstOrNull { it.hasStarted() } ?: tripLiteList.last()
        val selectedTripNotInProgress = tripLiteList.firstOrNull { it.tripId == tripId }
        val canStartTrip = tripInProgress.tripId.equals(tripId)

        selectedTripNotInProgress?.run {
            interactor.fetchTripDetails(tripExternalId, this.tripId, driver)
                .applySchedulers()
                .doOnSubscribe { showProgressBar(true) }
                .doFinally { showProgressBar(false) }
                .subscribe(
                    {
                        view?.openTripDetailsNonAssociate(it, tripLiteList.anyTripInProgress(), canStartTrip, driver)
                    },
                    {
                        logger.printErrorLog(TAG, it, ERROR_LOG_DESC)
                        view?.showGenericErrorSnackBar()
                    }
                )
                .autoDispose()
        }
    }

    /**
     * Stores the trip and reason code first, because onCancelledChainTaskLocationReceived reads
     * selectedChainTrip and rejectReasonCode later. The cold-chain check decides which tasks count
     * as cancelled.
     */
    private fun onChainTripDetailsFetchedToAttemptCancellation(
        trip: ChainTrip,
        tripId: String,
        tasks: List<TaskData>,
        reasonCode: String
    ) {
        selectedChainTrip = trip
        rejectReasonCode = reasonCode
        coldChainInteractor.checkCanceledOrder(trip, tripId, tasks)
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe({ cancelledTasks ->
                cancelTaskPostPickUpChaining(cancelledTasks, trip, reasonCode)
            }, { throwable ->
                logger.printErrorLog(TAG, throwable, "error fetchingCurrentTrip")
            })
            .autoDispose()
    }

    private fun openChainingTripDetails(tripIdAndPosition: Pair<String, Boolean>) =
        view?.openChainingTripDetails(tripIdAndPosition.first, anyTripInProgress, tripIdAndPosition.second)

    /**
     * Position 1 counts as first; any other position gives false.
     */
    private fun openChainingTripDetailsAccordingDriver(objectAndPosition: ObjectAndPosition<ChainTripLite>): Unit? {
        val isFirstPosition = objectAndPosition.position == 1
        return view?.openChainingTripDetails(objectAndPosition.data.tripId, anyTripInProgress, isFirstPosition)
    }

    private fun openTripDetailsAccordingDriver(trip: Trip, isFirstPosition: Boolean) =
        view?.openTripDetailsNonAssociate(trip, anyTripInProgress, isFirstPosition, driver)

    /**
     * Returns the list items for the given trips, starting with the current or next trip
     */

    private fun prepareTripLiteListItems(tripLiteList: List<TripLite>): List<IFlexible<*>> {
        // Example: [A, B started, C] gives B under current_trip, then A and C under upcoming. With
        // none started, C comes first under next_trip, then A and B. An empty list makes last()
        // throw, and callers pass only non-empty lists. The != comparison uses equals.
        this.tripLiteList = tripLiteList.toList()
        currentTrips.clear()
        var currentTrip = tripLiteList.firstOrNull { trip -> trip.hasStarted() }
        currentTrip = currentTrip ?: tripLiteList.last()

        addTripListItem(
            currentTrip,
            ListHeader(
                when {
                    currentTrip.hasStarted() -> R.string.current_trip
                    else -> R.string.next_trip
                },
                R.layout.current_trip_header
            ),
            true
        )
        val upcomingHeader = ListHeader(R.string.upcoming_trips, R.layout.upcoming_trip_header)

        tripLiteList.forEach { trip ->
            if (trip != currentTrip) {
                addTripListItem(trip, upcomingHeader)
            }
        }
        return currentTrips
    }

    /**
     * Returns the list items for the given chaining trips, starting with the current or next trip
     */

    private fun prepareChainTripLiteListItems(tripLiteList: List<ChainTripLite>): List<IFlexible<*>> {

        // A chaining trip is current when its status equals the INPROGRESS name. Otherwise the
        // last trip leads under next_trip, and the rest follow in list order under upcoming.
        this.chainingTripLiteList = tripLiteList.toList()
        currentTrips.clear()

        var currentTrip = tripLiteList.firstOrNull { trip -> trip.status == ChainTripStatus.INPROGRESS.name }
        currentTrip = currentTrip ?: tripLiteList.last()

        addChainTripListItem(
            currentTrip,
            ListHeader(
                when (currentTrip.status) {
                    ChainTripStatus.INPROGRESS.name -> R.string.current_trip
                    else -> R.string.next_trip
                },
                R.layout.current_trip_header
            ),
            true
        )
        val upcomingHeader = ListHeader(R.string.upcoming_trips, R.layout.upcoming_trip_header)

        tripLiteList.forEach { trip ->
            if (trip != currentTrip) {
                addChainTripListItem(trip, upcomingHeader)
            }
        }
        return currentTrips
    }


    // Fetches the driver state, then checks the driver's activation state
    private fun refreshDataFromServerIfAllowed(forceRefreshData: Boolean, showProgressBar: Boolean) {
        autoDispose(
            applySchedulers(interactor.getFreshDriverState(clearDriverCache))
                .doOnSubscribe {
                    shouldShowProgressBar(showProgressBar)
                }
                .doFinally {
                    handleDriverActivationState()
                }
                .subscribe({
                    // driver and clearDriverCache change only on success, so after a failed fetch
                    // the next call still asks for cache clearing.
                    driver = it
                    clearDriverCache = false
                }, {
                    logger.printErrorLog(tag, it, "Error on getting driver state")
                })
        )
    }

    /**
     * Navigates only after setCurrentTrip succeeds; a failure is just logged.
     */
    private fun resumeTripStartedAnotherSession() {
        autoDispose(
            applySchedulers(interactor.setCurrentTrip(selectedTrip))
                .subscribe({
                    goToTripFlow()
                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    /**
     * The completion is not observed; the subscription is only handed to autoDispose.
     */
    private fun setTripToCompleted(tripId: String) {
        autoDispose(
            applySchedulers(startTripInteractor.setTripLiteToCompleted(tripId))
                .subscribe()
        )
    }


    // Check if the chainingTripId passed is a chaining trip and call the appropriate api
    private fun setupStartChainingTripChangedEvent() {
        autoDispose(
            startTripObserver
                .subscribe({ chainingTripId ->
                    getSelectedChainingTrip(chainingTripId)?.let {
                        // Stored before the fetch so that startOrResumeTrip() acts on this trip.
                        // Ids missing from the cached chaining list are ignored.
                        selectedChainingTripLite = it
                        fetchChainingTripDetailsAndSetCurrentTrip(it.tripId, it.hasStarted())
                    }
                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    /**
     * Returns the subscription for attachView to hand to autoDispose. Each click runs the card's
     * action and removes the card, so every card acts once.
     */
    private fun setUpCardCarouselClickListener(): Disposable {
        return carouselCardClickObserver
            .subscribe({ position ->
                when (carouselCards[position]) {
                    CarouselCardType.CARD_TYPE_HEALTHCARE_INSURANCE -> {
                        view?.onHealthCareInsuranceCardClick()
                    }
                    CarouselCardType.CARD_TYPE_HEATMAP_NOTIFICATION -> {
                        view?.onHeatMapCardClicked()
                    }
                    CarouselCardType.CARD_TYPE_ADD_DRIVER_VEHICLE ->{
                        view?.navigateToDriverVehicles()
                    }
                    else -> { /* ignore */
                    }
                }
                // Removal shifts later cards down by one. For example, clicking 0 in
                // [HEALTHCARE_INSURANCE, HEATMAP] leaves HEATMAP at 0.
                carouselCards.removeAt(position)
                view?.updateCarouselCards(carouselCards, carouselCardClickObserver)
            }, {
                logger.printErrorLog(tag, it, "Error in carousel card click listener")
            })
    }

    /**
     * In-progress chaining trips are stored as selected, but their details are not opened from
     * here.
     */
    private fun setupChainingTripDetailsChangedEvent() {
        autoDispose(
            openTripDetailsObserver
                .subscribe({ tripDetails ->
                    getSelectedChainingTrip(tripDetails.first)?.let {
                        selectedChainingTripLite = it
                        if (it.status != ChainTripStatus.INPROGRESS.name) {
                            fetchChainingTripDetailsLite(tripDetails)
                        }
                    }

                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    /**
     * Non-chaining start taps fetch details with a null position, which handleTripDetailsSuccess
     * treats as a start request.
     */
    private fun setupStartTripChangedEvent() {
        autoDispose(
            startTripObserver
                .subscribe({ tripId ->
                    getSelectedTrip(tripId)?.let {
                        fetchTripDetailsAndSetCurrentTrip(it.tripExternalId, it.tripId, null)
                    }
                }, {
                    logger.printErrorLog(tag, it)
                })
        )
    }

    private fun setupAutoInsuranceExpiredUI() {
        showProgressBar(false)
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.getDocumentExpiredBannerDescription(), homeTripsResourceWrapper.getNeedsAttentionText())
    }

    private fun setupNewEarningAccountRequiredUI() {
        showProgressBar(false)
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.getPaymentExpiredBannerDescription(), homeTripsResourceWrapper.getNeedsAttentionText())
    }

    private fun shouldRefreshHomeScreen(): Boolean {
        return interactor.shouldRefreshHomeScreen()
    }

    /**
     * Started trips are ignored. The Boolean in the pair becomes tripPosition, so details open
     * instead of a start.
     */
    private fun setupTripDetailsChangedEvent() {
        autoDispose(
            openTripDetailsObserver.subscribe({ (tripExternalId, showProgressBar) ->
                getSelectedTrip(tripExternalId)?.let { trip ->
                    if (!trip.hasStarted()) {
                        tripLiteAnalyticsManager.moreInfoHomeTapped(trip)
                        fetchTripDetailsAndSetCurrentTrip(trip.tripExternalId, trip.tripId, showProgressBar)
                    }
                }
            }, { e ->
                logger.printErrorLog("HomeTripsPresenter", e)
            })
        )
    }

    /**
     * Never hides. It shows the bar only when asked and when showProgressBar has not already shown
     * it.
     */
    private fun shouldShowProgressBar(shouldShow: Boolean) {
        if (shouldShow && !progressBarVisible) {
            showProgressBar(true)
        }
    }

    /**
     * Navigates to the trip flow on success; a failure is only logged.
     */
    private fun startTripNonAssociate(currentLocation: Location) {
        autoDispose(
            applySchedulers(interactor.startTrip(selectedTrip, currentLocation))
                .subscribe({
                    goToTripFlow()
                }, { e ->
                    logger.printErrorLog("HomeTripsPresenter", e)
                })
        )
        // Runs as soon as the request is subscribed, before the start result arrives.
        logger.printLog(
            "HomeTripsPresenter",
            "Trip with tripId: ${selectedTrip.tripId} has just been started"
        )
    }

    private fun startTripAccordingToDriver(trip: Trip, location: Location) {
        checkEtaAndStartTrip(location)
    }

    /**
     * A mock location stops the flow before any network call. If the current trip cannot be
     * fetched, the selected trip is treated as not in progress and checkIfNeedStartTrip decides.
     */
    private fun startOrResumeNormalTrip(currentLocation: Location) {

        tripAnalyticsManager.startOrResumeTripFromHome(selectedTrip)

        if (locationUtils.isFakeLocationDetected(featureFlagProvider.isMockLocationDetectionEnabled, currentLocation)) {
            tripAnalyticsManager.logMockLocationDetected(
                selectedTrip,
                LocationInfo(currentLocation),
                FraudDetectionSourceEnum.START_TRIP_HOME.toString()
            )
            view?.showMockLocationDetectedBottomSheet()
            return
        }

        autoDispose(
            applySchedulers(interactor.getCurrentTrip())
                .doOnSubscribe {
                    view?.showProgressBar()
                }
                .subscribe({ currentTrip ->
                    checkIfSelectedTripIsTheSameAsTripInProgress(currentTrip, currentLocation)
                }, {
                    checkIfNeedStartTrip(currentLocation)
                })
        )
    }

    /**
     * Shows the deactivated state with fixed counts, independent of fetched data: 1 for the
     * feature buttons and no-offer view, and 0 offers.
     */
    private fun stopRefreshingFlow() {
        showProgressBar(false)
        view?.hideAvailabilityText()
        view?.setupCompanyAlertView(driver, null)
        view?.setupFeatureButtonsView(1, driver)
        checkIfNeedsToShowNoOfferView(1)
        handleOfferNotification(0)
        view?.showDeactivationView()
        view?.notifyBoosterOfferInfoUpdated(false)
    }

    /**
     * A null displayId is passed to the mapper as an empty string; tripId reaches the view
     * unchanged.
     */
    internal fun showOrderCancelDialog(
        newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?,
        tripSummary: TripSummary?,
        displayId: String?,
        tripId: String?
    ) {
        val prePickupOrderCancelUIModel =
            prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(
                newPickupStop,
                removedActivities,
                tripSummary,
                displayId.orEmpty()
            )
        view?.showOrderCanceledBottomSheet(prePickupOrderCancelUIModel, tripId)
    }

    private fun updateUnreadNotificationCount() {
        if (driver.isSparkFreelancer) {
            view?.updateUnreadNotificationCount()
        }
    }

    /**
     * orderIds null means a whole-trip cancellation. Errors from the trip fetch are ignored.
     */
    private fun verifyCancelledTripOrTaskDetails(canceledTripId: String, orderIds: Array<out String?>? = null) {
        fetchHomeTripLiteData(onSuccess = {
            getCancelledTripDetails(it, canceledTripId, orderIds)
        }) {
        }
    }

    fun checkAppUpdate() {
        val appUpdate = interactor.getVersionException()
        view?.setupAppUpdateView(appUpdate)
    }

    /**
     * Reads driver and isOfferAvailable on every call. Callers pass 0 for the empty state and the
     * real count otherwise.
     */
    fun checkIfNeedsToShowNoOfferView(tripSize: Int) = view?.setupNoOfferView(
        tripSize,
        driver,
        canSetAvailability(),
        boosterOfferInteractor.getBoosterStatus(BoosterOffersAnalyticsManager.BoosterEventSource.NO_OFFER_VIEW),
        boosterOfferInteractor.getBoosterOfferEnabled(),
        isOfferAvailable
    )

    private fun setupVerificationInProgressUI() {
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.verifyIdentityInProgressText, homeTripsResourceWrapper.verifyIdentityInProgressBannerTitle, false)
    }

    private fun setupVerificationInReviewUI(){
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.needsReviewDescription, homeTripsResourceWrapper.needsReviewTitle, false)
    }

    private fun setupVerifyIdentityUI(){
        showHomeEmptyView()
        view?.setupActionRequiredBanner(homeTripsResourceWrapper.verifyIdentityBannerText, homeTripsResourceWrapper.idVerificationRequiredTitle)
    }

    /**
     * Checks run in order and the first match wins. A reason matching none of them leaves the
     * screen unchanged, with no trip-list fetch.
     */
    private fun setupViewBasedOnStatus(status: DriverBoosterOfferStatus, isBoosterOfferFlowEnabled: Boolean) {

       val statusReason = BoosterDriverStatusReason.getByValue(status.reason)
       when{
            BoosterDriverStatusReason.isDocumentExpired(statusReason) -> {
                setupAutoInsuranceExpiredUI()
            }
            BoosterDriverStatusReason.isPaymentExpired(statusReason) -> {
                setupNewEarningAccountRequiredUI()
            }
            BoosterDriverStatusReason.isIdVerification(statusReason) -> {
                handleIdVerificationStatusReasons(statusReason)
            }
            BoosterDriverStatusReason.isProp22Reason(statusReason) -> {
                handleProp22StatusReasons(status, isBoosterOfferFlowEnabled)
            }
            BoosterDriverStatusReason.isReasonNone(statusReason.name) -> {
                handleBoosterReasonNone()
            }
        }
    }

    /**
     * The only place that changes progressBarVisible.
     */
    private fun showProgressBar(shouldShowProgressBar: Boolean) {
        if (shouldShowProgressBar) {
            progressBarVisible = true
            view?.showProgressBar()
        } else {
            progressBarVisible = false
            view?.hideProgressBar()
        }
    }
    /**
     * Clears the view's list and shows the no-offer view with zero trips; currentTrips is left as
     * it was.
     */
    private fun showHomeEmptyView() {
        view?.clearTripList()
        checkIfNeedsToShowNoOfferView(0)
    }

    /**
     * tripStarted chooses the message text. canceledTripId goes to the view unchanged, even when
     * null.
     */
    internal fun showChainTripCancelledBottomSheet(canceledTripId: String?, tripStarted: Boolean) {
        val tripCanceledMessage = prepPickupCancellationResourceWrapper.getTripCancelledMessage(tripStarted)
        view?.showTripCanceledBottomSheet(tripCanceledMessage, canceledTripId)
    }

    /**
     * Force refresh home screen data with progress bar
     */
    internal fun forceRefreshHomeDataProgressBar() {
        refreshDataFromServerIfAllowed(FORCE_REFRESH_ON, SHOW_PROGRESS_BAR_ON)
    }

    /**
     * Force refresh home screen data with no progress bar
     */
    internal fun forceRefreshHomeDataNoProgressBar() {
        refreshDataFromServerIfAllowed(FORCE_REFRESH_ON, SHOW_PROGRESS_BAR_OFF)
    }

    internal fun fetchAvailableOffersNotification() {
        fetchAvailableOffersCountData()
    }

    /**
     * Example: 0 offers sets isOfferAvailable false; 3 sets it true and re-runs the no-offer view
     * with currentTrips.size as the count.
     */
    internal fun handleOfferNotification(totalOffers: Int) {
        isOfferAvailable = totalOffers > 0
        getView()?.setupOffersNotification(totalOffers, driver, hasNewAppVersion())

        if (isOfferAvailable) {
            checkIfNeedsToShowNoOfferView(currentTrips.size)
        }
    }

    fun onAppReviewNotificationReceived() {
        checkIfAppReviewIsNeeded()
    }

    fun onAmendNotificationReceived() {
        handleAmendNotification()
    }

    /**
     * Skips driver-state and booster checks and fetches the trip list straight away. The chaining
     * path shows the progress bar, and the non-chaining path also forces a data refresh.
     */
    internal fun forceRefreshTripData() {
        if (isChainingTrip()){
            fetchChainingTripLiteList(FORCE_REFRESH_ON)
        } else {
            fetchTripLiteList(FORCE_REFRESH_ON, SHOW_PROGRESS_BAR_ON)
        }
    }

    fun onActionRequiredBannerClicked() {
        determineActionBasedOnBoosterStatus()
    }

    /*
     * Check for Trip or Order cancellation for Pre Pick Up trips.
     */
    fun handleTripCancellation(cancelledTripId: String?) {
        // Null or empty ids are ignored. No order ids are passed, so the whole-trip branch of
        // getCancelledTripDetails is taken.
        if (!cancelledTripId.isNullOrEmpty()) {
            verifyCancelledTripOrTaskDetails(cancelledTripId)
        }
    }

    /*
     * Comparing the performed actions for Pre Pick Up trips or orders once we match the canceled id with trip Id.
     */
    fun determineCurrentTripMatchesCanceledTrip(canceledTripId: String, reasonCode: String) {
        // The offer count refresh runs independently of the trip lookup; errors from the lookup
        // are ignored.
        fetchAvailableOffersNotification()

        fetchHomeTripLiteData(onSuccess = { homeTripLiteResponse: HomeTripLiteResponse ->
            checkCanceledTrip(homeTripLiteResponse, canceledTripId, reasonCode)
        }) {}
    }

    /**
     * Fetches the trip details and sets them as the current trip.
     * @param tripExternalId external id of the trip
     * @param tripId id of the trip
     * @param tripPosition passed on to the success handler
     */
    fun fetchTripDetailsAndSetCurrentTrip(tripExternalId: String, tripId: String, tripPosition: Boolean?) {
        autoDispose(applySchedulers(interactor.fetchTripDetails(tripExternalId, tripId, driver))
                .doOnSubscribe {
                    showProgressBar(true)
                }
                .doFinally {
                    showProgressBar(false)
                }
                .subscribe({
                    it?.let {
                        handleTripDetailsSuccess(it, tripPosition)
                    }
                },
        { e -> logger.printErrorLog(TAG, e, "Error while accessing the fetchTripDetails")
            getView()?.showGenericErrorSnackBar()})
        )
    }

    /**
     * All three arguments must be non-null and non-empty. Otherwise nothing is fetched and the
     * values are logged.
     */
    fun determineCurrentTripMatchesCanceledChainingTask(canceledTripId: String?, taskData: List<TaskData>?, reasonCode: String?) {
        if (!canceledTripId.isNullOrEmpty() && !taskData.isNullOrEmpty() && !reasonCode.isNullOrEmpty()) {
            fetchAvailableOffersNotification()

            fetchHomeChainingTripLiteData(onSuccess = { response: HomeChainingTripLiteResponse ->
                checkCanceledOrderForChaining(response, canceledTripId, taskData, reasonCode)
            }) {}
            return
        }
        logger.printErrorLog(TAG, IllegalArgumentException(),
                "trip cancellation attempted, but at least one argument is null. tripId: $canceledTripId, taskData: $taskData, reasonCode: $reasonCode")
    }

    /**
     * Both the trip id and the reason code must be non-empty; otherwise they are only logged.
     */
    fun determineCurrentTripMatchesCanceledChainingTrip(canceledTripId: String?, reasonCode: String?) {
        if (!canceledTripId.isNullOrEmpty() && !reasonCode.isNullOrEmpty()) {
            fetchAvailableOffersNotification()

            fetchHomeChainingTripLiteData(onSuccess = { response: HomeChainingTripLiteResponse ->
                checkCanceledTripForChaining(response, canceledTripId, reasonCode)
            }) {}
            return
        }
        logger.printErrorLog(TAG, message = "Invalid canceledTripId: $canceledTripId or reasonCode: $reasonCode")
    }

    /**
     * Post-pickup order cancellation for non-chaining trips. Errors from the trip lookup are
     * ignored.
     */
    fun determineCurrentTripMatchesCanceledOrder(canceledTripId: String, orderIds: List<String>, reasonCode: String) {
        fetchAvailableOffersNotification()

        fetchHomeTripLiteData(onSuccess = { response: HomeTripLiteResponse ->
            checkCanceledOrder(response, canceledTripId, orderIds, reasonCode)
        }) {}
    }

    /**
     * hasStarted is used only for the cancelled-sheet message, when the fetch fails with
     * TripCancelledException.
     */
    fun fetchChainingTripDetailsAndSetCurrentTrip(tripId: String, hasStarted: Boolean) {
        autoDispose(applySchedulers(interactor.fetchChainingTripDetails(tripId))
                .doOnSubscribe {
                    showProgressBar(true)
                }
                .doFinally {
                    showProgressBar(false)
                }
                .subscribe({ trip ->
                    trip?.let {
                        handleChainingTripDetailsSuccess(it)
                    }
                }, { e ->
                    handleTripDetailsFetchError(e, tripId, hasStarted)
                })
        )
    }

    fun handlePrePickupTripOrTaskCancellation(cancelledTripId: String?, taskData: List<TaskData>? = null,
                                              newPickupStop: NewPickupStop? = null, removedActivities: RemovedActivities? = null,
                                              tripSummary: TripSummary? = null) {
        if (!cancelledTripId.isNullOrEmpty()) {
            // Without task data the whole trip was cancelled, otherwise only some of its tasks.
            val isTripCancellation = taskData == null
            // doAfterTerminate hides the progress bar after success or error, but not when the
            // subscription is disposed first.
            autoDispose(applySchedulers(interactor.checkForTripOrTaskCancellation(cancelledTripId, taskData))
                    .doOnSubscribe {
                        getView()?.showProgressBar()
                    }
                    .doAfterTerminate {
                        getView()?.hideProgressBar()
                    }
                    .subscribe({ chainTripLite ->
                        PrePickupLiteHandler(isTripCancellation, this, cancelledTripId,
                                newPickupStop, removedActivities, tripSummary).invoke(chainTripLite)
                    }, { error ->
                        // A trip that had not started still gets the cancelled sheet or the order
                        // dialog; any other failure is only logged.
                        PrePickupErrorHandler(isTripCancellation, this, cancelledTripId,
                                newPickupStop, removedActivities, tripSummary).invoke(error)
                    })
            )
            return
        }
        logger.printErrorLog(TAG, message = "tripId is null or empty")
    }

    /**
     * Both parts can run in one call: refresh first, then navigation. In non-chaining mode
     * navigation requires tripLiteList to have been set.
     */
    fun onCancelAcknowledged(acknowledged: Boolean, isCanceledAckFromNotification: Boolean, tripId: String?) {
        if (acknowledged) {
            forceRefreshTripData()
            prePickupCancellationAnalytics.onCancelBottomSheetAcknowledged()
        }
        if (isCanceledAckFromNotification && tripId != null) {
            prePickupCancellationAnalytics.onNavigateToTripDetails(OpenScreen.HOME_SCREEN)
            if (isChainingTrip()) {
                navigateToChainingTripDetails(tripId)
            } else {
                navigateToTripDetails(tripId)
            }
        }
    }

    /**
     * The interactor's refresh flag is passed along, with the progress bar on.
     */
    internal fun refreshHomeDataProgressBar() {
        refreshDataFromServerIfAllowed(shouldRefreshHomeScreen(), true)
    }

    /**
     * Hidden only for spark freelancers when on-demand offers are on.
     */
    fun shouldShowAvailability() {
        view?.setAvailabilityVisibility(!driver.isSparkFreelancer || !featureFlagProvider.isOnDemandOffersEnabled)
    }

    fun shouldShowEarnings() {
        view?.setEarningsVisibility(featureFlagProvider.isEarningsMenuEnabled)
    }

    fun setRefreshHomeScreen(refresh: Boolean) {
        interactor.setRefreshHomeScreen(refresh)
    }

    /**
     * Uses the selectedTrip and rejectReasonCode stored by checkCanceledTrip or the trip
     * OnTripStart check. Only delivery tasks in post-cancellation state are sent.
     */
    fun onCancelledTripLocationReceived(location: Location) {
        this.location = location

        autoDispose(applySchedulers(coldChainInteractor.cancelPostPickupTrip(selectedTrip, selectedTrip.deliveryTasks
            .filter { it.isInPostCancellationState() }, rejectReasonCode, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    logger.printLog(TAG, "onCancelledTripLocationReceived:$it")
                },
                {
                    logger.printErrorLog(TAG, it)
                }))
    }

    /**
     * Acts on selectedTrip and rejectReasonCode as stored by the step that asked for this
     * location.
     */
    fun onCancelledTaskLocationReceived(location: Location, cancelledTasks: List<Task>) {
        this.location = location

        autoDispose(applySchedulers(coldChainInteractor.cancelPostPickupTasks(selectedTrip, cancelledTasks, rejectReasonCode, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    logger.printLog(TAG, "onCancelledTaskLocationReceived -> $it")
                },
                {
                    logger.printErrorLog(TAG, it)
                }))
    }

    /**
     * Uses the selectedChainTrip and rejectReasonCode stored before the location request.
     */
    fun onCancelledChainTripLocationReceived(location: Location) {
        this.location = location

        autoDispose(applySchedulers(coldChainInteractor.cancelTripOnPostPickup(location, selectedChainTrip, rejectReasonCode))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    logger.printLog(TAG, "onCancelledTripLocationReceived -> $it")
                },
                {
                    logger.printErrorLog(TAG, it, "error cancelingTasks for trip cancellation")
                }))
    }

    /**
     * Sends only the trip id of selectedChainTrip, with the given tasks and the stored reason
     * code.
     */
    fun onCancelledChainTaskLocationReceived(location: Location, cancelledTasks: List<TaskData>) {
        this.location = location

        autoDispose(applySchedulers(coldChainInteractor.cancelPostPickupChainTasks(selectedChainTrip.tripId, cancelledTasks, rejectReasonCode, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    logger.printLog(TAG, "onCancelledTaskLocationReceived -> $it")
                },
                {
                    logger.printErrorLog(TAG, it)
                }))
    }

    /**
     * The trip type is checked first; a type matching neither does nothing.
     */
    fun showEnrouteToReturnBottomSheet(postCancellationType: String, tripId: String, orderIds: List<String>, reasonCode: String) {
        when {
            matchesPostPickupCancelTrip(postCancellationType) -> determineCurrentTripMatchesCanceledTrip(tripId, reasonCode)

            matchesPostPickupCancelOrder(postCancellationType) -> determineCurrentTripMatchesCanceledOrder(tripId, orderIds, reasonCode)
        }
    }

    /**
     * Here the order type is checked first, the reverse of the non-chaining variant.
     */
    fun showEnrouteToReturnBottomSheetForChaining(postCancellationType: String, tripId: String,
                                                  taskData: List<TaskData>?, reasonCode: String) {
        when {
            // The order branch passes taskData on, and the callee logs a null value. The trip
            // branch does not use it.
            matchesPostPickupCancelOrder(postCancellationType) -> determineCurrentTripMatchesCanceledChainingTask(tripId, taskData, reasonCode)

            matchesPostPickupCancelTrip(postCancellationType) -> determineCurrentTripMatchesCanceledChainingTrip(tripId, reasonCode)
        }
    }

    /**
     * Compares with selectedTrip only at call time, and selectedTrip must be assigned. Afterwards
     * every start-trip emission, for any trip id, stores the reason code and asks for a location.
     * Each call adds another subscription.
     */
    fun determineCurrentTripMatchesCanceledTripOnTripStart(canceledTripId: String, reasonCode: String) {
        if (selectedTrip.tripId == canceledTripId) {
            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    rejectReasonCode = reasonCode
                    view?.askForLocationForCancelledTrip(selectedTrip)
                },
                onError = {
                }
            ))
        }
    }

    /**
     * Chaining variant of the trip check; selectedChainTrip must be assigned before the call.
     */
    fun determineCurrentTripMatchesCanceledChainingTripOnTripStart(canceledTripId: String, reasonCode: String) {
        if (selectedChainTrip.tripId == canceledTripId) {
            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    rejectReasonCode = reasonCode
                    view?.askForLocationForCancelledChainTrip(selectedChainTrip, reasonCode)
                },
                onError = {
                }
            ))
        }
    }

    /**
     * Task variant: the notified taskData is captured now and passed to the location request on
     * each emission.
     */
    fun determineCurrentTripMatchesCanceledChainingTaskOnTripStart(canceledTripId: String, taskData: List<TaskData>, reasonCode: String) {
        if (selectedChainTrip.tripId == canceledTripId) {
            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    rejectReasonCode = reasonCode
                    view?.askForLocationForCancelledChainTasks(selectedChainTrip.tripId, taskData, reasonCode)
                },
                onError = {
                }
            ))
        }
    }


    /**
     * Same subscription pattern as the trip variant, for a subset of orders.
     */
    fun determineCurrentTripMatchesCanceledOrderOnTripStart(canceledTripId: String, orderIds: List<String>, reasonCode: String) {
        if (selectedTrip.tripId == canceledTripId) {
            // The matching tasks are captured now. A later change to selectedTrip does not change
            // this list, although the lambda reads selectedTrip again.
            val orderIdsToCancel = selectedTrip.getDeliveryTasks()
                .filter { orderIds.contains(it.orderId) }

            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    rejectReasonCode = reasonCode
                    view?.askForLocationForCancelledTasks(selectedTrip, orderIdsToCancel)
                },
                onError = {
                }
            ))
        }
    }

    /**
     * Refreshes the list directly, and shows the snack bar only when a display id is given.
     */
    fun onDynamicBatchingNotificationReceived(displayTripId: String?) {
        forceRefreshTripData()
        displayTripId?.let { view?.showAddOnsAddedToTripSnackBar(it) }
    }

    internal fun forceRefreshHomeTripData() {
        refreshHomeDataProgressBar()
    }

    /**
     * Forces a refresh in either mode. Results are rendered as a normal list fetch would render
     * them.
     */
    internal fun onRefreshHomeNotificationReceived() {
        if (isChainingTrip())
            handleRefreshHomeNotificationForChaining()
        else
            handleRefreshHomeNotification()
    }

    fun onRefreshOfferEventReceived() {
        fetchAvailableOffersCountData()

    }

    /**
     * Each resume checks for a pending amend notification.
     */
    fun onFragmentResumed() {
        logger.printLog(TAG, "HomeFragment onFragmentResumed")
        handlePendingNotification()
    }

    fun onMandatoryRestOkClicked() {
        boosterOfferInteractor.setRestTimeMessageShown(true)
    }

    fun onZoneMigrationSuccessEventReceived() {
        if (featureFlagProvider.isHomeRedesignEnabled)
            view?.changeHomepage()
    }

    /**
     * Each display increments the interactor's display counter.
     */
    fun shouldShowSparkNowSnackbar() {
        if (boosterOfferInteractor.shouldShowSparkNowMessage()) {
            view?.showSparkNowSnackbar()
            boosterOfferInteractor.incrementSparkNowMessageDisplayCount()
        }
    }

    fun onColdChainExpiryAlertAcknowledged() {
        coldChainAnalyticsManager.onColdChainExpiryAlertAcknowledged()
        if (isChainingTrip())
            view?.navigateToChainingTripFlow()
        else
            view?.navigateToTripDetailsScreen()
    }

    fun removeItemFromTripList(tripId: String) {
        // Only trip cards with this tripId are removed. Other item types stay. The list is
        // redisplayed even if nothing was removed.
        currentTrips.removeAll { holder ->
            (holder is TripListItem) && (holder.tripCardUiModel.tripId == tripId)
        }

        view?.showTripList(currentTrips)
    }

    /**
     * PRE_PICKUP_TRIP_CANCEL passes only the id, so taskData is null and the whole trip counts as
     * cancelled. PRE_PICKUP_TASK_CANCEL passes the notified data; null data there is also handled
     * as a trip cancellation. CANCEL_TRIP and CANCEL_TASK use the non-chaining trip lookup. Any
     * other or null type does nothing.
     */
    fun showTripOrOrderCancelBottomSheetForChaining(
        preCancellationType: String?, tripId: String, taskData: List<TaskData>?, newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?, tripSummary: TripSummary?, orderIds: Array<String>
    ) {
        when (preCancellationType) {
            NotificationType.PRE_PICKUP_TRIP_CANCEL.name -> handlePrePickupTripOrTaskCancellation(cancelledTripId = tripId)
            NotificationType.PRE_PICKUP_TASK_CANCEL.name -> handlePrePickupTripOrTaskCancellation(cancelledTripId = tripId, taskData = taskData,
                    newPickupStop = newPickupStop, removedActivities = removedActivities, tripSummary = tripSummary)
            NotificationType.CANCEL_TRIP.name -> handleTripCancellation(cancelledTripId = tripId)
            NotificationType.CANCEL_TASK.name -> handleOrderCancellation(cancelledTripId = tripId, orderIds = orderIds)
        }
    }

}
