package com.miroro.sparkdriver.chaining.tripdetails.ui.models

import androidx.annotation.DrawableRes
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType

/**
 * The pickup row of the trip details list (TripDetailsPickUpView): where and when the trip's goods
 * are picked up.
 */
data class TripDetailPickupUiModel(
    val pickupTimeUiModel: PickupTimeUiModel,
    val addressInfoUiModel: AddressInfoUiModel,
    val shouldDisplayUserInfo: Boolean,
    val shouldDisplayShift: Boolean = false,
    val lineType: TripDetailsLineType? = null,
    @DrawableRes val iconRes: Int? = null,
    val iconUrl: String? = null,
    val pickupLocationIsStore: Boolean? = null,
    val distance: String? = null,
    val tagsProvider: TagsProvider? = null
)
