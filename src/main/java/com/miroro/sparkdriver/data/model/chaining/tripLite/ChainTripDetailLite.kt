/*
 * Serializable lightweight trip detail holding schedule, metadata, offer price, StopLite stops and
 * task details for one trip.
 */
package com.miroro.sparkdriver.data.model.chaining.tripLite

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripStatus
import com.miroro.sparkdriver.data.model.chaining.tripDetail.OfferPrice
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails
import java.io.Serializable

/**
 * Gson reads the JSON keys data, offer, taskDetails and status into the renamed properties; status
 * defaults to UNKNOWN when the class is built in Kotlin without one.
 */
data class ChainTripDetailLite(
    val tripId: String,
    val schedule: ChainTripSchedule,
    @SerializedName("data")
    val tripMetaData: TripMetaData,
    @SerializedName("offer")
    val offerPrice: OfferPrice,
    val stops: List<StopLite>,
    @SerializedName("taskDetails")
    val tasksDetailsList: List<TaskDetails>,
    @SerializedName("status")
    val status: ChainTripStatus = ChainTripStatus.UNKNOWN
) : Serializable
