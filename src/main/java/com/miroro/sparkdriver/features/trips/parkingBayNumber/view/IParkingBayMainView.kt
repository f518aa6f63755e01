package com.miroro.sparkdriver.features.trips.parkingBayNumber.view

import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.features.parkingBayNumber.ParkingBayNumberCallerSource

/**
 * A trip screen that lets the driver pick the parking bay of the store.
 */
interface IParkingBayMainView {
    fun showParkingBayBottomSheet(
        tripId: String,
        storeId: String,
        parkingSpotList: List<ParkingBayNumber>,
        source: ParkingBayNumberCallerSource,
    )
}
