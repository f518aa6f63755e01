/*
 * Starts an external shopping SDK session for a driver's trip and records the outcome in local
 * task, stop, activity and trip state. Both flows first run initSdk, which initialises the SDK and
 * hands it a refreshed auth token. startShopping uses the current Trip and its shopping tasks and
 * maps the result internally. startShoppingForChaining builds orders from the current activity's
 * task details, labelled by their customer drop-off stops, and returns the raw ShopperStatus. A
 * later handleShopperStatusForChaining call applies that status using the same repositories.
 * Analytics events are logged at each step.
 */
package com.miroro.sparkdriver.shopper

import android.content.Context
import android.location.Location
import com.miroro.sparkdriver.chaining.repository.activity.ActivityRepository
import com.miroro.sparkdriver.chaining.repository.stop.StopRepository
import com.miroro.sparkdriver.chaining.repository.task.TaskDetailRepository
import com.miroro.sparkdriver.chaining.repository.trip.ChainingTripRepository
import com.miroro.sparkdriver.data.authentication.IAuthenticationRepository
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTrip
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.LatLong
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.OrderLabelInfo
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.common.TripNotFoundException
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.extensions.asCompletable
import com.miroro.sparkdriver.extensions.isStorePickUp
import com.miroro.sparkdriver.extensions.isTypeCustomer
import com.miroro.sparkdriver.extensions.isTypeDropOff
import com.miroro.sparkdriver.features.driver.DriverInteractor
import com.miroro.sparkdriver.mapper.toLatLong
import com.miroro.sparkdriver.shopper.analytics.ShopperAnalytics
import com.miroro.sparkdriver.shopper.model.ShopperChainingDataModel
import com.miroro.sparkdriver.shopper.model.ShopperCountry
import com.miroro.sparkdriver.shopper.model.ShopperData
import com.miroro.sparkdriver.shopper.model.ShopperEnvironment
import com.miroro.sparkdriver.shopper.model.ShopperInfo
import com.miroro.sparkdriver.shopper.model.ShopperOrder
import com.miroro.sparkdriver.shopper.model.ShopperStatus
import com.miroro.sparkdriver.shopper.notification.ShopperPreferencesData
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

/**
 * The SDK launch needs an Android context, and the unread-push flag shares one preferences key
 * between prepareData, prepareDataForChaining and the success handler of startShopping.
 */
class StartShoppingInteractor(
    private val context: Context,
    private val shopper: Shopper,
    private val authenticationRepository: IAuthenticationRepository,
    private val driverInteractor: DriverInteractor,
    private val taskRepository: TaskRepository,
    private val shopperAnalytics: ShopperAnalytics,
    private val currentTripInteractor: CurrentTripInteractor,
    private val shopperPreferencesData: ShopperPreferencesData,
    private val activityRepository: ActivityRepository,
    private val stopRepository: StopRepository,
    private val taskDetailRepository: TaskDetailRepository,
    private val chainingTripRepository: ChainingTripRepository,
    private val dateUtilsWrapper: DateUtilsWrapper
) {

    /**
     * Set inside the zip of startShoppingForChaining and read in the next flatMap of the same
     * chain. Reading it before that zip has run throws UninitializedPropertyAccessException.
     */
    lateinit var activityStopDriverTriple: Triple<Activity, Stop, Driver>
    /**
     * The task is marked SHOPPING_IN_PROGRESS locally before the SDK opens, so a failure there
     * stops the launch. observeOn moves the SDK launch and the result handling onto the main
     * thread.
     */
    fun startShopping(): Completable = initSdk()
        .andThen(
            Single
                .zip(currentTripInteractor.getCurrentTrip(), driverInteractor.getDriver(), BiFunction { tripAndDriver: Trip, driver: Driver -> Pair(tripAndDriver, driver) })
                .flatMap { tripAndDriver: Pair<Trip, Driver> -> setTaskStatus(tripAndDriver, TaskStatusType.SHOPPING_IN_PROGRESS) }
                .map { tripAndDriver: Pair<Trip, Driver> -> prepareData(tripAndDriver) }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { data: ShopperData -> startShopping(data) }
                .flatMapCompletable { result: ShopperStatus -> handleResult(result) }
        )

    /**
     * Wraps the SDK call with analytics. A success also clears the unread-push flag that
     * prepareData reads on the next launch.
     */
    private fun startShopping(shopperData: ShopperData): Single<ShopperStatus> {
        shopperAnalytics.startShoppingRequested(shopperData)
        return shopper.startShopping(context, shopperData)
            .doOnSuccess {
                shopperAnalytics.startShoppingResult(shopperData, it)
                shopperPreferencesData.saveUnreadPushNotification("shopper_push_unread", false)
            }
            .doOnError { shopperAnalytics.startShoppingError(shopperData, it) }
            .doOnDispose { shopper.cancel() }
    }

    /**
     * The intersection is taken on a mutable copy, so the activity's own taskIds are left
     * unchanged. For example, activity ids [A, B] and batch [B, C] leave [B], so the stop is kept.
     * An empty batch keeps no stops.
     */
    private fun getAllCustomerDropOffStopsWithTaskIds(trip: ChainTrip, batchedTaskIds: List<String>): List<Stop> {
        // Customer stops with at least one drop-off activity sharing a task id with the batch
        val customerDropOffStops = trip.stops.filter { stop ->
            stop.isTypeCustomer() && stop.activities.any { activity ->
                activity.isTypeDropOff() && activity.taskIds.toMutableList()
                    .apply { retainAll(batchedTaskIds.toSet()) }.isNotEmpty()
            }
        }
        return customerDropOffStops
    }

    /**
     * All three sources must succeed; an error from any one fails the whole Single.
     */
    private fun getStopActivityDriverTriple(): Single<Triple<Activity, Stop, Driver>> {
        return Single.zip(
            activityRepository.getCurrentActivity(),
            stopRepository.getCurrentStop(),
            driverInteractor.getDriver(),
            Function3 { activity: Activity, stop: Stop, driver: Driver ->
                Triple(activity, stop, driver)
            }
        )
    }

    /**
     * Builds the TaskDetails-to-label map that prepareDataForChaining turns into orders. A task
     * with no matching customer drop-off stop gets no entry, so it is left out of the SDK orders.
     */
    private fun getTaskDetailsWithOrderLabelInfo(
        trip: ChainTrip,
        batchedTaskDetailsList: List<TaskDetails>
    ): HashMap<TaskDetails, OrderLabelInfo?> {

        val customerOrderLabelMap = HashMap<TaskDetails, OrderLabelInfo?>()

        val customerStopsWithActivities =
            getAllCustomerDropOffStopsWithTaskIds(trip, batchedTaskDetailsList.map { it.taskId })

        // HashMap iteration order is not the order of batchedTaskDetailsList, so the resulting
        // order list may be in a different sequence.
        batchedTaskDetailsList.forEach { apiKeyTaskDetails ->
            mapOrderLabelInfoWithTaskDetails(
                customerStopsWithActivities,
                apiKeyTaskDetails,
                customerOrderLabelMap
            )
        }

        return customerOrderLabelMap
    }

    /**
     * ERROR is matched by type and the other statuses by equality. ERROR only moves the trip back
     * to ENROUTE_TO_PICKUP. The other two record a local task status, and ignoreElement drops the
     * value passed through.
     */
    private fun handleResult(it: ShopperStatus): Completable = when (it) {
        is ShopperStatus.ERROR -> setTripStatus(TripStatus.ENROUTE_TO_PICKUP)
        ShopperStatus.COMPLETED -> setTaskStatus(it, TaskStatusType.SHOPPING_COMPLETE)
        ShopperStatus.CANCELLED -> setTaskStatus(it, TaskStatusType.SHOPPING_CANCELLED)
    }.ignoreElement()

    /**
     * Chaining counterpart of handleResult. It acts on the current activity, stop and driver
     * fetched by handleShopperStatusForChaining rather than on the Trip.
     */
    private fun handleResultForChaining(
        shopperStatus: ShopperStatus,
        location: Location,
        tripAndStopAndDriver: Triple<Activity, Stop, Driver>,
        fetchLatestEta: Boolean
    ): Completable {
        return when (shopperStatus) {
            is ShopperStatus.ERROR -> {
                // On an SDK error the stop goes back to ENROUTE locally and the tasks get shopping
                // status ERROR.
                updateStopToEnrouteLocally(tripAndStopAndDriver).ignoreElement()
            }
            ShopperStatus.COMPLETED -> {
                handleStatusCompleted(fetchLatestEta, tripAndStopAndDriver, location)

            }
            ShopperStatus.CANCELLED -> handleShoppingCancelled(tripAndStopAndDriver).ignoreElement()
        }

    }

    /**
     * getCurrentTripId runs when the Completable is built, so a missing trip throws
     * TripNotFoundException to the caller instead of emitting an Rx error.
     */
    private fun handleStatusCompleted(
        fetchLatestEta: Boolean,
        tripAndStopAndDriver: Triple<Activity, Stop, Driver>,
        location: Location
    ): Completable {
        val tripId = getCurrentTripId()

        return if (fetchLatestEta) {
            // The ETA request only delays the completion updates; its value is ignored.
            stopRepository.latestETA(
                tripId,
                tripAndStopAndDriver.second.stopId
            ).flatMap { setActivityAndStopStatusToCompleted(tripAndStopAndDriver, location, tripId) }
                .asCompletable()
                .onErrorResumeNext { setActivityAndStopStatusToCompleted(tripAndStopAndDriver, location, tripId).ignoreElement() }
        } else {
            setActivityAndStopStatusToCompleted(tripAndStopAndDriver, location, tripId)
                .ignoreElement()
        }
    }

    /**
     * The SDK init is subscribed on the main thread. The token refresh and updateAuthToken then
     * run on the io scheduler, so the SDK receives a token refreshed right after init.
     */
    private fun initSdk(): Completable {
        shopperAnalytics.initRequested()
        return shopper.init()
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(shopperAnalytics::initResult)
            .observeOn(Schedulers.io())
            .flatMap { authenticationRepository.refreshToken() }
            .doOnSuccess(shopper::updateAuthToken)
            .doOnError(shopperAnalytics::initError)
            .ignoreElement()
    }

    /**
     * Every matching stop writes to the same key, so when several stops carry the task id, the
     * last one in the list sets the label.
     */
    private fun mapOrderLabelInfoWithTaskDetails(
        customerStops: List<Stop>,
        taskDetails: TaskDetails,
        taskDetailsWithOrderLabelMap: HashMap<TaskDetails, OrderLabelInfo?>
    ) {
        customerStops
            .filter { customerStop ->
                customerStop.activities.any {
                    it.taskIds.contains(taskDetails.taskId)
                }
            }
            .forEach {
                taskDetailsWithOrderLabelMap[taskDetails] = it.orderLabelInfo
            }
    }

    /**
     * Unlike the chaining flow, orders come straight from trip.shoppingTasks, with no order
     * labels.
     */
    private fun prepareData(tripAndDriver: Pair<Trip, Driver>): ShopperData {
        val trip = tripAndDriver.first
        val driver = tripAndDriver.second

        val orders = trip.shoppingTasks.map {
            ShopperOrder.fromShoppingTask(it)
        }

        val environment = ShopperEnvironment.fromBuildConfig()
        // The country is matched by enum constant name against the start point's country code. A
        // null code or an unknown code falls back to ShopperCountry.US.
        val country = ShopperCountry.values().find {
            it.name == trip.deliveryStartPoint?.countryCode
        } ?: ShopperCountry.US
        val shopperInfo = ShopperInfo.getData(driver)
        val notificationStatus = shopperPreferencesData.fetchNotificationUnReadStatus("shopper_push_unread")

        return ShopperData(environment, country, orders, shopperInfo, notificationStatus, trip.tripId)
    }

    /**
     * Each map entry becomes one order carrying its label, which may be null. The trip id comes
     * from the chaining repository and throws if none is set.
     */
    private fun prepareDataForChaining(shopperChainingDataModel: ShopperChainingDataModel): ShopperData {

        val orders = shopperChainingDataModel.taskOderLabelInfoMap.map {
            ShopperOrder.fromShoppingTask(it.key, it.value)
        }

        val environment = ShopperEnvironment.fromBuildConfig()
        // Same name lookup with US fallback as prepareData, using the stop address country code
        // carried in the data model.
        val country = ShopperCountry.values().find {
            it.name == shopperChainingDataModel.countryCode
        } ?: ShopperCountry.US
        val shopperInfo = ShopperInfo.getData(shopperChainingDataModel.driver)
        val notificationStatus = shopperPreferencesData.fetchNotificationUnReadStatus("shopper_push_unread")

        return ShopperData(environment, country, orders, shopperInfo, notificationStatus, getCurrentTripId())
    }

    /**
     * Runs three steps in sequence, and a failure stops the rest. First the activity is cancelled
     * without a timestamp, then the stop is cancelled locally, then the tasks are marked
     * CANCELLED.
     */
    private fun setActivityAndStopStatusToCancelled(tripAndStopAndDriver: Triple<Activity, Stop, Driver>): Single<Triple<Activity, Stop, Driver>> {
        return activityRepository.updateActivityStatusWithoutTimeStamp(
            tripAndStopAndDriver.first.activityId, ActivityStatus.CANCELLED.name
        ).flatMap {
            stopRepository.updateStopStatusLocally(
                tripAndStopAndDriver.second.stopId, StopStatus.CANCELLED.name
            )
        }
            .flatMap {
                updateShoppingStatusForChaining(tripAndStopAndDriver, ShoppingStatus.CANCELLED)
            }
    }

    /**
     * The activity is updated before the stop. Both use the device location and their own
     * current-epoch reading.
     */
    private fun setActivityAndStopStatusToCompleted(
        tripAndStopAndDriver: Triple<Activity, Stop, Driver>,
        location: Location,
        tripId: String
    ): Single<Triple<Activity, Stop, Driver>> {
        return setActivityStatusForChaining(
            tripAndStopAndDriver, location.toLatLong(),
            ActivityStatus.COMPLETED.name, tripId
        ).flatMap {
            setStopStatusForChaining(
                tripAndStopAndDriver, StopStatus.COMPLETED.name,
                location.toLatLong(), tripId
            )
        }
    }

    private fun setActivityStatusForChaining(
        tripAndStopAndDriver: Triple<Activity, Stop, Driver>,
        location: LatLong,
        status: String,
        tripId: String
    ): Single<Triple<Activity, Stop, Driver>> {
        // Sends trip, stop and activity ids with the new status. The update's result is discarded
        // and the incoming triple is passed on.
        return activityRepository.updateActivityStatus(
            tripId,
            tripAndStopAndDriver.second.stopId,
            tripAndStopAndDriver.first.activityId, location, status,
            dateUtilsWrapper.getCurrentTimeEpoch()
        ).map {
            tripAndStopAndDriver
        }
    }

    private fun setStopStatusForChaining(
        tripAndStopAndDriver: Triple<Activity, Stop, Driver>,
        status: String,
        location: LatLong,
        tripId: String
    ): Single<Triple<Activity, Stop, Driver>> {
        // Logged when this method is called, before the stop update runs, so the event is recorded
        // even if that update fails. The first argument is always ActivityStatus.COMPLETED.
        shopperAnalytics.updateShopperStatusCompleted(
            ActivityStatus.COMPLETED.name,
            status,
            tripAndStopAndDriver.second.stopId, tripId
        )

        return stopRepository.updateStopStatus(
            tripId,
            tripAndStopAndDriver.second.stopId, status,
            location, dateUtilsWrapper.getCurrentTimeEpoch()
        ).map {
            tripAndStopAndDriver
        }
    }

    /**
     * Passes anyValue through unchanged so the status update can sit inside a chain without
     * changing its type. Analytics fire only after the local update succeeds.
     */
    private fun <T> setTaskStatus(
        anyValue: T,
        status: TaskStatusType
    ): Single<T> = taskRepository.updateTaskStatusLocalOnly(status).map {
        shopperAnalytics.startShoppingTaskStatus(status.name)
        anyValue
    }

    /**
     * Mutates the fetched Trip in place and then saves it back through setCurrentTrip.
     */
    private fun setTripStatus(status: TripStatus): Single<Trip> =
        currentTripInteractor.getCurrentTrip().flatMap { trip ->
            trip.status = status
            shopperAnalytics.startShoppingTripStatus(trip, status)
            currentTripInteractor.setCurrentTrip(trip)
        }

    fun getCurrentTripId(): String = chainingTripRepository.getCurrentTripId() ?: throw TripNotFoundException()

    /**
     * Entry point after startShoppingForChaining returns a status. It refetches the current
     * activity, stop and driver instead of reading activityStopDriverTriple.
     */
    fun handleShopperStatusForChaining(
        fetchLatestEta: Boolean,
        shopperStatus: ShopperStatus,
        location: Location
    ): Completable {
        return getStopActivityDriverTriple().flatMapCompletable { tripAndStopAndDriver ->
            handleResultForChaining(shopperStatus, location, tripAndStopAndDriver, fetchLatestEta)
        }
    }

    /**
     * With more than one store pickup on the trip, the current activity and stop are cancelled as
     * well. For example, two pickups cancel the stop, while a single pickup only sets the tasks to
     * CANCELLED.
     */
    fun handleShoppingCancelled(tripAndStopAndDriver: Triple<Activity, Stop, Driver>): Single<Triple<Activity, Stop, Driver>> {
        return chainingTripRepository.getCurrentTrip().flatMap {
            val storePickUpCount = it.stops.filter { eachStop -> eachStop.isStorePickUp() }.count()
            if (storePickUpCount > 1) {
                setActivityAndStopStatusToCancelled(
                    tripAndStopAndDriver
                )
            } else {
                updateShoppingStatusForChaining(
                    tripAndStopAndDriver,
                    ShoppingStatus.CANCELLED
                )
            }
        }
    }

    /**
     * Init must finish before the zip starts. The IN_PROGRESS update runs before the SDK launches,
     * so a failed update keeps the SDK closed.
     */
    fun startShoppingForChaining(): Single<ShopperStatus> {

        return initSdk().andThen(
            Single.zip(
                activityRepository.getCurrentActivity(),
                stopRepository.getCurrentStop(),
                driverInteractor.getDriver(),
                chainingTripRepository.getCurrentTrip(),
                Function4 { currentActivity: Activity, currentStop: Stop, driver: Driver,
                            currentTrip: ChainTrip ->

                    val tasksWithOrderLabel = getTaskDetailsWithOrderLabelInfo(
                        currentTrip,
                        currentActivity.taskDetailsList
                    )
                    // Stored here because the next flatMap receives only the data model and needs
                    // the triple for the status update.
                    activityStopDriverTriple = Triple(currentActivity, currentStop, driver)
                    ShopperChainingDataModel(
                        driver, currentStop.accessPoint.address.countryCode,
                        tasksWithOrderLabel
                    )
                }
            )
                .flatMap { chainingDataModel ->
                    updateShoppingStatusForChaining(
                        activityStopDriverTriple,
                        ShoppingStatus.IN_PROGRESS
                    ).map { chainingDataModel }
                }
                .map { tripAndDriver ->
                    prepareDataForChaining(tripAndDriver)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { data: ShopperData -> startShopping(data) }

        )
    }

    /**
     * Updates only the tasks listed on the current activity, locally. Analytics receive the task
     * ids returned by the repository, and the triple is returned unchanged so callers can keep
     * chaining.
     */
    fun updateShoppingStatusForChaining(
        tripAndStopAndDriver: Triple<Activity, Stop, Driver>,
        status: ShoppingStatus
    ): Single<Triple<Activity, Stop, Driver>> {

        // Read eagerly, so a missing trip throws before the update Single is built. The id is also
        // captured for the error log.
        val tripId = getCurrentTripId()
        return taskDetailRepository.updateShoppingTaskStatusLocalOnly(
            tripAndStopAndDriver.first.taskIds,
            status
        ).map { taskDetailsList ->

            val orderIds = taskDetailsList.map { it.taskId }
            when (status) {
                // Cancellation has its own analytics event, and every other status goes to the
                // generic status event.
                ShoppingStatus.CANCELLED -> {
                    shopperAnalytics.setShopperStatusCancelled(
                        tripAndStopAndDriver.second.stopId,
                        tripId,
                        orderIds
                    )
                }
                else -> {
                    shopperAnalytics.updateShopperStatus(
                        status.name,
                        tripAndStopAndDriver.second.stopId, tripId, orderIds
                    )
                }
            }

            tripAndStopAndDriver
        }.doOnError {
            shopperAnalytics.setShopperStatusError(
                status.name,
                tripId,
                it
            )
        }
    }

    /**
     * The ERROR analytics event is logged before the stop update runs. The stop is then set to
     * ENROUTE locally with the current epoch time, and the tasks are marked ERROR.
     */
    private fun updateStopToEnrouteLocally(tripAndStopAndDriver: Triple<Activity, Stop, Driver>): Single<Triple<Activity, Stop, Driver>> {
        val tripId = getCurrentTripId()
        val stopStatus = StopStatus.ENROUTE
        shopperAnalytics.setShopperStatusError(
            stopStatus.name,
            tripId
        )

        return stopRepository.updateStopStatusLocally(
            tripId,
            tripAndStopAndDriver.second.stopId,
            stopStatus.name, dateUtilsWrapper.getCurrentTimeEpoch()
        )
            .flatMap {
                updateShoppingStatusForChaining(tripAndStopAndDriver, ShoppingStatus.ERROR)
            }.map {
                tripAndStopAndDriver
            }
    }

}
