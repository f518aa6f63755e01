package com.miroro.sparkdriver.data.model.chaining.tripDetail.stops

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import java.io.Serializable

/**
 * A stop of a chained trip as the trip services send it (JSON keys "id" and "data" fill stopId and
 * stopMetaData). type and status stay raw strings, read through StopType and StopStatus.getByValue.
 * orderLabelInfo is given by the app once the trip is stored (OrderLabelMapper), so it is mutable.
 */
data class Stop(
    val seqNo: Int,
    val type: String,
    @SerializedName("id")
    val stopId: String,
    val status: String,
    val lastUpdatedTimestamp: Long,
    val schedule: StopSchedule,
    val totalShoppingTime: Int,
    val accessPoint: AccessPoint,
    val instructions: List<StopInstruction>?,
    val activities: List<Activity>,
    @SerializedName("data")
    val stopMetaData: StopMetaData? = null,
    val fraudDetectionEnabled: Boolean = false,
    val fraudMaxRetryCount: Int? = null,
    var orderLabelInfo: OrderLabelInfo? = null,
    val isAtHomeGeofenceEnabled: Boolean = false,
    val atHomeMaxRetryCount: Int? = null
) : Serializable
