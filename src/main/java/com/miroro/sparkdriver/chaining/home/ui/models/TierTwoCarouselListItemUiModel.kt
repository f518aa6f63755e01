package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.TierTwoCarouselBottomSheetListItem
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import eu.davidea.flexibleadapter.items.a_2
import io.reactivex.subjects.f

/**
 * Defaults to MEDIUM priority, unlike the tier-one and shimmer models, which default to HIGH.
 */
data class TierTwoCarouselListItemUiModel(
    val carouselList: List<BottomSheetCarouselCardData>,
    val proceedObserver: f<CarouselCardType>,
    override var ranking: Int,
    override val priority: Priority = Priority.MEDIUM
)  : BottomSheetBaseListItemUiModel  {

    override val listItem: a_2<*>
        get() = TierTwoCarouselBottomSheetListItem(this)
}
