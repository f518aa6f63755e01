package com.miroro.sparkdriver.features.trips.scanLoad

/**
 * The swipe-up options sheet of a scan screen and the sheets opened from it.
 */
interface IBottomSheetView {
    fun showMoreOptionsBottomSheet()
    fun hideMoreOptionsBottomSheet()
    fun setSwipeBtmSheetTitle(stringResource: Int)
    fun showAnotherItemScanBottomSheet() {}
    fun showPauseOfferBottomSheet() {}
}
