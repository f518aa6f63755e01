package com.miroro.sparkdriver.chaining.home.ui.models

import androidx.annotation.DrawableRes
import com.miroro.sparkdriver.data.model.home.CarouselCardType

/**
 * One card of the home bottom sheet's carousel; the chevron shows only on cards that open
 * something.
 */
data class BottomSheetCarouselCardData(
    val type: CarouselCardType,
    val title: String,
    val message: String,
    @DrawableRes val iconId: Int,
    val chevronNeeded: Boolean
)
