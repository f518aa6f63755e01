/*
 * Adds queries and targeted updates on ActivityEntity rows on top of BaseDao's inserts, updates
 * and deletes. Lists for a stop come back ordered by sequenceNumber.
 */
package com.miroro.sparkdriver.room.chaining.activity

import androidx.room.Dao
import androidx.room.Query
import com.miroro.sparkdriver.room.BaseDao

@Dao
interface ActivityDao : BaseDao<ActivityEntity> {

    @Query("SELECT * FROM ActivityEntity WHERE activityId = :activityId")
    fun getActivity(activityId: String): ActivityEntity?

    @Query("SELECT * FROM ActivityEntity WHERE stopId = :stopId ORDER BY sequenceNumber")
    fun getActivities(stopId: String): List<ActivityEntity>

    /**
     * A NULL status never satisfies status != :status, so rows with no status are left out as
     * well, and a null argument returns no rows.
     */
    @Query("SELECT * FROM ActivityEntity WHERE stopId = :stopId AND status != :status ORDER BY sequenceNumber")
    fun getActivitiesWithoutStatus(stopId: String, status: String): List<ActivityEntity>

    @Query("UPDATE ActivityEntity SET status = :status WHERE activityId = :activityId")
    fun updateActivityStatus(status: String, activityId: String)

    /**
     * Unlike the two-argument overload, this one also sets lastUpdatedTimestamp.
     */
    @Query("UPDATE ActivityEntity SET status = :status, lastUpdatedTimestamp = :lastUpdatedTimestamp WHERE activityId = :activityId")
    fun updateActivityStatus(status: String, lastUpdatedTimestamp: Long, activityId: String)

    @Query("UPDATE ActivityEntity SET status = :status, taskIds = :taskIds WHERE activityId = :activityId")
    fun updateActivityDetails(status: String, taskIds: List<String>, activityId: String)

    /**
     * taskIds is stored as its JSON array text, using Converters.
     */
    @Query("UPDATE ActivityEntity SET taskIds = :taskIds WHERE activityId = :activityId")
    fun updateTaskIds(taskIds: List<String>, activityId: String)

    @Query("DELETE FROM ActivityEntity")
    fun deleteAll()
}
