/*
 * Holds one trip activity read from JSON, where Gson maps the keys seqNo and id onto
 * sequenceNumber and activityId. The status stays a raw string, and task details are attached
 * later through a mutable field.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail.activity

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import java.io.Serializable

data class Activity(
    @SerializedName("seqNo") val sequenceNumber: Int,
    @SerializedName("id") val activityId: String,
    val type: ActivityType,
    val status: String,
    val lastUpdatedTimestamp: Long,
    val featureFlag: FeatureFlag,
    val taskIds: List<String>,
    val instructions: List<ActivityInstruction>?,
    val tasks: List<TaskInfoItem>
) : Serializable {

    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it; a copy starts with an empty list.
     */
    var taskDetailsList: List<TaskDetails> = emptyList()
}
