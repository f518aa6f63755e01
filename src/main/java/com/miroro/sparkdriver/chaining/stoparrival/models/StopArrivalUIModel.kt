package com.miroro.sparkdriver.chaining.stoparrival.models

import com.miroro.sparkdriver.chaining.shared.model.TagsUIModel

/**
 * Everything the stop arrival screen shows for one stop.
 */
data class StopArrivalUIModel(
    val stopId: String,
    val tripId: String,
    val screenType: StopArrivalScreenType,
    val toolbarInfo: StopArrivalToolbarInfo,
    val bannerImage: Int,
    val stopDetailsUIModel: StopDetailsViewInfo,
    val tags: TagsUIModel,
    val pickUpStatusViewInfo: PickUpStatusViewInfo,
    val bottomSheetViewInfo: StopArrivalBottomSheetViewInfo
)
