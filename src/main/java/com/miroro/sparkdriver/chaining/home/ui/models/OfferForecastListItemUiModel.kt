/*
 * Holds a bottom-sheet card with a heading, a message and hourly forecast entries, plus a Subject
 * that accepts card models. With the default MEDIUM priority, it sorts after HIGH cards, then by
 * ranking.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.OffersForecastBottomSheetListItem
import com.miroro.sparkdriver.features.offerForecast.model.HourlyDSRatioUIModel
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.Subject
import java.util.ArrayList

data class OfferForecastListItemUiModel(
    val heading: String,
    val message: String,
    val entries: ArrayList<HourlyDSRatioUIModel>,
    val proceedObserver: Subject<BottomSheetBaseListItemUiModel>,
    override var ranking: Int,
    override val priority: Priority = Priority.MEDIUM
) : BottomSheetBaseListItemUiModel {
    /**
     * Creates a new adapter item wrapping this model on every read.
     */
    override val listItem: IFlexible<*>
        get() = OffersForecastBottomSheetListItem(this)
}
