/*
 * Holds a trimmed trip summary with a total price and start point in place of stops, so it can be
 * passed between Android components.
 */
package com.miroro.sparkdriver.data.model.chaining.tripDetail

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.miroro.sparkdriver.data.model.chaining.availableoffer.OfferMetaData

import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ChainTripLite(
    val tripId: String,
    val lastUpdatedTimestamp: Long,
    val schedule: ChainTripLiteSchedule,
    val status: String,
    @SerializedName("data") val tripMetaData: TripMetaData,
    val totalPrice: PriceDetail,
    val startPoint: StartPoint,
    val offerMetadata: OfferMetaData? = null
) : Parcelable, Serializable
