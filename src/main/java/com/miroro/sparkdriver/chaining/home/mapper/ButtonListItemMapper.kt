package com.miroro.sparkdriver.chaining.home.mapper

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.TripCardUiModel
import com.miroro.sparkdriver.chaining.home.ui.models.TripSectionUiModel
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper

/**
 * Builds the sectioned rows of the home bottom sheet: the first trip card sits under the current
 * trip heading, the others under the upcoming trips heading.
 */
class ButtonListItemMapper(private val resourceWrapper: HomeBottomSheetResourceWrapper) {

    fun getSectionHeaderModel(
        tripCardUiModel: TripCardUiModel,
        isOfferRedesignEnabled: Boolean,
        isUpcomingTrip: Boolean
    ): TripSectionUiModel =
        TripSectionUiModel(
            tripCardUiModel = tripCardUiModel,
            headingRes = if (isUpcomingTrip) R.string.upcoming_trips else R.string.current_trip,
            isOfferRedesignEnabled = isOfferRedesignEnabled
        )
}
