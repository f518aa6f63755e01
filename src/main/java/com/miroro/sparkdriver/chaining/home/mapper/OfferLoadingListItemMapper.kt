/*
 * Builds the home bottom sheet's "searching for offers" row from one text in the wrapper and the
 * rank of the loading slot.
 */
package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.OfferLoadingListItemUiModel
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper

/**
 * The "searching for offers" row shown while the available offers load.
 */
class OfferLoadingListItemMapper(private val resourceWrapper: HomeBottomSheetResourceWrapper) {

    /**
     * Each call reads the text from the wrapper again and pairs it with the OFFERS_LOADING rank.
     */
    fun getOfferLoadingModel(): OfferLoadingListItemUiModel =
        OfferLoadingListItemUiModel(resourceWrapper.offerLoading, BottomSheetRank.OFFERS_LOADING.rank)
}
