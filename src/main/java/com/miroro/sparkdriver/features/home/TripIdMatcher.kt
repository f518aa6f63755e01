/*
 * Predicate for items whose card tripId equals tripId. Each item must be a TripListItem, or the as
 * cast throws.
 */
package com.miroro.sparkdriver.features.home

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.features.home.ui.TripListItem

class TripIdMatcher(
    private val tripId: String
) : (IFlexible<*>) -> Boolean {
    override fun invoke(item: IFlexible<*>): Boolean {
        return (item as TripListItem).tripCardUiModel.tripId == tripId
    }
}
