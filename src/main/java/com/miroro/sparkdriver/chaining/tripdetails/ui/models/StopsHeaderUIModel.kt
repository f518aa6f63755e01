/*
 * Holds a title and description for a stops header row, exposed to the list as an adapter item.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import com.miroro.sparkdriver.chaining.tripdetails.ui.StopsHeaderListItem
import eu.davidea.flexibleadapter.items.IFlexible

data class StopsHeaderUIModel(
    val title: String,
    val description: String
) : BaseTripDetailModel {

    /**
     * Creates a new header item on each access.
     */
    override val listItem: IFlexible<*>
        get() = StopsHeaderListItem(this)
}
