/*
 * Maps a chained trip's lite detail to header models: a trip summary, a map header centred on the
 * first stop, and one marker per stop. Units, placeholders and titles come from the resource
 * wrapper. The two summary overloads differ in formatting. The one-argument form gives a plain
 * long-unit distance and plain duration. The two-argument form gives bulleted, bolded values and
 * can add a trip id.
 */
package com.miroro.sparkdriver.chaining.tripdetails.header

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsHeaderUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripSummaryUIModel
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDistance
import com.miroro.sparkdriver.data.model.chaining.tripDetail.EstDuration
import com.miroro.sparkdriver.data.model.chaining.tripLite.ChainTripDetailLite
import com.miroro.sparkdriver.extensions.bolding
import com.miroro.sparkdriver.extensions.formatDoubleToOneDecimal
import com.miroro.sparkdriver.extensions.getFormatHourMinutes
import com.miroro.sparkdriver.extensions.getFormatHourMinutesBolded
import com.miroro.sparkdriver.extensions.isTypeStore

class TripDetailsHeaderChainingMapper(private val resourceWrapper: TripDetailsResourceWrapper) {

    fun getTripSummaryUIModel(trip: ChainTripDetailLite) = TripSummaryUIModel(
        stops = trip.stops.size,
        distance = resourceWrapper.getDistanceLongUnit(trip.tripMetaData.estDistance?.value
            ?: 0.0),
        hours = getExpectedDuration(trip.tripMetaData.estDuration)
    )

    fun getTripSummaryUIModel(trip: ChainTripDetailLite,showTripId: Boolean) =TripSummaryUIModel(
        stops = trip.stops.size,
        distance = getEstimatedDistance(trip.tripMetaData.estDistance,true),
        hours = getExpectedDuration(trip.tripMetaData.estDuration,true),
        tripId = if(showTripId) trip.tripMetaData.displayId?.let { resourceWrapper.getTripDetailsTitle(it) } else null
    )

    private fun getEstimatedDistance(estDistance: EstDistance?, showBulleted: Boolean = false): String {
        val distance = estDistance?.value ?: 0.0
        // Non-positive distances map to a placeholder chosen by showBulleted. A positive bulleted
        // value, such as 3.25, is formatted to one decimal, and that same text is bolded inside
        // the bulleted string.
        return when {
            distance <= 0.0 && showBulleted -> resourceWrapper.emptyMilesBulleted
            distance <= 0.0 -> resourceWrapper.noMiles
            !showBulleted -> resourceWrapper.getDistanceLongUnit(distance)
            else -> resourceWrapper.getDistanceLongUnitBulleted(distance.formatDoubleToOneDecimal()).bolding(distance.formatDoubleToOneDecimal())
        }
    }
    private fun getExpectedDuration(duration: EstDuration?, boldValue: Boolean = false): String =
        if (duration == null || duration.value <= 0.0) {
            resourceWrapper.emptyHourData
        } else if (boldValue) {
            duration.value.getFormatHourMinutesBolded(
                resourceWrapper.durationUnitHours,
                resourceWrapper.durationUnitMinutes
            )
        } else {
            duration.value.getFormatHourMinutes(
                resourceWrapper.durationUnitHours,
                resourceWrapper.durationUnitMinutes
            )
        }

    fun getAvailableTripDetailsHeaderUIModel(trip: ChainTripDetailLite): TripDetailsHeaderUIModel {
        val stop = trip.stops.firstOrNull()
        return TripDetailsHeaderUIModel(
            showMap = stop?.run {true} ?: false,
            latitude = stop?.accessPoint?.latLong?.lat,
            longitude = stop?.accessPoint?.latLong?.lng
        )
    }

    fun getMarkerUIModels(trip: ChainTripDetailLite): List<MarkerUIModel> {
        // Markers follow seqNo order, not list order.
        val stops = trip.stops.sortedBy { it.seqNo }
        return stops.map{stop ->
            val logo = stop.accessPoint.logo.takeIf { it?.isNotNullOrEmpty() == true }
            val icon = if(logo == null)
                if(stop.isTypeStore())
                    R.drawable.ic_delivery_store
                else
                    R.drawable.ic_customer_stop
            else null
            MarkerUIModel(
                latitude = stop.accessPoint.latLong.lat,
                longitude = stop.accessPoint.latLong.lng,
                logoUrl = logo,
                logoRes = icon
            )
        }
    }

}
