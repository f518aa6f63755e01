/*
 * Maps a regular Trip to the map header, the marker list and the trip summary. The store location
 * comes from deliveryStartPoint, and customer locations come from each delivery task's customer
 * info. Distance falls back through planned distance, planned mileage and a placeholder. The class
 * holds only the resource wrapper.
 */
package com.miroro.sparkdriver.chaining.tripdetails.header

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.tripdetails.header.ui.models.MarkerUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripDetailsHeaderUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.models.TripSummaryUIModel
import com.miroro.sparkdriver.chaining.tripdetails.wrapper.TripDetailsResourceWrapper
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.isPickerFlow

class TripDetailsHeaderMapper(private val resourceWrapper: TripDetailsResourceWrapper) {

    private fun getDistance(trip: Trip): String {
        val totalPlannedDistance = trip.totalPlannedDistance
        // Planned distance with its own unit wins when positive. Otherwise planned mileage is
        // shown in the long unit, and otherwise noMiles. For example, a null planned distance and
        // mileage 12 give the long-unit text for 12.0.
        return if (totalPlannedDistance != null && totalPlannedDistance.value > 0) {
            resourceWrapper.getDistanceWithUnit(totalPlannedDistance.value, totalPlannedDistance.displayUom)
        } else if (trip.totalPlannedMileage > 0.0) {
            resourceWrapper.getDistanceLongUnit(trip.totalPlannedMileage.toDouble())
        } else {
            resourceWrapper.noMiles
        }
    }

    /**
     * The alert shows only outside picker flow, for spark freelancers, on trips with cancelled
     * tasks.
     */
    private fun isCancelledAlertVisible(trip: Trip, driver: Driver) =
        (!trip.isPickerFlow() && driver.isSparkFreelancer && trip.hasCanceledTasks())

    fun getMarkerUIModelListFromTrip(trip: Trip): List<MarkerUIModel> {
        val markerUIModelList = mutableListOf<MarkerUIModel>()
        /*Add single store marker*/
        val storeLogo =
            if (trip.deliveryStartPoint.tenantDetails.logo.isNotNullOrEmpty()) trip.deliveryStartPoint.tenantDetails.logo else null
        // The store marker is always first and carries both the optional logo and the store
        // drawable.
        markerUIModelList.add(
            MarkerUIModel(
                trip.deliveryStartPoint.latitude.toDouble(),
                trip.deliveryStartPoint.longitude.toDouble(),
                storeLogo,
                R.drawable.ic_delivery_store
            )
        )

        /*Add customer markers*/
        if (trip.hasDeliveryTasks()) {
            // Each delivery task adds one customer marker in task order, with a drawable and no
            // logo.
            trip.deliveryTasks.forEach { task ->
                val customerInfo = task.customerInfo
                markerUIModelList.add(
                    MarkerUIModel(
                        latitude = customerInfo.latitude,
                        longitude = customerInfo.longitude,
                        logoRes = R.drawable.ic_customer_stop
                    )
                )
            }
        }

        return markerUIModelList
    }

    fun getTripDetailsHeaderUIModel(trip: Trip, driver: Driver): TripDetailsHeaderUIModel {
        return TripDetailsHeaderUIModel(
            showMap = trip.hasDeliveryStartPoint(),
            latitude = trip.deliveryStartPoint?.latitude,
            longitude = trip.deliveryStartPoint?.longitude,
            showCancelledAlert = isCancelledAlertVisible(trip, driver)
        )
    }

    fun getTripSummaryUIModel(trip: Trip) = TripSummaryUIModel(
        stops = trip.deliveryTasks.size + 1,
        distance = getDistance(trip)
    )
}
