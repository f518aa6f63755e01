package com.miroro.sparkdriver.features

/**
 * A screen that warns when the device reports a mock location.
 */
interface IMockLocationDetectionView {
    fun showMockLocationDetectedBottomSheet()
}
