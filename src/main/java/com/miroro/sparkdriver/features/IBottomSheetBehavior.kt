package com.miroro.sparkdriver.features

/**
 * A screen whose bottom sheet shows one title while collapsed and another while expanded.
 */
interface IBottomSheetBehavior {
    fun showCollapsedBottomSheetTitle()
    fun showExpandedBottomSheetTitle()
}
