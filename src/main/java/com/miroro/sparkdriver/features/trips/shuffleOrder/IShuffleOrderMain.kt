package com.miroro.sparkdriver.features.trips.shuffleOrder

import com.miroro.sparkdriver.data.model.trip.Trip

/**
 * A trip screen that offers to reorder the remaining deliveries.
 */
interface IShuffleOrderMain {
    fun navigateToShuffleOrdersScreen(trip: Trip)
    fun setupShuffleButton()
    fun hideShuffleButton()
}
