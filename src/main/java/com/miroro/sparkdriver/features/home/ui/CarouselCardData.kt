package com.miroro.sparkdriver.features.home.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miroro.sparkdriver.data.model.home.CarouselCardType

/**
 * One card of the home screen's carousel: its type, message and icon.
 */
data class CarouselCardData(
    val type: CarouselCardType,
    @StringRes val message: Int,
    @DrawableRes val iconId: Int
)
