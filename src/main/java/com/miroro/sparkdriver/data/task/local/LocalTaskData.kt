package com.miroro.sparkdriver.data.task.local

import com.miroro.sparkdriver.data.model.OrderItem
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.TaskStatusType
import com.miroro.sparkdriver.data.model.common.CurrentTaskNotSetException
import com.miroro.sparkdriver.data.model.common.EmptyTaskListException
import com.miroro.sparkdriver.data.model.common.TaskNotFoundException
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.data.model.trip.BaseTask
import com.miroro.sparkdriver.db.TaskDataSource
import com.miroro.sparkdriver.sharedprefs.TaskRepository
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

class LocalTaskData(
    private val taskRepository: TaskRepository,
    private val taskDataSource: TaskDataSource,
) {

    /**
     * Create a [Single] to get the current [Task].
     *
     * @see runGetCurrentTask
     */
    fun getCurrentTask(): Single<Task> =
        Single.create { emitter ->
            runGetCurrentTask(emitter)
        }

    /**
     * Get the current [Task]. If no current task is stored, emit a
     * [CurrentTaskNotSetException] instead.
     *
     * @see CurrentTaskNotSetException
     *
     * @param [emitter]
     */
    private fun runGetCurrentTask(emitter: SingleEmitter<Task>) {
        val currentTask = taskRepository.getCurrentTask()
        // A missing current task is an error rather than an empty success.
        if (currentTask != null) {
            emitter.onSuccess(currentTask)
        } else {
            emitter.onError(CurrentTaskNotSetException())
        }
    }

    /**
     * Delete the current task.
     */
    fun deleteCurrentTask(): Completable =
        Completable.fromAction {
            runDeleteCurrentTask()
        }

    private fun runDeleteCurrentTask() {
        taskRepository.clearCurrentTask()
    }

    /**
     * Create a [Single] to verify whether any of the tasks in a trip have been rejected.
     */
    fun anyTasksRejected(tripId: String): Single<Boolean> =
        Single.create { emitter ->
            emitAnyTasksRejected(emitter, tripId)
        }

    /**
     * Determine if any tasks have been rejected in a trip.
     *
     * @param [emitter]
     * @param [tripId] Valid Trip ID to lookup tasks.
     */
    private fun emitAnyTasksRejected(emitter: SingleEmitter<Boolean>, tripId: String) {
        // This answer comes only from the database; the stored current task is not consulted.
        emitter.onSuccess(taskDataSource.anyTasksRejected(tripId))
    }

    /**
     * Clean this data source up for logout.
     */
    fun cleanForLogout(): Completable =
        Completable.fromAction {
            runCleanForLogout()
        }

    /**
     * Clean everything related to state data from this source for logout. This removes the
     * tasks in the database and clears the current task.
     */
    private fun runCleanForLogout() {
        // Removes the tasks from the database first and then the current task, so neither remains
        // after logout.
        taskDataSource.deleteTasks()
        taskRepository.clearCurrentTask()
    }

    /**
     * Create a [Single] that determines the delivery manifest for a trip, based on
     * a Trip ID. If the list of tasks is empty, emit an exception.
     *
     * @see emitDeliveryManifest
     *
     * @param [tripId] Trip ID to find the tasks for.
     * @return a [Single], otherwise an exception!
     */
    fun getDeliveryManifest(tripId: String): Single<List<Task>> =
        Single.create { emitter ->
            emitDeliveryManifest(emitter, tripId)
        }

    /**
     * Obtain a [List] of [Task], based on a trip id.
     *
     * If the list of tasks is empty, emit an exception, as this is an invalid state. Otherwise
     * the tasks are populated for the trip before being emitted.
     *
     * @param [emitter]
     * @param [tripId] Trip ID to look up the tasks for.
     */
    private fun emitDeliveryManifest(emitter: SingleEmitter<List<Task>>, tripId: String) {
        val tasks = taskDataSource.selectTasksForTrip(tripId)
        // An empty trip is treated as invalid and fails before populateTasks runs.
        if (tasks.isEmpty()) {
            emitter.onError(EmptyTaskListException())
            return
        }
        // The same list instance is emitted after populateTasks has run on it.
        taskDataSource.populateTasks(tasks, tripId)
        emitter.onSuccess(tasks)
    }

    /**
     * Emits the trip's deliverable tasks; an empty list is a success here, unlike
     * getDeliveryManifest.
     */
    fun getDeliverableTasks(tripId: String): Single<List<Task>> =
        Single.create { emitter ->
            emitDeliverableTasks(emitter, tripId)
        }

    /**
     * Obtain a [List] of [Task], based on a trip id, that are deliverable.
     *
     * @param [emitter]
     * @param [tripId] Trip ID to look up the tasks for.
     */
    private fun emitDeliverableTasks(emitter: SingleEmitter<List<Task>>, tripId: String) {
        emitter.onSuccess(taskDataSource.selectTasksDeliverableForTrip(tripId))
    }

    /**
     * Return a [List] of [Task] for a trip id that are REJECTED.
     *
     * @param [tripId] Trip ID to look up the rejected pickups for.
     */
    fun getRejectedTasks(tripId: String): Single<List<Task>> =
        Single.create { emitter ->
            emitRejectedTasks(emitter, tripId)
        }

    /**
     * Emit the rejected tasks of a trip.
     *
     * @param [emitter]
     * @param [tripId] Trip ID to look up the rejected tasks for.
     */
    private fun emitRejectedTasks(emitter: SingleEmitter<List<Task>>, tripId: String) {
        // An empty list is emitted as success when nothing was rejected.
        emitter.onSuccess(taskDataSource.selectAllRejectedTasks(tripId))
    }

    /**
     * Get a specific task, by its task ID.  This task MUST exist in the disk tasks data source.
     * If it does not, emit an exception.
     *
     * @param [taskId] the task ID to find
     * @return a [Single] with a [Task] or a [TaskNotFoundException].
     */
    fun getTask(taskId: String): Single<Task> =
        Single.create { emitter ->
            emitTask(emitter, taskId)
        }

    /**
     * Find a task by its task ID, or fail with a [TaskNotFoundException].
     */
    private fun emitTask(emitter: SingleEmitter<Task>, taskId: String) {
        // A missing id fails with TaskNotFoundException instead of emitting null.
        val task = taskDataSource.getTaskById(taskId)
        if (task != null) {
            emitter.onSuccess(task)
        } else {
            emitter.onError(TaskNotFoundException())
        }
    }

    /**
     * Determine if this source has MORE tasks to deliver, for a given trip id.
     *
     * @param [tripId] Valid Trip ID to lookup the state of the trip
     */
    fun hasMoreTasksToDeliver(tripId: String): Single<Boolean> {
        return Single.create { emitter ->
            emitHasMoreTasksToDeliver(emitter, tripId)
        }
    }

    /**
     * Determine if there are any more tasks to deliver.  This selects the NEXT task and
     * compares it to null.
     */
    private fun emitHasMoreTasksToDeliver(emitter: SingleEmitter<Boolean>, tripId: String) {
        // This uses the same query as nextTaskToDeliver, so true here means nextTaskToDeliver will
        // find a task.
        emitter.onSuccess(taskDataSource.selectNextTask(tripId) != null)
    }

    /**
     * Move a task to the end of a trip.
     */
    fun moveTaskToEnd(tripId: String, task: Task): Single<Task> {
        return Single.create { emitter ->
            emitMoveTaskToEnd(emitter, task, tripId)
        }
    }

    /**
     * Move a specific task to the end of a trip in the local data source and emit the task.
     */
    private fun emitMoveTaskToEnd(emitter: SingleEmitter<Task>, task: Task, tripId: String) {
        // The emitted task is the same object passed in; only the stored order is changed.
        taskDataSource.moveTaskToEnd(task, tripId)
        emitter.onSuccess(task)
    }

    /**
     * Get the next task to deliver for the given trip.
     *
     * @param [tripId] the trip ID to find a task within.
     * @return a [Task] if it exists, otherwise emit an exception
     */
    fun nextTaskToDeliver(tripId: String): Single<Task> {
        return Single.create { emitter ->
            emitNextTaskToDeliver(emitter, tripId)
        }
    }

    /**
     * Get the next task to deliver, or fail with a [TaskNotFoundException].
     *
     * @param [emitter] the emitter for the success or failure
     * @param [tripId] the trip ID to lookup tasks in
     */
    private fun emitNextTaskToDeliver(emitter: SingleEmitter<Task>, tripId: String) {
        // Having no next task is reported as TaskNotFoundException, not as an empty success.
        val nextTask = taskDataSource.selectNextTask(tripId)
        if (nextTask != null) {
            emitter.onSuccess(nextTask)
        } else {
            emitter.onError(TaskNotFoundException())
        }
    }

    /**
     * Populate this provider with [tasks] for the given trip.
     */
    fun populateTasks(tasks: List<Task>, tripId: String) {
        // Runs synchronously on the calling thread, not wrapped in an Rx type.
        taskDataSource.populateTasks(tasks, tripId)
    }

    /**
     * Set the given status and return reason on the task, update it as the current task when it
     * is the current one, and persist the reject status.
     *
     * Updates the state of the task and emits to the [SingleEmitter].
     */
    fun postPickupCancelledOrder(task: Task, status: TaskStatusType, returnReason: ReturnReason): Single<Task> {
        return Single.create { emitter ->
            emitPostPickupCancelledOrder(task, status, returnReason, emitter)
        }
    }

    /**
     * Persist the reject status; only replaces the stored current task if it has the same id.
     */
    private fun emitPostPickupCancelledOrder(task: Task, status: TaskStatusType, returnReason: ReturnReason, emitter: SingleEmitter<Task>) {
        // These fields are set on the caller's object, so the emitted task and any copy stored
        // below carry the new status, reason code and description.
        task.deliveryStatus = status.name
        task.reasonCode = returnReason.code
        task.rejectedDescription = returnReason.description

        // Replace the stored current task only when it has the same id, so rejecting some other
        // task never overwrites it.
        if (taskRepository.getCurrentTask()?.id == task.id) {
            taskRepository.setCurrentTask(task)
        }
        taskDataSource.updateTaskRejectStatus(task)
        emitter.onSuccess(task)
    }

    /**
     * Rearrange the tasks in the database.
     *
     * @param [rearrangedList] the list from the adapter/rearrangement
     * @return a [Completable]
     */
    fun rearrangeTasks(rearrangedList: List<Task>): Completable {
        // Returns the data source's Completable directly. The current task is not touched.
        return taskDataSource.updateTasks(rearrangedList)
    }

    /**
     * Updates the state of the task as Rejected. Persists changes to disk, and sets it as
     * the current task in the [TaskRepository].
     *
     * Updates the state of the task and emits to the [SingleEmitter].
     *
     * @param [task] - the task to update
     * @param [status] - the status the task should be set to
     * @param [returnReason] - the reason for the rejection
     * @return a [Single] that provides the task
     */
    fun updateTaskRejectStatus(task: Task, status: TaskStatusType, returnReason: ReturnReason): Single<Task> {
        return Single.create { emitter ->
            emitUpdateTaskRejectStatus(task, status, returnReason, emitter)
        }
    }

    /**
     * Persist the status to disk and update it locally.
     */
    private fun emitUpdateTaskRejectStatus(task: Task, status: TaskStatusType, returnReason: ReturnReason, emitter: SingleEmitter<Task>) {
        task.deliveryStatus = status.name
        task.reasonCode = returnReason.code
        task.rejectedDescription  = returnReason.description

        // Disk is written before the current task is set. If updateTaskRejectStatus throws,
        // Single.create routes it to onError and the current task stays unchanged.
        taskDataSource.updateTaskRejectStatus(task)
        taskRepository.setCurrentTask(task)
        emitter.onSuccess(task)
    }

    /**
     * Update the task's status on both the local disk and local preferences.
     *
     * @param [task] the task to update
     * @param [status] the [TaskStatusType] value to update on this task
     * @return [Single] with the updated task
     */
    fun updateTaskStatus(task: Task, status: TaskStatusType): Single<Task> {
        return Single.create { emitter ->
            emitUpdateTaskStatus(status, task, emitter)
        }
    }

    /**
     * Perform the update for the task on disk, set it as the current task and notify the
     * [SingleEmitter].
     *
     * @param [status] - the [TaskStatusType] the task should be updated to.
     * @param [task] - the task to update the disk data with.
     * @param [emitter] - the [SingleEmitter] to notify.
     */
    private fun emitUpdateTaskStatus(status: TaskStatusType, task: Task, emitter: SingleEmitter<Task>) {
        // The database is updated by id before the object is changed. A throw here leaves both the
        // task object and the stored current task untouched.
        taskDataSource.updateTaskStatus(status, task.id)
        task.deliveryStatus = status.name

        taskRepository.setCurrentTask(task)

        emitter.onSuccess(task)
    }

    /**
     * Updates the status of the task in the database and emits the task ID.
     */
    fun updateTaskStatusDBOnly(taskId: String, status: TaskStatusType): Single<String> {
        return Single.create { emitter ->
            emitUpdateTaskStatusDBOnly(status, taskId, emitter)
        }
    }

    /**
     * Update the task status on the database only, without touching the current task.
     *
     * @param [status] the [TaskStatusType] to update.
     * @param [taskId] the task ID to update
     * @param [emitter] used to provide the task ID
     */
    private fun emitUpdateTaskStatusDBOnly(status: TaskStatusType, taskId: String, emitter: SingleEmitter<String>) {
        // The stored current task is not touched, so its status can differ from the database
        // afterwards.
        taskDataSource.updateTaskStatus(status, taskId)
        emitter.onSuccess(taskId)
    }

    /**
     * Updates the status of the task and emits to the [SingleEmitter].
     */
    fun updateTaskStatusLocalOnly(task: Task, status: TaskStatusType): Single<Task> {
        return Single.create { emitter ->
            emitUpdateTaskStatusLocalOnly(task, status, emitter)
        }
    }

    /**
     * Stores a task carrying only the id and the given status as the current task.
     */
    fun updateTaskStatusLocalOnly(task: BaseTask, status: TaskStatusType): Completable {
        // Unlike the Task overload, this one never stores the caller's object, only a minimal copy
        // built from its id.
        return Completable.fromAction { applyTaskStatusLocally(task, status) }
    }
    /**
     * Local method for a minimal update that only provides the existing entity with the correct
     * status.
     *
     * @param [task] local [Task] to update the shared pref state on
     * @param [status] status to update the task
     */
    private fun emitUpdateTaskStatusLocalOnly(task: Task, status: TaskStatusType, emitter: SingleEmitter<Task>) {
        // Only the shared state is changed; the database row keeps its old status.
        task.deliveryStatus = status.name
        taskRepository.setCurrentTask(task)
        emitter.onSuccess(task)
    }

    /**
     * update task shared pref state
     */
    private fun applyTaskStatusLocally(task: BaseTask, status: TaskStatusType) {
        // Builds a fresh Task with only the id and status; every other field keeps its Task()
        // default, so the stored current task loses the rest of the original's data.
        val localTask = Task()
        localTask.id = task.id
        localTask.deliveryStatus = status.name
        taskRepository.setCurrentTask(localTask)
    }



    /**
     * Update the status of all tasks of a trip, by the trip ID.
     *
     * @param [status] the status to assign to all tasks for this trip
     * @param [tripId] the trip whose tasks are updated
     * @return [Single] with the status name
     */
    fun setAllTaskStatus(tripId: String, status: TaskStatusType): Single<String> {
        return Single.create { emitter ->
            emitSetAllTaskStatus(status, tripId, emitter)
        }
    }

    /**
     * Updates the status of the trip's tasks and emits the status name.
     */
    private fun emitSetAllTaskStatus(status: TaskStatusType, tripId: String, emitter: SingleEmitter<String>) {
        // Every task of the trip gets the same status. The emitted value is the status name, not
        // the tasks.
        taskDataSource.updateTasksStatusForTrip(status.name, tripId)
        emitter.onSuccess(status.name)
    }

    /**
     * Tell the app that a task is the current task.
     */
    fun setAsCurrentTask(task: Task): Single<Task> {
        return Single.create { emitter ->
            emitSetAsCurrentTask(task, emitter)
        }
    }

    /**
     * Update the existing task to be the current one and notify our [SingleEmitter] when done.
     *
     * @param [task] a valid [Task] object to set as current
     */
    private fun emitSetAsCurrentTask(task: Task, emitter: SingleEmitter<Task>) {
        // Only the shared state is written; the database is not updated.
        taskRepository.setCurrentTask(task)
        emitter.onSuccess(task)
    }

    /**
     * Delete tasks by Order IDs.
     *
     * @see [deleteTasksByTaskIds]
     *
     * @param [orderIds] - the valid order IDs to delete
     */
    fun deleteTasksByOrderIds(orderIds: Array<String>) {
        // Runs synchronously on the calling thread.
        taskDataSource.deleteTasksByOrderIds(orderIds)
    }

    /**
     * Removes given array of task ids from tasks table
     *
     * @param [taskIds] the task IDs to remove
     */
    fun deleteTasksByTaskIds(taskIds: Array<String>) {
        // Runs synchronously on the calling thread.
        taskDataSource.deleteTasksByTaskIds(taskIds)
    }

    /**
     * Delete tasks by their Trip ID.
     */
    fun deleteTasksByTripId(tripId: String) {
        // Runs synchronously on the calling thread.
        taskDataSource.deleteTasksByTripId(tripId)
    }

    /**
     * Pass through logic inserting task specific orderItem information.
     *
     * @see TaskDataSource.insertOrderLines
     *
     * @param [taskId] the task associated with the lines
     * @param [orderLines] the order lines to store.
     */
    fun insertOrderLines(taskId: String, orderLines: List<OrderItem>) {
        // Runs synchronously on the calling thread.
        taskDataSource.insertOrderLines(taskId, orderLines)
    }

    /**
     * Emits true if the delivery status of the current task is [TaskStatusType.NOT_SET].
     */
    fun isCurrentTaskEmpty(): Single<Boolean> {
        // Emits true only when the stored status is NOT_SET. With no current task stored at all,
        // this errors with CurrentTaskNotSetException instead of emitting.
        return getCurrentTask()
            .map { task ->
                task.deliveryStatus == TaskStatusType.NOT_SET.name
            }
    }

    /**
     * Tells whether Alert for contactless delivery is shown or not.
     * Return true if shown and false if not shown
     *
     * @param [orderId] Valid Order ID to lookup the info
     */
    fun hasShownContactlessDeliveryAlert(orderId: String): Boolean =
        taskRepository.hasShownContactlessDeliveryAlert(orderId)

    /**
     * Set the Contactless delivery Alert as shown.
     *
     * @param [orderId] Valid Order ID on which the alert has been shown
     */
    fun setShownContactlessDeliveryAlert(orderId: String) {
        // The flag is kept per order id, so each order records its own alert state.
        taskRepository.setShownContactlessDeliveryAlert(orderId)
    }
}
