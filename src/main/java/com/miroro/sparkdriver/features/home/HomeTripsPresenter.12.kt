package com.miroro.sparkdriver.features.home

import android.location.Location
import com.miroro.sparkdriver.common.BasePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.notification.NotificationType
import com.miroro.sparkdriver.data.model.notification.chaining.NewPickupStop
import com.miroro.sparkdriver.data.model.notification.chaining.RemovedActivities
import com.miroro.sparkdriver.data.model.notification.chaining.TaskData
import com.miroro.sparkdriver.data.model.notification.chaining.TripSummary
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isInPostCancellationState
import com.miroro.sparkdriver.extensions.matchesPostPickupCancelOrder
import com.miroro.sparkdriver.extensions.matchesPostPickupCancelTrip
import com.miroro.sparkdriver.features.boosterOffers.BoosterOfferInteractor
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.coldchain.analytics.ColdChainAnalyticsManager
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class HomeTripsPresenter @Inject constructor(private val interactor: HomeTripsInteractor,
                                             private val featureFlagProvider: FeatureFlagProvider,
                                             private val boosterOfferInteractor: BoosterOfferInteractor,
                                             private val coldChainInteractor: ColdChainInteractor,
                                             private val coldChainAnalyticsManager: ColdChainAnalyticsManager
) : BasePresenter<IHomeTripsView>() {

    var anyTripInProgress = false
    /**
     * These lateinit fields must be assigned before any cancellation or notification handler reads
     * them. Reading one unassigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var driver: Driver
    internal lateinit var selectedTrip: Trip
    internal lateinit var selectedChainTrip: ChainTrip
    /**
     * Each cancellation handler overwrites this with the latest location it received.
     */
    private var location: Location? = null
    private var startTripObserver: io.reactivex.subjects.c<String>? = null
    private var openTripDetailsObserver: io.reactivex.subjects.c<Pair<String?, Boolean>>? = null
    lateinit var rejectReasonCode: String
    /**
     * This is the list last passed to the view. removeItemFromTripList edits it in place and
     * redisplays it.
     */
    private var currentTrips: MutableList<eu.davidea.flexibleadapter.items.a_2<*>> = ArrayList()

    fun setOpenTripDetailsObserver(openTripDetailsObserver: io.reactivex.subjects.c<Pair<String?, Boolean>>?) {
        this.openTripDetailsObserver = openTripDetailsObserver
    }

    fun setStartTripObserver(startTripObserver: io.reactivex.subjects.c<String>?) {
        this.startTripObserver = startTripObserver
    }

    companion object {
        private const val TAG = "HomeTripsPresenter"
    }

    internal fun refreshHomeDataProgressBar() {
        refreshDataFromServerIfAllowed(shouldRefreshHomeScreen(), true)
    }

    fun shouldShowAvailability() {
        // Availability is hidden only when the driver is a Spark freelancer and on-demand offers
        // are enabled. Either condition alone keeps it visible.
        view?.setAvailabilityVisibility(!driver.isSparkFreelancer || !featureFlagProvider.isOnDemandOffersEnabled())
    }

    fun shouldShowEarnings() {
        view?.setEarningsVisibility(featureFlagProvider.isEarningsMenuEnabled())
    }

    fun setRefreshHomeScreen(refresh: Boolean) {
        interactor.setRefreshHomeScreen(refresh)
    }

    fun onCancelledTripLocationReceived(location: Location) {
        this.location = location

        // Only delivery tasks already in the post-cancellation state are sent, together with the
        // current rejectReasonCode. rejectReasonCode must be initialised before this runs.
        autoDispose(applySchedulers(coldChainInteractor.cancelPostPickupTrip(selectedTrip, selectedTrip.deliveryTasks
            .filter { it.isInPostCancellationState() }, rejectReasonCode, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    getLogger().printLog(TAG, "onCancelledTripLocationReceived:$it")
                },
                {
                    getLogger().printErrorLog(TAG, it)
                }))
    }

    fun onCancelledTaskLocationReceived(location: Location, cancelledTasks: List<Task>) {
        this.location = location

        autoDispose(applySchedulers(coldChainInteractor.cancelPostPickupTasks(selectedTrip, cancelledTasks, rejectReasonCode, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    getLogger().printLog(TAG, "onCancelledTaskLocationReceived -> $it")
                },
                {
                    getLogger().printErrorLog(TAG, it)
                }))
    }

    fun onCancelledChainTripLocationReceived(location: Location) {
        this.location = location

        autoDispose(applySchedulers(coldChainInteractor.cancelTripOnPostPickup(location, selectedChainTrip, rejectReasonCode))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    getLogger().printLog(TAG, "onCancelledTripLocationReceived -> $it")
                },
                {
                    getLogger().printErrorLog(TAG, it, "error cancelingTasks for trip cancellation")
                }))
    }

    fun onCancelledChainTaskLocationReceived(location: Location, cancelledTasks: List<TaskData>) {
        this.location = location

        autoDispose(applySchedulers(coldChainInteractor.cancelPostPickupChainTasks(selectedChainTrip.tripId, cancelledTasks, rejectReasonCode, location))
            .doOnSubscribe { view?.showProgressBar() }
            .doFinally { view?.hideProgressBar() }
            .subscribe(
                {
                    getLogger().printLog(TAG, "onCancelledTaskLocationReceived -> $it")
                },
                {
                    getLogger().printErrorLog(TAG, it)
                }))
    }

    fun showEnrouteToReturnBottomSheet(postCancellationType: String, tripId: String, orderIds: List<String>, reasonCode: String) {
        // Types that match neither check fall through with no action.
        when {
            postCancellationType.matchesPostPickupCancelTrip() -> determineCurrentTripMatchesCanceledTrip(tripId, reasonCode)

            postCancellationType.matchesPostPickupCancelOrder() -> determineCurrentTripMatchesCanceledOrder(tripId, orderIds, reasonCode)
        }
    }

    fun showEnrouteToReturnBottomSheetForChaining(postCancellationType: String, tripId: String,
                                                  taskData: List<TaskData>?, reasonCode: String) {
        when {
            // The order branch needs taskData and throws if it is null. The trip branch does not
            // use it.
            postCancellationType.matchesPostPickupCancelOrder() -> determineCurrentTripMatchesCanceledChainingTask(tripId, taskData!!, reasonCode)

            postCancellationType.matchesPostPickupCancelTrip() -> determineCurrentTripMatchesCanceledChainingTrip(tripId, reasonCode)
        }
    }

    fun determineCurrentTripMatchesCanceledTrip(canceledTripId: String, reasonCode: String) {
        if (selectedTrip.tripId == canceledTripId) {
            // Each matching cancellation adds a new subscription, so every later emission of
            // startTripObserver triggers the cancel call again. startTripObserver must be set
            // before this runs, or the `!!` throws. Errors from the subject are ignored.
            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    onCancelledTripLocationReceived(getUserCurrentLocation())
                    rejectReasonCode = reasonCode
                },
                onError = {
                }
            ))
        }
    }

    fun determineCurrentTripMatchesCanceledChainingTrip(canceledTripId: String, reasonCode: String) {
        if (selectedChainTrip.tripId == canceledTripId) {
            // Same subscription rules as the single-trip case, but matched against
            // selectedChainTrip.
            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    onCancelledChainTripLocationReceived(getUserCurrentLocation())
                    rejectReasonCode = reasonCode
                },
                onError = {
                }
            ))
        }
    }

    fun determineCurrentTripMatchesCanceledChainingTask(canceledTripId: String, taskData: List<TaskData>, reasonCode: String) {
        if (selectedChainTrip.tripId == canceledTripId) {
            // taskData is captured now and passed unchanged on every emission.
            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    onCancelledChainTaskLocationReceived(getUserCurrentLocation(), taskData)
                    rejectReasonCode = reasonCode
                },
                onError = {
                }
            ))
        }
    }


    fun determineCurrentTripMatchesCanceledOrder(canceledTripId: String, orderIds: List<String>, reasonCode: String) {
        if (selectedTrip.tripId == canceledTripId) {
            // Only tasks on the selected trip whose customerOrderId is in orderIds are kept. Ids
            // not on this trip are dropped, and the list is empty if none match. The list is fixed
            // here, not when the observer emits.
            val orderIdsToCancel = selectedTrip.getDeliveryTasks()
                .filter { orderIds.contains(it.customerOrderId) }

            autoDispose(startTripObserver!!.subscribeBy(
                onNext = {
                    onCancelledTaskLocationReceived(getUserCurrentLocation(), orderIdsToCancel)
                    rejectReasonCode = reasonCode
                },
                onError = {
                }
            ))
        }
    }

    fun onDynamicBatchingNotificationReceived(displayTripId: String?) {
        forceRefreshTripData()
        // The refresh always runs. The snackbar appears only when a display trip id is given.
        displayTripId?.let { view?.showAddOnsAddedToTripSnackBar(it) }
    }

    internal fun forceRefreshTripData() {
        refreshHomeDataProgressBar()
    }

    internal fun onRefreshHomeNotificationReceived() {
        // Chaining trips use their own refresh path. All other trips take the standard one.
        if (isChainingTrip())
            handleRefreshHomeNotificationForChaining()
        else
            handleRefreshHomeNotification()
    }

    fun onRefreshOfferEventReceived() {
        fetchAvailableOffersCountData()

    }

    fun onFragmentResumed() {
        getLogger().printLog(TAG, "HomeFragment onFragmentResumed")
        handlePendingNotification()
    }

    fun onMandatoryRestOkClicked() {
        boosterOfferInteractor.setRestTimeMessageShown(true)
    }

    fun onZoneMigrationSuccessEventReceived() {
        if (featureFlagProvider.isHomeRedesignEnabled())
            // Without the home redesign flag, a zone migration success leaves the homepage
            // unchanged.
            view?.changeHomepage()
    }

    fun shouldShowSparkNowSnackbar() {
        if (boosterOfferInteractor.shouldShowSparkNowMessage()) {
            view?.showSparkNowSnackbar()
            // The display count goes up only when the snackbar is actually shown.
            boosterOfferInteractor.incrementSparkNowMessageDisplayCount()
        }
    }

    fun onColdChainExpiryAlertAcknowledged() {
        coldChainAnalyticsManager.onColdChainExpiryAlertAcknowledged()
        // Navigation happens after the analytics event is recorded. The chaining check decides
        // which trip screen opens.
        if (isChainingTrip())
            view?.navigateToChainingTripFlow()
        else
            view?.navigateToTripDetailsScreen()
    }

    fun removeItemFromTripList(tripId: String) {
        // Only TripItem holders whose trip is a TripData with this tripId are removed. Other item
        // types stay. The list is redisplayed even if nothing was removed.
        currentTrips.removeAll { holder ->
            (holder is TripItem) && (holder.trip is TripData) && (holder.trip.tripId == tripId)
        }

        view?.showTripList(currentTrips)
    }

    fun showTripOrOrderCancelBottomSheetForChaining(
        preCancellationType: String?, tripId: String, taskData: List<TaskData>?, newPickupStop: NewPickupStop?,
        removedActivities: RemovedActivities?, tripSummary: TripSummary?, orderIds: Array<String>
    ) {
        // The match is on the enum name string. A null or unknown type does nothing.
        when (preCancellationType) {
            NotificationType.PRE_PICKUP_TRIP_CANCEL.name -> handlePrePickupTripOrTaskCancellation(cancelledTripId = tripId)
            NotificationType.PRE_PICKUP_TASK_CANCEL.name -> handlePrePickupTripOrTaskCancellation(cancelledTripId = tripId, taskData = taskData,
                    newPickupStop = newPickupStop, removedActivities = removedActivities, tripSummary = tripSummary)
            NotificationType.CANCEL_TRIP.name -> handleTripCancellation(cancelledTripId = tripId)
            NotificationType.CANCEL_TASK.name -> handleOrderCancellation(cancelledTripId = tripId, orderIds = orderIds)
        }
    }

}
