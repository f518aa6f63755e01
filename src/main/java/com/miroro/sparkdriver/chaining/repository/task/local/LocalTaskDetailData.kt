/*
 * Reads and changes task rows in a local SQL data source, and wraps lookups and writes in Rx types
 * so they run on subscription. A missing row becomes a TaskNotFoundException error. The
 * shopping-status update walks a list of ids and gives each task new shopping details with the new
 * status while keeping its shop time, collecting the changed copies as it goes. A failure does not
 * stop the loop: later ids are still written, and the call ends with one error. The logger records
 * each miss and the final outcome.
 */
package com.miroro.sparkdriver.chaining.repository.task.local

import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import com.miroro.sparkdriver.data.model.common.DefaultError
import com.miroro.sparkdriver.data.model.common.ShoppingTaskDetailsNotFoundException
import com.miroro.sparkdriver.data.model.common.TaskNotFoundException
import com.miroro.sparkdriver.room.chaining.taskdetails.TaskDetailsSqlDataSource
import com.miroro.sparkdriver.util.log.LoggerContract

import io.reactivex.Completable
import io.reactivex.Single

class LocalTaskDetailData constructor(
    private val taskSqlDataSource: TaskDetailsSqlDataSource,
    private val logger: LoggerContract
) {

    fun getTaskById(taskId: String): Single<TaskDetails> {
        return Single.create {
            // The query runs inside create, so it happens on the subscribing thread and again on
            // each subscription.
            val taskDetails = taskSqlDataSource.getTaskDetailsById(taskId)
            if (taskDetails != null) {
                it.onSuccess(taskDetails)
            } else {
                it.onError(TaskNotFoundException())
            }
        }
    }

    fun getAllTasks(tripId: String): List<TaskDetails> {
        return taskSqlDataSource.getAllTaskDetails(tripId)
    }

    fun clearTasks(): Completable = Completable.fromAction {
        taskSqlDataSource.deleteAll()
    }

    fun deleteTaskDetailsByTaskId(taskId: String) {
        taskSqlDataSource.deleteTaskDetailsById(taskId)
    }

    fun updateShoppingTaskStatus(
        taskIds: List<String>,
        status: String
    ): Single<List<TaskDetails>> {
        return Single.create { emitter ->
            val updatedTasks = ArrayList<TaskDetails>()
            // Ids of all tasks that could not be updated, shared by the reported error
            val failedTaskIds = ArrayList<String>()
            // Only the exception for the last failing id is kept, but both exception kinds are
            // given the same growing failedTaskIds list. Example: for ids a (no row) then b (no
            // shopping details), the result is ShoppingTaskDetailsNotFoundException built with the
            // list [a, b].
            var error: DefaultError? = null
            // Each id is handled on its own. A miss is logged and recorded, but earlier and later
            // ids are still written, and those writes stay even though the call will end in an
            // error.
            taskIds.forEach { taskId ->
                taskSqlDataSource.getTaskDetailsById(taskId)
                    ?.let { taskDetails ->
                        taskDetails.shoppingTaskDetails?.let { shoppingTaskDetails ->
                            val updatedShoppingTaskDetails = ShoppingTaskDetails(
                                status = ShoppingStatus.getByValue(status).name,
                                shopTimeInMin = shoppingTaskDetails.shopTimeInMin
                            )
                            // The copy holding the new shopping details is what gets emitted. The
                            // stored row is changed through updateShoppingTaskStatus with just the
                            // shopping details.
                            val updatedTaskDetails = taskDetails.copy(
                                shoppingTaskDetails = updatedShoppingTaskDetails
                            )
                            taskSqlDataSource.updateShoppingTaskStatus(
                                taskId,
                                updatedShoppingTaskDetails
                            )
                            updatedTasks.add(updatedTaskDetails)
                        } ?: run {
                            logger.printLog(
                                TAG,
                                "shoppingTaskDetails for $taskId is null"
                            )
                            failedTaskIds.add(taskId)
                            error = ShoppingTaskDetailsNotFoundException(
                                failedTaskIds
                            )
                        }
                    }
                    ?: run {
                        logger.printLog(TAG, "task not found for $taskId")
                        failedTaskIds.add(taskId)
                        error = TaskNotFoundException(failedTaskIds)
                    }
            }
            // Any single failure turns the whole result into an error, and updatedTasks is dropped
            // even if some rows were written. An empty taskIds list skips the loop and emits an
            // empty list.
            if (error != null) {
                logger.printErrorLog(TAG, error!!, "Error in updating updateShoppingTaskStatus $taskIds, status: $status")
                emitter.onError(error!!)
                return@create
            }
            logger.printLog(
                TAG,
                "updateShoppingTaskStatus $taskIds, status: $status success"
            )
            // toList hands out a new read-only list rather than the ArrayList filled above.
            emitter.onSuccess(updatedTasks.toList())
        }
    }

    companion object {
        private const val TAG = "LocalTaskDetailData"
    }
}
