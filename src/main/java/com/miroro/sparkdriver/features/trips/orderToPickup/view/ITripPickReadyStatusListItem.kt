package com.miroro.sparkdriver.features.trips.orderToPickup.view

import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * A list row showing a trip's pick-ready status; the screen updates the status through its trip.
 */
interface ITripPickReadyStatusListItem {
    var trip: Trip
}
