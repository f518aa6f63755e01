/*
 * Medium-priority bottom-sheet entry holding a list of carousel card data and a caller-supplied
 * PublishSubject of card types, shown as a single carousel list item.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.home.ui.TierTwoCarouselBottomSheetListItem
import com.miroro.sparkdriver.data.model.home.CarouselCardType
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.subjects.PublishSubject

data class TierTwoCarouselListItemUiModel(
    val carouselList: List<BottomSheetCarouselCardData>,
    val proceedObserver: PublishSubject<CarouselCardType>,
    override var ranking: Int,
    override val priority: Priority = Priority.MEDIUM
)  : BottomSheetBaseListItemUiModel  {

    /**
     * Each read builds a new carousel list item that wraps this model.
     */
    override val listItem: IFlexible<*>
        get() = TierTwoCarouselBottomSheetListItem(this)
}
