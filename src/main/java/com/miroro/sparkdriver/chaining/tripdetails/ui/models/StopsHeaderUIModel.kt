package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import com.miroro.sparkdriver.chaining.tripdetails.ui.StopsHeaderListItem
import eu.davidea.flexibleadapter.items.a_2

data class StopsHeaderUIModel(
    val title: String,
    val description: String
) : BaseTripDetailModel {

    /**
     * Every read builds a new StopsHeaderListItem wrapping this model.
     */
    override val listItem: a_2<*>
        get() = StopsHeaderListItem(this)
}
