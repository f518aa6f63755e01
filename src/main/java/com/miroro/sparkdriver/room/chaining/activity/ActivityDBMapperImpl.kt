package com.miroro.sparkdriver.room.chaining.activity

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity

/**
 * Maps an activity to its row under the given stop and back. Task details are not stored with the
 * activity, so a mapped-back activity has none until the caller sets them.
 */
class ActivityDBMapperImpl : ActivityDBMapper {

    override fun fromDomain(stopId: String, activity: Activity) = ActivityEntity(
        activityId = activity.activityId,
        stopId = stopId,
        sequenceNumber = activity.sequenceNumber,
        type = activity.type,
        status = activity.status,
        lastUpdatedTimestamp = activity.lastUpdatedTimestamp,
        featureFlag = activity.featureFlag,
        taskIds = activity.taskIds,
        instructions = activity.instructions,
        tasks = activity.tasks
    )

    override fun toDomain(activityEntity: ActivityEntity) = Activity(
        sequenceNumber = activityEntity.sequenceNumber,
        activityId = activityEntity.activityId,
        type = activityEntity.type,
        status = activityEntity.status,
        lastUpdatedTimestamp = activityEntity.lastUpdatedTimestamp,
        featureFlag = activityEntity.featureFlag,
        taskIds = activityEntity.taskIds,
        instructions = activityEntity.instructions,
        tasks = activityEntity.tasks
    )
}
