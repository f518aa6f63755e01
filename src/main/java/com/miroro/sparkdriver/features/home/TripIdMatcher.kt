package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.features.home.ui.TripListItem
import eu.davidea.flexibleadapter.items.a_2

class TripIdMatcher(
    private val tripId: String
) : (a_2<*>) -> Boolean {
    override fun invoke(item: a_2<*>): Boolean {
        // Every item must be a TripListItem. Any other type throws ClassCastException.
        return (item as TripListItem).tripCardUiModel.tripId == tripId
    }
}
