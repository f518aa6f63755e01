/*
 * Gathers the data one stop row shows (title, optional order button, arrival time, icon, optional
 * address, tags, optional extra info and distance), plus whether the row is the last one, and
 * exposes the row as a list item.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import com.miroro.sparkdriver.chaining.shared.model.OrderLineButtonUIModel
import com.miroro.sparkdriver.chaining.tripdetails.ui.StopDetailsListItem
import com.miroro.sparkdriver.features.tripTags.ITagsProvider
import eu.davidea.flexibleadapter.items.IFlexible

data class StopDetailsListItemUIModel(
    val title: String,
    val orderInfo: OrderLineButtonUIModel?,
    val stopArrivalTime: String,
    val iconSource: ImageSource,
    val addressInfoUiModel: AddressInfoUiModel?,
    val tagsProvider: ITagsProvider,
    val extraStopInfo: ExtraStopInfo?,
    val distance: String?,
    val isLastItem: Boolean
) : BaseTripDetailModel {

    /**
     * Builds a new StopDetailsListItem wrapping this model on every read, so repeated reads return
     * distinct instances.
     */
    override val listItem: IFlexible<*>
        get() = StopDetailsListItem(this)
}
