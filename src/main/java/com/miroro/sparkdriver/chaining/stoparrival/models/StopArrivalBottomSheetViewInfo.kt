package com.miroro.sparkdriver.chaining.stoparrival.models

/**
 * Whether the swipe bottom sheet shows, and the notes text of its instructions button.
 */
data class StopArrivalBottomSheetViewInfo(
    val isBottomSheetVisible: Boolean,
    val text: String
)
