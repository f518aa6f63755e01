/*
 * Declares how the app clears, reads, inserts and updates stored activities, keyed by stop id for
 * lists and by activity id for single records. Three update methods take a status string, and two
 * of them return the resulting Activity.
 */
package com.miroro.sparkdriver.room.chaining.activity

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity

/**
 * The activities of the chaining trip's stops kept on the device, in domain form.
 */
interface ActivityDataSource {
    fun deleteAll()
    fun getActivityById(activityId: String): Activity
    fun getAllActivities(stopId: String): List<Activity>
    fun getNonCancelledActivities(stopId: String): List<Activity>
    fun insertActivities(stopId: String, activities: List<Activity>)
    fun updateActivityDetails(activityId: String, status: String, taskIds: List<String>)
    fun updateActivityStatus(activityId: String, status: String): Activity
    fun updateAndQueryActivity(activityId: String, status: String, timestamp: Long): Activity
    fun updateTaskIds(activityId: String, taskIds: List<String>)
}
