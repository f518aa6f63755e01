/*
 * Holds one trip stop as a serializable value: its sequence number, type, schedule, access point,
 * shopping time and list of activities.
 */
package com.miroro.sparkdriver.data.model.chaining.tripLite

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule
import java.io.Serializable

/**
 * Gson reads the JSON keys "id" and "data" into stopId and stopMetaData, and stopMetaData may be
 * null.
 */
data class StopLite(

    val seqNo: Int,
    val type: String,

    @SerializedName("id")
    val stopId: String,
    val schedule: StopSchedule,
    val totalShoppingTime: Int,
    val accessPoint: AccessPoint,
    val activities: List<ActivityLite>,
    @SerializedName("data")
    val stopMetaData: StopMetaData? = null
) : Serializable
