/*
 * Converts activities to stored rows and back; writing a row requires the id of the owning stop.
 */
package com.miroro.sparkdriver.room.chaining.activity

import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity

interface ActivityDBMapper {
    fun fromDomain(stopId: String, activity: Activity): ActivityEntity
    fun toDomain(activityEntity: ActivityEntity): Activity
}
