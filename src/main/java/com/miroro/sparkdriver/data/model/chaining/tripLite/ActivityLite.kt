/*
 * Serializable lightweight activity; Gson maps the JSON keys seqNo and id onto sequenceNumber and
 * activityId.
 */
package com.miroro.sparkdriver.data.model.chaining.tripLite

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.TaskInfoItem
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import java.io.Serializable

data class ActivityLite(
    @SerializedName("seqNo")
    val sequenceNumber: Int,
    @SerializedName("id")
    val activityId: String,
    val type: ActivityType,
    val featureFlag: FeatureFlagLite,
    val taskIds: List<String>,
    val tasks: List<TaskInfoItem>
) : Serializable {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy, and
     * starts as an empty list.
     */
    var taskDetailsList: List<TaskDetails> = emptyList()
}
