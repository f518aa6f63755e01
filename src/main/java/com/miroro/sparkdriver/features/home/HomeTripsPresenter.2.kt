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
    private val coldChainAnalyticsManager: ColdChainAnalyticsManager,
    private val locationUtils: LocationUtils,
    private val homeTripsResourceWrapper: HomeTripsResourceWrapper,
    private val prePickupOrderCancelMapper: PrePickupOrderCancelMapper,
    private val prePickupCancellationAnalytics: PrePickupCancellationAnalytics,
    private val prepPickupCancellationResourceWrapper: PrepPickupCancellationResourceWrapper,
    private val currentChainTripInteractor: CurrentChainTripInteractor,
    private val startTripInteractor: StartTripInteractor,
    private val pushNotificationInteractor: PushNotificationInteractor
) : BasePresenter<IHomeTripsView>(pushNotificationInteractor) {

    companion object {
        const val TRIP_DETAIL_FETCHING_ERROR_MESSAGE = "Error while accessing the fetchTripDetails"
        const val DRIVER_STATE_FETCHING_ERROR_MESSAGE = "Error on getting driver state"
        const val HEALTH_INSURANCE_FETCHING_ERROR_MESSAGE =
            "Error on loading driver's health care insurance status"
        const val CAROUSEL_CLICK_ERROR_MESSAGE = "Error in carousel card click listener"
        const val REMOTE_TRIP_DETAILS_FETCHING_ERROR_MESSAGE =
            "Error while accessing the fetchTripDetails"
        const val CLEAR_CURRENT_TRIP_ERROR_MESSAGE = "Error on clearing current trip"
    }

    private var progressBarVisible = false
    private var location: Location? = null
    private var isOfferAvailable = false
    private var hasAvailabilityToday = false
    /**
     * Declared var so the secondary constructor can swap in caller-supplied subjects.
     */
    private var startTripObserver: io.reactivex.subjects.c<String> = io.reactivex.subjects.c()
    private var openTripDetailsObserver: io.reactivex.subjects.c<Pair<String, Boolean>> = io.reactivex.subjects.c()
    private var currentTrips: List<eu.davidea.flexibleadapter.items.a_2<*>> = ArrayList()
    private val carouselCardClickObserver: io.reactivex.subjects.c<Int> = io.reactivex.subjects.c()
    private var tripLiteList: List<TripLite>? = null
    private val carouselCards: List<CarouselCardType> = ArrayList()
    lateinit var driver: Driver
    lateinit var rejectReasonCode: String

    lateinit var selectedTrip: Trip

    lateinit var selectedChainTrip: ChainTrip

    private lateinit var selectedChainingTripLite: ChainTripLite
    private var chainingTripLiteList: List<ChainTripLite>? = null

    private var anyTripInProgress = false
    private var hasSelectedTrip = false
    private var clearDriverCache = false

    // Lets the caller supply the subjects used for starting trips and opening trip details.
    constructor(
        interactor: HomeTripsInteractor,
        tripAnalyticsManager: TripAnalyticsManager,
        tripLiteAnalyticsManager: TripLiteAnalyticsManager,
        featureFlagProvider: FeatureFlagProvider,
        startTripObserver: io.reactivex.subjects.c<String>,
        openTripDetailsObserver: io.reactivex.subjects.c<Pair<String, Boolean>>,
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
        // These run after the primary constructor, so the default subjects created in the property
        // initialisers are replaced before attachView wires up any listener.
        this.startTripObserver = startTripObserver
        this.openTripDetailsObserver = openTripDetailsObserver
    }

    /**
     * The base attachView runs first so that `view` is set before any setup below can reach it.
     */
    override fun attachView(view: IHomeTripsView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        // Only one pair of start and detail listeners is wired per attach: the chaining pair or
        // the normal pair, never both.
        if (isChainingTrip()) {
            setupStartChainingTripChangedEvent()
            setupChainingTripDetailsChangedEvent()
        } else {
            setupStartTripChangedEvent()
            setupTripDetailsChangedEvent()
        }
        checkAppUpdate()
        fillDriverInfo()
        updateUnreadNotificationCount()
        shouldShowAvailability()
        shouldShowEarnings()
        checkToShowDriverAddVehicleNotificationView()
        checkToShowHeatMapProximityNotificationView()
        setUpCardCarouselClickListener()
        loadHealthcareInsuranceData()
    }

    private fun checkOrderForColChainExpiryAlert(
        tripLite: HomeTripLiteResponse,
        tripId: String, orderId: String,
        expiryTime: Long
    ) {
        onMatchingOrderFoundInExpirableState(tripLite, tripId, orderId) {
            view?.showColdChainExpiryAlert(expiryTime, tripId, orderId)
        }
    }

    private fun checkOrderForColChainExpiryAlert(
        tripLite: HomeChainingTripLiteResponse,
        tripId: String, taskData: List<TaskData>,
        expiryTime: Long
    ) {
        // Unlike the normal-trip overload, the chaining alert receives only the expiry time, not
        // the trip or order ids.
        onMatchingOrderFoundInExpirableState(tripLite, tripId, taskData) {
            view?.showColdChainExpiryAlert(expiryTime)
        }
    }

    private fun onMatchingOrderFoundInExpirableState(
        homeTripLiteResponse: HomeTripLiteResponse,
        tripId: String,
        orderId: String, callback: () -> Unit
    ) {
        // The trip id is matched ignoring case, but details are then fetched by tripExternalId.
        // The alert fires only if the fetched trip still holds the order.
        homeTripLiteResponse.trips.find { it.tripId.equals(tripId, ignoreCase = true) }?.let {
            getTripDetails(it.tripExternalId) { trip ->
                if (trip.orders.any { order -> order.orderId == orderId }) {
                    callback()
                }
            }
        }
    }

    private fun onMatchingOrderFoundInExpirableState(
        homeChainingTripLiteResponse: HomeChainingTripLiteResponse,
        tripId: String,
        taskDatas: List<TaskData>, callback: () -> Unit
    ) {
        // Here the lite list is only checked for the trip's presence. If it is absent, nothing
        // happens. Details are fetched by tripId itself.
        homeChainingTripLiteResponse.trips.find { it.tripId.equals(tripId, ignoreCase = true) } ?: return
        getChainTripDetails(tripId) { trip: ChainTrip ->
            if (anyTaskInCancellationState(trip, taskDatas)) {
                callback()
            }
        }
    }

    fun determineColdChainExpiryAlertNotification(
        type: String,
        tripId: String,
        orderId: String?,
        coldChainExpiryTime: Long?
    ) {
        // All three must hold. The type must match the enum name exactly, because contentEquals is
        // case-sensitive. A failed fetch is dropped silently, so no alert is shown.
        if (orderId != null && coldChainExpiryTime != null &&
            type.contentEquals(NotificationType.COLD_CHAIN_EXPIRY_ALERT.name)
        ) {
            fetchHomeTripLiteData(
                onSuccess = { checkOrderForColChainExpiryAlert(it, tripId, orderId, coldChainExpiryTime) },
                onError = {}
            )
        }
    }

    fun determineColdChainExpiryAlertNotification(
        type: String,
        tripId: String,
        taskData: List<TaskData>,
        coldChainExpiryTime: Long?
    ) {
        // This is the chaining counterpart. It needs a non-empty task list and the
        // COLD_CHAIN_NUDGE type rather than COLD_CHAIN_EXPIRY_ALERT.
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
     * A null or empty trip id, or a null or empty order array, ends here with no effect. Null
     * entries inside the array are passed on as they are.
     */
    fun handleOrderCancellation(cancelledTripId: String?, orderIds: Array<String?>?) {
        cancelledTripId?.takeIf { it.isNotEmpty() }?.run {
            orderIds?.takeIf { it.isNotEmpty() }?.let {
                verifyCancelledTripOrTaskDetails(this, it)
            }
        }
    }

    private fun handleOrderCancellation(
        tasks: List<TaskLite>?,
        cancelledTripDisplayId: String,
        cancelledOrderIds: Array<String?>,
        tripId: String
    ) {
        // Only the first task whose orderId is among the cancelled ids counts. The driver sees at
        // most one bottom sheet, however many orders were cancelled. Null tasks show nothing.
        tasks?.find { cancelledOrderIds.contains(it.orderId) }?.let {
            // The display id feeds the UI text, while the real tripId goes to the view for the
            // follow-up action.
            view?.showOrderCanceledBottomSheet(
                prePickupOrderCancelMapper.getPrePickupOrderCancelUiModel(tripDisplayId = cancelledTripDisplayId),
                tripId
            )
        }
    }

    fun startOrResumeTrip(location: Location?) {
        // The chaining branch never uses `location`. Its position check is done by
        // startTripInteractor instead.
        if (isChainingTrip())
            startOrResumeTrip()
        else{
            startOrResumeNormalTrip(location)
        }
    }

    /**
     * Requires selectedChainingTripLite to be assigned first. Otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    fun startOrResumeTrip() {
        // A null flag counts as false, so validation is on only when the metadata says true
        // explicitly.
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
                // The progress bar is hidden on every error. Only a LocationError goes back to the
                // view to ask for location, and any other error is just logged.
                if (e is LocationError) {
                    view?.askForLocation(e)
                } else {
                    logger.printErrorLog("HomeTripsPresenter", e, "Error in start trip")
                }
            })
        )
    }
}
