package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.chaining.home.ui.models.BottomSheetRank
import com.miroro.sparkdriver.chaining.home.ui.models.ShimmerLoaderUiModel

/**
 * The placeholder row the home bottom sheet shows until its first content arrives.
 */
class ShimmerLoadingListItemMapper {

    fun getShimmerLoaderModel(): ShimmerLoaderUiModel = ShimmerLoaderUiModel(BottomSheetRank.SHIMMER_LOADER.rank)
}
