/*
 * Decides which screen a driver sees next during a trip and starts cold chain cancellation timers.
 * The public entry point handleCurrentTripStatus routes by trip status, and for pickup, dispatch,
 * loading and en route states it calls analyzeTaskStatus, which loads the current task and
 * dispatches on its status. If the current task can't be loaded, the next task to deliver is made
 * current and routed the same way. Interactor calls are wrapped with applySchedulers and
 * registered with autoDispose. Each result ends in a call on nextTripStepListener. currentTrip and
 * driver must be assigned before any routing or cold chain call.
 */
package com.miroro.sparkdriver.features.trips.newTrip

import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.miroro.sparkdriver.analytics.TripAnalyticsManager
import com.miroro.sparkdriver.common.LifecycleDisposable
import com.miroro.sparkdriver.data.model.ColdChainExpiryDetail
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.hasShopping
import com.miroro.sparkdriver.extensions.isColdChainTaskAvailable
import com.miroro.sparkdriver.extensions.isRejected
import com.miroro.sparkdriver.extensions.isTaskAvailable
import com.miroro.sparkdriver.features.coldchain.ColdChainInteractor
import com.miroro.sparkdriver.features.trips.ITripFlowRouterListener
import com.miroro.sparkdriver.features.trips.NewTripInteractor
import com.miroro.sparkdriver.features.trips.OnNextTripStepListener
import com.miroro.sparkdriver.features.trips.completeTrip.CompleteTripInteractor
import com.miroro.sparkdriver.features.trips.feedback.model.FeedbackUIModel
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.Schedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit

/**
 * The constructor only stores its collaborators; routing state comes from currentTrip, driver and
 * the two listeners assigned afterwards.
 */
class TripFlowRouter(
    private val tripAnalyticsManager: TripAnalyticsManager,
    private val interactor: NewTripInteractor,
    private val completeTripInteractor: CompleteTripInteractor,
    override var schedulers: Schedulers,
    private val coldChainInteractor: ColdChainInteractor,
    private val feedbackUiModelMapper: FeedbackUiModelMapper
) : LifecycleDisposable {

    override var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Every navigation, including those made from asynchronous results, goes through this
     * listener; while it is null, all of them are skipped without any error.
     */
    var nextTripStepListener: OnNextTripStepListener? = null
    /**
     * Used only when a cold chain timer fires; while it is null, a fired timer cancels nothing.
     */
    private var tripFlowRouterListener: ITripFlowRouterListener? = null

    /**
     * Read inside subscription callbacks as well as directly, so it must stay assigned for as long
     * as any request started here can still complete.
     */
    lateinit var currentTrip: Trip
    lateinit var driver: Driver

    fun setupTripFlowRouterListener(tripFlowRouterListener: ITripFlowRouterListener?) {
        this.tripFlowRouterListener = tripFlowRouterListener
    }

    /**
     * Navigates home only after the trip is completed both locally and remotely; on failure it
     * only logs, and the current screen stays. Reached only for a cancelled shopping task.
     */
    private fun endTrip() {
        applySchedulers(
            completeTripInteractor
                .completeTripLocalAndRemote(currentTrip)
        ).subscribe(
            { nextTripStepListener?.navigateToHome() },
            { LogMessagesUtil.printErrorLog("TripFlowRouter", it, "Something went wrong while completing the trip.") }
        ).autoDispose()
    }

    /**
     * Contracted fleet drivers are checked only for remaining tasks, while freelancers are also
     * checked for rejected tasks that need returning.
     */
    private fun endTripOrNavigateToNext() {
        if (driver.isContractedFleet) handleNextStepForContractedFleet()
        else handleNextStepForFreelancer()
    }

    private fun getFeedbackUIModel(currentTask: Task): FeedbackUIModel {
        return feedbackUiModelMapper.getFeedbackModel(
            driverId = driver.driverUserId,
            tripId = currentTrip.tripId,
            task = currentTask,
            tripExternalId = currentTrip.tripExternalId
        )
    }

    /**
     * Trips with shopping reopen the new-trip screen with the trip status name and the task's
     * delivery status; all other trips go to the orders-to-pickup list.
     */
    private fun analyzeArrivedAtPickupTaskStatus(task: Task) {
        nextTripStepListener?.run {
            if (currentTrip.hasShopping) navigateToNewTripFragment(
                currentTrip.status?.name,
                task.deliveryStatus
            )
            else {
                navigateToOrdersToPickup()
            }
        }
    }

    /**
     * The location is passed on because a contracted fleet driver's rejected task must be returned
     * with it before feedback opens.
     */
    private fun handleDeliveredStatus(task: Task, location: Location?) {
        handleEndTrip(location, task)
    }

    private fun handleEnrouteDropState() {
        nextTripStepListener?.navigateToDeliveryProgress()
    }

    private fun handleArrivedAtDropoffLocation(task: Task) {
        nextTripStepListener?.navigateToDeliveryChecklistFragment(driver, currentTrip, task)
    }

    /**
     * The location is not used; this status leads to the same checklist screen as arriving at the
     * dropoff.
     */
    private fun handleUserThankedStatus(task: Task, location: Location?) {
        nextTripStepListener?.navigateToDeliveryChecklistFragment(driver, currentTrip, task)
    }

    /**
     * Only contracted fleet drivers go through the rejection check; freelancers open feedback
     * straight away, even for a rejected task.
     */
    private fun handleEndTrip(location: Location?, currentTask: Task) {
        if (driver.isContractedFleet) {
            verifyRejectionAndNavigateToFeedback(currentTask, location)
        } else {
            nextTripStepListener?.navigateToFeedbackFragment(getFeedbackUIModel(currentTask))
        }
    }

    private fun verifyRejectionAndNavigateToFeedback(currentTask: Task, location: Location?) {
        // Feedback opens only after the rejected task is returned. If there is no location or the
        // return fails, the error is logged and the screen doesn't change.
        if (currentTask.isRejected() && location == null) {
            LogMessagesUtil.printErrorLog(
                "TripFlowRouter",
                IllegalStateException("No location available."),
                "Something went wrong while returning rejections."
            )
        } else if (currentTask.isRejected()) {
            // The location is non-null here because a rejected task without a location is caught
            // by the branch above.
            applySchedulers(interactor.returnRejectedTask(currentTrip, currentTask, location!!))
                .subscribe(
                    {
                        nextTripStepListener?.navigateToFeedbackFragment(getFeedbackUIModel(currentTask))
                    },
                    {
                        LogMessagesUtil.printErrorLog(
                            "TripFlowRouter",
                            it,
                            "Something went wrong while returning rejections."
                        )
                    }
                ).autoDispose()
        } else {
            // A task that was not rejected needs no return request, so feedback opens at once.
            nextTripStepListener?.navigateToFeedbackFragment(getFeedbackUIModel(currentTask))
        }
    }

    /**
     * Passes false for returns and leaves isFreelancer false, so a contracted fleet driver with no
     * tasks left always reaches the end-trip screen, never the return screen.
     */
    private fun handleNextStepForContractedFleet() {
        applySchedulers(interactor.hasMoreTasksToDeliver(currentTrip))
            .subscribe(
                { hasMoreTasks -> handleNextStep(hasMoreTasks, false) },
                { LogMessagesUtil.printErrorLog("TripFlowRouter", it, "Something went wrong while looking for more tasks") }
            ).autoDispose()
    }

    /**
     * Both queries must succeed before routing; if either fails, the zip fails, the error is
     * logged and no navigation happens.
     */
    private fun handleNextStepForFreelancer() {
        val hasMoreTasksSingle = interactor.hasMoreTasksToDeliver(currentTrip)
        val anyTasksRejectedSingle = interactor.anyTasksRejected(currentTrip)
        applySchedulers(
            Single.zip(
                hasMoreTasksSingle,
                anyTasksRejectedSingle,
                BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { hasMoreTasks, hasReturns ->
                    hasMoreTasks to hasReturns
                }
            )
        ).subscribe({ result ->
            handleNextStep(
                isFreelancer = true,
                hasMoreTasks = result.first,
                hasReturns = result.second
            )
        }, { LogMessagesUtil.printErrorLog("TripFlowRouter", it, "Something went wrong while looking for more tasks") }
        ).autoDispose()
    }

    /**
     * Checks run in a fixed order: more tasks, then freelancer returns, then associate with a
     * location, then end trip. For example, hasMoreTasks false, hasReturns true and isFreelancer
     * true lead to the trip-to-return screen.
     */
    private fun handleNextStep(
        hasMoreTasks: Boolean,
        hasReturns: Boolean,
        location: Location? = null,
        isAssociate: Boolean = false,
        isFreelancer: Boolean = false
    ) {
        if (hasMoreTasks) {
            nextTripStepListener?.navigateToDeliveryNextTask()
        } else {
            if (isFreelancer && hasReturns) {
                nextTripStepListener?.navigateToTripToReturn()
            } else if (isAssociate && location != null) {
                // The return-to-store screen opens only after the driver is marked en route to the
                // store with the given location.
                applySchedulers(interactor.setDriverEnrouteToStore(currentTrip, location))
                    .subscribe { _ ->
                        nextTripStepListener?.navigateToReturnToStore()
                    }.autoDispose()
            } else {
                nextTripStepListener?.navigateToEndTripFragment()
            }
        }
    }

    // Routes by the status of the current task; if it can't be read,
    // falls back to the next task to deliver
    fun analyzeTaskStatus(location: Location?) {
        // Any failure to read the current task, not only a missing one, is handled by looking for
        // the next task to deliver.
        applySchedulers(interactor.getCurrentTask())
            .subscribe(
                { handleCurrentTaskStatus(it, location) },
                { handleTaskStartedAnotherSession(location) }
            ).autoDispose()
    }

    private fun handleCurrentTaskStatus(task: Task, location: Location?) {
        // The raw task status is mapped to a TaskStatusType, and any type not listed below goes to
        // the else branch.
        when (TaskStatusType.getByValue(task.taskStatus)) {
            TaskStatusType.SHOPPING_COMPLETE -> {
                nextTripStepListener?.navigateToOrdersToPickup()
            }
            TaskStatusType.START_SHOPPING, TaskStatusType.SHOPPING_IN_PROGRESS -> {
                nextTripStepListener?.startShopping()
            }
            TaskStatusType.SHOPPING_CANCELLED -> {
                // A cancelled shopping task completes the whole trip rather than moving to another
                // task.
                endTrip()
            }
            TaskStatusType.ARRIVED_AT_PICKUP -> {
                analyzeArrivedAtPickupTaskStatus(task)
            }
            TaskStatusType.LOADING -> {
                nextTripStepListener?.navigateToScanPickupItemsFragment(currentTrip)
            }
            // A task on hold is left aside and the driver moves on to the next task.
            TaskStatusType.DELIVERY_ON_HOLD -> {
                nextTripStepListener?.navigateToDeliveryNextTask()
            }
            TaskStatusType.ENROUTE_TO_DROPOFF -> {
                handleEnrouteDropState()
            }
            TaskStatusType.ARRIVED_AT_DROPOFF -> {
                handleArrivedAtDropoffLocation(task)
            }
            TaskStatusType.CSPD_PROOF_OF_DELIVERY -> {
                nextTripStepListener?.navigateToProofOfDelivery(driver, currentTrip, task)
            }
            // Both statuses go through the end-of-task handling, so feedback may wait for a
            // rejected task to be returned.
            TaskStatusType.REJECTED, TaskStatusType.ENROUTE_TO_RETURN -> {
                handleEndTrip(location, task)
            }
            TaskStatusType.USER_THANKED -> {
                handleUserThankedStatus(task, location)
            }
            TaskStatusType.RETURN_ITEMS -> {
                nextTripStepListener?.navigateToReturnOrderItems()
            }
            TaskStatusType.RETURNED -> {
                nextTripStepListener?.navigateToEndTripFragment()
            }
            TaskStatusType.DELIVERED, TaskStatusType.PARTIAL_DELIVERY -> {
                handleDeliveredStatus(task, location)
            }
            // The task is finished here, so the route depends on whether tasks or returns remain.
            TaskStatusType.REASSIGNED, TaskStatusType.FEEDBACK -> {
                endTripOrNavigateToNext()
            }
            else -> {
                // An unrecognised status is reported to analytics and then handled like a task on
                // hold.
                tripAnalyticsManager.unknownTaskStatus(task, currentTrip)
                nextTripStepListener?.navigateToDeliveryNextTask()
            }
        }
    }

    /**
     * The next task to deliver is stored as the current task before routing, so later reads of the
     * current task return it. If either step fails, routing falls back to finishing or moving to
     * the next step.
     */
    private fun handleTaskStartedAnotherSession(location: Location?) {
        applySchedulers(
            interactor.nextTaskToDeliver(currentTrip)
                .flatMap {
                    interactor.setAsCurrentTask(it)
                }
        ).subscribe(
            { handleCurrentTaskStatus(it, location) },
            { endTripOrNavigateToNext() }
        ).autoDispose()
    }

    private fun handleReturnedToStoreStatus() {
        nextTripStepListener?.navigateToDropOffNonAssociateReturnItemsFragment()
    }

    /**
     * Statuses from pickup through loading need the task's own status to pick a screen; all other
     * listed statuses map directly to a screen.
     */
    fun handleCurrentTripStatus(location: Location?) {
        when (currentTrip.status) {
            TripStatus.ENROUTE_TO_PICKUP -> {
                nextTripStepListener?.navigateToNewTripFragment(currentTrip.status?.name)
            }
            TripStatus.ARRIVED_AT_PICKUP,
            TripStatus.ARRIVED_AT_STORE,
            TripStatus.ENROUTE_TO_DROPOFF,
            TripStatus.DISPATCHED,
            TripStatus.LOADING -> {
                analyzeTaskStatus(location)
            }
            TripStatus.ENROUTE_TO_STORE -> {
                nextTripStepListener?.navigateToReturnToStore()
            }
            TripStatus.RETURNED_TO_STORE -> {
                handleReturnedToStoreStatus()
            }
            TripStatus.MILEAGE_SENT, TripStatus.CONFIRM_DROPOFF_REJECTED_ORDERS -> {
                nextTripStepListener?.navigateToEndTripFragment()
            }
            else -> {
                // An unrecognised trip status is reported to analytics and falls back to the
                // new-trip screen with that status name.
                tripAnalyticsManager.unknownTripStatus(currentTrip)
                nextTripStepListener?.navigateToNewTripFragment(currentTrip.status?.name)
            }
        }
    }

    fun navigateToHome() = nextTripStepListener?.navigateToHome()

    /**
     * On a read failure only a log is written and no timers are started.
     */
    fun checkLocalDBForColdChainDetails() {
        applySchedulers(coldChainInteractor.retrieveColdChainCancellationTimeFromLocal())
            .subscribe(
                { handleColdChainCancellation(it) },
                {
                    LogMessagesUtil.printErrorLog(
                        "TripFlowRouter", it,
                        "Something went wrong while retrieving cold chain cancellation time from DB."
                    )
                }
            ).autoDispose()
    }

    // Starts a cancellation timer for every cold chain delivery task that has a stored expiry
    private fun handleColdChainCancellation(coldChainExpiryDetails: List<ColdChainExpiryDetail>) {
        // For each cold chain task, the first stored detail with a matching orderId is used and
        // later duplicates are ignored. Tasks without a match, or a call with an empty list, start
        // no timer.
        currentTrip.deliveryTasks.forEach { order ->
            if (order.isColdChainTaskAvailable() && coldChainExpiryDetails.isNotEmpty()) {
                val searchedItem =
                    coldChainExpiryDetails.firstOrNull { orderDetail -> orderDetail.orderId == order.orderId }
                searchedItem?.let {
                    startColdChainTimer(
                        order.isTaskAvailable(),
                        currentTrip.tripId,
                        arrayOf(it.orderId),
                        it.coldChainExpiryTime,
                        it.reasonCode
                    )
                }
            }
        }
    }

    /**
     * Runs when the observed lifecycle reaches ON_DESTROY and adds nothing to the inherited
     * behaviour.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onViewDestroyed() {
        super.onViewDestroyed()
    }

    fun startColdChainTimer(
        isTaskAvailable: Boolean,
        tripId: String,
        orderIds: Array<String>,
        timeUntil: Long,
        reasonCode: String
    ) {
        // The delay is the stored expiry minus the current time, used as milliseconds. For
        // example, an expiry of 1,000,000 at a current time of 999,400 gives a 600 ms delay.
        // RxJava's timer treats a negative delay as zero, so an expiry already in the past fires
        // at once.
        val remainingTime = timeUntil - DateUtils.getCurrentTimeEpoch()

        applySchedulers(Observable.timer(remainingTime, TimeUnit.MILLISECONDS))
            .subscribe(
                {
                    // The cancellation is sent only if the task was available when the timer was
                    // started.
                    if (isTaskAvailable) {
                        tripFlowRouterListener?.cancelTaskWithOrderId(tripId, orderIds, reasonCode)
                    }
                },
                { LogMessagesUtil.printErrorLog("TripFlowRouter", it, "Something went wrong with timer") }
            )
            .autoDispose()
    }

}
