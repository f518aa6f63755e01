/*
 * Stores and reads task details for chaining trips through the DAO, mapping rows to task details
 * on reads and task details to rows under a trip id on writes. Each read returns a new mutable
 * list, so callers can change it without touching the database.
 */
package com.miroro.sparkdriver.room.chaining.taskdetails

import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails

/**
 * Room-backed [TaskDetailsSqlDataSource].
 */
class TaskDetailsSqlDataSourceImpl(
    private val dao: TaskDetailsDao,
    private val mapper: TaskDetailsDBMapper
) : TaskDetailsSqlDataSource {

    /**
     * A null tripId matches no task.
     */
    override fun getAllTaskDetails(tripId: String?): MutableList<TaskDetails> =
        tripId?.let { dao.getAllTaskDetails(it).mapTo(mutableListOf(), mapper::toDomain) } ?: mutableListOf()

    /**
     * Overload by task detail ids: a list argument picks this one, while a String or null picks
     * the trip overload above.
     */
    override fun getAllTaskDetails(taskDetailIds: List<String>): MutableList<TaskDetails> =
        dao.getAllTaskDetails(taskDetailIds).mapTo(mutableListOf(), mapper::toDomain)

    override fun getTaskDetailsById(taskDetailsId: String): TaskDetails? =
        dao.getTaskDetailsById(taskDetailsId)?.let(mapper::toDomain)

    override fun deleteTaskDetailsById(taskDetailsId: String) {
        dao.deleteTaskDetails(taskDetailsId)
    }

    /**
     * All rows share the given tripId and go to the DAO in one insertAll call.
     */
    override fun insertTaskDetails(tripId: String, taskDetailsList: List<TaskDetails>) {
        dao.insertAll(taskDetailsList.map { mapper.fromDomain(tripId, it) })
    }

    override fun insertTaskDetails(tripId: String, taskDetails: TaskDetails): Long =
        dao.insert(mapper.fromDomain(tripId, taskDetails))

    /**
     * A null value clears the task's shopping details.
     */
    override fun updateShoppingTaskStatus(taskId: String, shoppingTaskDetails: ShoppingTaskDetails?) {
        dao.updateShoppingTaskStatus(taskId, shoppingTaskDetails)
    }

    /**
     * Both counts are written for the task in one DAO call.
     */
    override fun updateItemCountAndQty(taskId: String, itemCount: Int, unitCount: Int) {
        dao.updateItemCountAndQty(taskId, itemCount, unitCount)
    }

    override fun deleteAll() {
        dao.deleteAll()
    }
}
