/*
 * Declares task details storage operations in domain terms, so callers pass TaskDetails and a trip
 * id instead of entity rows.
 */
package com.miroro.sparkdriver.room.chaining.taskdetails

import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails

interface TaskDetailsSqlDataSource {
    /**
     * The trip id is nullable here even though the DAO's query by trip takes a non-null id, so
     * each implementation decides how null is handled.
     */
    fun getAllTaskDetails(tripId: String?): MutableList<TaskDetails>
    fun getAllTaskDetails(taskDetailIds: List<String>): MutableList<TaskDetails>
    fun getTaskDetailsById(taskDetailsId: String): TaskDetails?
    fun deleteTaskDetailsById(taskDetailsId: String)
    fun insertTaskDetails(tripId: String, taskDetailsList: List<TaskDetails>)
    fun insertTaskDetails(tripId: String, taskDetails: TaskDetails): Long
    fun updateShoppingTaskStatus(taskId: String, shoppingTaskDetails: ShoppingTaskDetails?)
    fun updateItemCountAndQty(taskId: String, itemCount: Int, unitCount: Int)
    fun deleteAll()
}
