/*
 * Decides what the order-reassigned sheet shows and what the trip does next, using the current
 * trip, its deliverable tasks and the current task from the repositories. checkCurrentTaskStatus
 * comes first: it stores the reassigned IDs that the log message getters read, marks the task
 * reassigned and picks the sheet's wording. processReassignment runs when the driver confirms; it
 * reads the state again and picks one of three view outcomes. Both methods chain RxJava Singles,
 * combine them with zip, pass through applySchedulers and hand the subscription to autoDispose.
 */
package com.miroro.sparkdriver.features.trips.order_reassigned

import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.task.TaskRepository
import com.miroro.sparkdriver.data.trip.CurrentTripInteractor
import com.miroro.sparkdriver.util.LogMessagesUtil
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

class OrderReassignedPresenter(
    private val taskRepository: TaskRepository,
    private val currentTripInteractor: CurrentTripInteractor
) : LifecyclePresenter<OrderReassignedView>() {

    private lateinit var reassignedTaskId: String
    private lateinit var reassignedOrderId: String

    /**
     * These are getters, so each message reads the IDs when it is logged. Reading
     * taskNotReassignedMessage before checkCurrentTaskStatus has set reassignedOrderId would
     * throw, because that field is lateinit.
     */
    private val currentTaskMessage: String
        get() = "Task :".plus(reassignedTaskId).plus(", is the current one, end trip or navigate to next order")
    private val anotherTaskInProgressMessage: String
        get() = "Task :".plus(reassignedTaskId).plus(", is not the current one but there is one task in progress. Refreshing the current state")
    private val tripNotStartedMessage: String
        get() = "Task :".plus(reassignedTaskId).plus(", is not the current one or the trip has not even started")
    private val oneMoreToDeliverMessage: String
        get() = "Task :".plus(reassignedTaskId).plus(", is not the current one and there is at least one more order to deliver. Refreshing the current state")
    private val noMoreTasksMessage: String
        get() = "Task :".plus(reassignedTaskId).plus(", is not the current one and there is no more order to deliver. Stopping the current trip")
    private val taskNotReassignedMessage: String
        get() = "Current task has been reassigned, task ID :".plus(reassignedTaskId).plus(", order ID:").plus(reassignedOrderId)

    /**
     * Runs in order: load the current trip and its deliverable tasks, mark the task reassigned,
     * then fetch the current task. The tasks are listed before the status change, which takes the
     * task off that list, so its position can be told. The view is told whether the reassigned task
     * is the one in progress.
     */
    fun checkCurrentTaskStatus(taskId: String, orderId: String) {
        reassignedTaskId = taskId
        reassignedOrderId = orderId
        currentTripInteractor.getCurrentTrip()
            .flatMap { currentTrip ->
                val tasks: Single<List<Task>> = taskRepository.getDeliverableTasks(currentTrip.tripId)
                // The current task is fetched only after setReassignedStatus succeeds, so it
                // reflects the state after the change.
                val currentTask: Single<Task> = taskRepository.setReassignedStatus(taskId).flatMap { taskRepository.currentTask }
                return@flatMap Single.zip(
                    tasks,
                    currentTask,
                    BiFunction { t1: List<Task>, t2: Task ->
                        return@BiFunction (t1 to t2)
                    }
                )
            }
            .applySchedulers()
            .subscribe { pair: Pair<List<Task>, Task> ->
                val tasks = pair.first
                var outcomeMessage: String
                // Example: reassigning task B while task A is current takes this branch. If B is
                // third among the deliverable tasks, the view gets 3; if B is not in the list,
                // indexOfFirst gives -1 and the view gets 0.
                if (pair.second.id != taskId) {
                    outcomeMessage = tripNotStartedMessage
                    // 1-based position of the reassigned task among the deliverable tasks
                    view?.noCurrentTask(tasks.indexOfFirst { it.id == taskId } + 1, orderId)
                } else {
                    outcomeMessage = taskNotReassignedMessage
                    // In both branches the view receives the order ID in its taskId parameter.
                    view?.currentDelivery(orderId)
                }
                LogMessagesUtil.printLog(LOGTAG, outcomeMessage)
            }
            .autoDispose()
    }

    fun processReassignment(taskId: String) {
        reassignedTaskId = taskId
        currentTripInteractor.getCurrentTrip()
            .flatMap { currentTrip ->
                val isCurrentTaskStatusEmpty: Single<Boolean> = taskRepository.isCurrentTaskEmpty()
                val tasks: Single<List<Task>> = taskRepository.getDeliverableTasks(currentTrip.tripId)
                val currentTask: Single<Task> = taskRepository.currentTask
                return@flatMap Single.zip(
                    isCurrentTaskStatusEmpty,
                    tasks,
                    currentTask,
                    Function3 { t1: Boolean, t2: List<Task>, t3: Task ->
                        return@Function3 Triple(t1, t2, t3)
                    }
                )
            }
            .applySchedulers()
            .subscribe { triple: Triple<Boolean, List<Task>, Task> ->
                val isCurrentTaskStatusEmpty = triple.first
                val tasks = triple.second
                val currentTask: Task = triple.third
                // This default message survives only in the third branch, where the reassigned
                // task is still the current one.
                var outcomeMessage: String = currentTaskMessage
                // The branches are checked in order. An empty current-task status with no
                // deliverable tasks ends the trip. An empty status with, say, two tasks left
                // refreshes. A set status whose current task is the reassigned one ends the trip
                // or moves to the next order. Anything else, such as another task in progress,
                // refreshes.
                if (isCurrentTaskStatusEmpty && tasks.isEmpty()) {
                    view?.endTrip()
                    outcomeMessage = noMoreTasksMessage
                } else if (isCurrentTaskStatusEmpty && tasks.isNotEmpty()) {
                    view?.dismissBottomSheetAndRefresh()
                    outcomeMessage = oneMoreToDeliverMessage
                } else if (!isCurrentTaskStatusEmpty && currentTask.id == taskId) {
                    view?.endTripOrNavigateToNext()
                } else {
                    view?.dismissBottomSheetAndRefresh()
                    outcomeMessage = anotherTaskInProgressMessage
                }
                LogMessagesUtil.printLog(LOGTAG, outcomeMessage)
            }
            .autoDispose()
    }

    companion object {
        private const val LOGTAG = "OrderReassignedPresenter"
    }

}
