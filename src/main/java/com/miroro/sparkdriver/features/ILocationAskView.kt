package com.miroro.sparkdriver.features

import com.miroro.sparkdriver.data.model.Task
import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * A screen that asks for the driver's location before a step of a trip goes on. Each form does
 * nothing unless the screen takes it.
 */
interface ILocationAskView {
    fun askForLocation() {}
    fun askForLocation(trip: Trip) {}
    fun askForLocation(trip: Trip, task: Task) {}
}
