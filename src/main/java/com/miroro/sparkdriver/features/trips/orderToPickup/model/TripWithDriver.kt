/*
 * Pairs one Trip with one Driver, and data-class equality compares both.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.model

import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.trip.Trip

data class TripWithDriver(val trip: Trip, val driver: Driver)
