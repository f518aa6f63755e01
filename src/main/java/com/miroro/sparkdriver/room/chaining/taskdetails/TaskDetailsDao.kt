/*
 * Room DAO for task_details_table that reads rows by trip, by a list of task ids or by a single
 * id. It deletes by task or clears the table, and updates a task's shopping details or its item
 * and unit counts in place.
 */
package com.miroro.sparkdriver.room.chaining.taskdetails

import androidx.room.Dao
import androidx.room.Query
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.ShoppingTaskDetails
import com.miroro.sparkdriver.room.BaseDao

@Dao
interface TaskDetailsDao : BaseDao<TaskDetailsEntity> {

    @Query("DELETE FROM task_details_table")
    fun deleteAll()

    @Query("DELETE FROM task_details_table WHERE taskId = :taskId")
    fun deleteTaskDetails(taskId: String)

    @Query("SELECT * FROM task_details_table WHERE tripId = :tripId")
    fun getAllTaskDetails(tripId: String): MutableList<TaskDetailsEntity>

    @Query("SELECT * FROM task_details_table WHERE taskId in (:taskIds)")
    fun getAllTaskDetails(taskIds: List<String>): MutableList<TaskDetailsEntity>

    /**
     * Returns null when no row has that task id.
     */
    @Query("SELECT * FROM task_details_table WHERE taskId = :taskId")
    fun getTaskDetailsById(taskId: String): TaskDetailsEntity?

    @Query("UPDATE task_details_table SET shopDetails = :shoppingTaskDetails WHERE taskId = :taskId")
    fun updateShoppingTaskStatus(taskId: String, shoppingTaskDetails: ShoppingTaskDetails?)

    /**
     * Only the two count columns change; an unknown task id updates no row and raises no error.
     */
    @Query("UPDATE task_details_table SET itemCount = :itemCount, unitCount = :unitCount WHERE taskId = :taskId")
    fun updateItemCountAndQty(taskId: String, itemCount: Int, unitCount: Int)

}
