package com.miroro.sparkdriver.features.trips

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * A trip screen that hands the delivery on to its proof: a photo or the customer's signature.
 */
interface IProofOfDeliveryView {
    fun navigateToPhotoProofOfDelivery(trip: Trip, task: Task)
    fun navigateToUserSignatureFragment(driver: Driver, trip: Trip, task: Task)
}
