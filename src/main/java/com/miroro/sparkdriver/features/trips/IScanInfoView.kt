/*
 * Hooks for scan info and scan errors, both empty by default.
 */
package com.miroro.sparkdriver.features.trips

interface IScanInfoView {
    fun showItemScanInfoBottomSheet() {}
    fun showItemScanErrorMessage() {}
}
