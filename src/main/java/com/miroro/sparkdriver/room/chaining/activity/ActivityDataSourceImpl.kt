package com.miroro.sparkdriver.room.chaining.activity

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityStatus

/**
 * Room-backed [ActivityDataSource]. Activities of a stop come back in sequence order.
 */
class ActivityDataSourceImpl(
    private val dao: ActivityDao,
    private val mapper: ActivityDBMapper
) : ActivityDataSource {

    override fun deleteAll() {
        dao.deleteAll()
    }

    /**
     * Throws IllegalStateException when no activity has that id.
     */
    override fun getActivityById(activityId: String): Activity =
        mapper.toDomain(checkNotNull(dao.getActivity(activityId)) { "No activity $activityId" })

    override fun getAllActivities(stopId: String): List<Activity> =
        dao.getActivities(stopId).map(mapper::toDomain)

    override fun getNonCancelledActivities(stopId: String): List<Activity> =
        dao.getActivitiesWithoutStatus(stopId, ActivityStatus.CANCELLED.name).map(mapper::toDomain)

    override fun insertActivities(stopId: String, activities: List<Activity>) {
        dao.insertAll(activities.map { mapper.fromDomain(stopId, it) })
    }

    override fun updateActivityDetails(activityId: String, status: String, taskIds: List<String>) {
        // The DAO takes its arguments in a different order from this method, with the id last.
        dao.updateActivityDetails(status, taskIds, activityId)
    }

    override fun updateActivityStatus(activityId: String, status: String): Activity {
        dao.updateActivityStatus(status, activityId)
        // Because the row is re-read after the write, an unknown id ends in the
        // IllegalStateException from getActivityById.
        return getActivityById(activityId)
    }

    override fun updateAndQueryActivity(activityId: String, status: String, timestamp: Long): Activity {
        dao.updateActivityStatus(status, timestamp, activityId)
        return getActivityById(activityId)
    }

    override fun updateTaskIds(activityId: String, taskIds: List<String>) {
        dao.updateTaskIds(taskIds, activityId)
    }
}
