/*
 * Describes one full chained trip as parsed from JSON, with its schedule, status, metadata,
 * optional offer price and stops.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails

/**
 * Gson reads the JSON keys "data", "offer" and "taskDetails" into tripMetaData, offerPrice and
 * tasksDetailsList, and offerPrice is nullable.
 */
data class ChainTrip(
    val tripId: String,
    val lastUpdatedTimestamp: Long,
    val schedule: ChainTripSchedule,
    val status: String,
    @SerializedName("data") val tripMetaData: TripMetaData,
    @SerializedName("offer") val offerPrice: OfferPrice?,
    val stops: List<Stop>,
    @SerializedName("taskDetails") val tasksDetailsList: List<TaskDetails> = emptyList()
)
