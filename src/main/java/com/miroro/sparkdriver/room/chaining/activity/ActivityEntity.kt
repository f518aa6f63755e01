package com.miroro.sparkdriver.room.chaining.activity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityInstruction
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.FeatureFlag
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem

/**
 * One activity of a stop, keyed by its id; the object columns are stored as JSON text.
 */
@Entity(tableName = "ActivityEntity")
data class ActivityEntity(
    @PrimaryKey
    val activityId: String,
    val stopId: String,
    val sequenceNumber: Int,
    val type: ActivityType,
    val status: String,
    val lastUpdatedTimestamp: Long,
    val featureFlag: FeatureFlag,
    val taskIds: List<String>,
    val instructions: List<ActivityInstruction>?,
    val tasks: List<TaskInfoItem>
)
