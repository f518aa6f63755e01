/*
 * Callback contract for views that can open the trip history sheet.
 */
package com.miroro.sparkdriver.features.offers

interface IOfferBottomSheetView {
    fun showTripHistoryBottomSheet()

    /**
     * The default does nothing, so implementers only override it when needed.
     */
    fun updateTitleStyle() {
        // NOP
    }
}
