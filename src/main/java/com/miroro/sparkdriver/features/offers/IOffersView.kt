/*
 * Offers screen contract: tab setup, snackbar dismissal, booster offer visibility, plus trip
 * history sheet.
 */
package com.miroro.sparkdriver.features.offers

interface IOffersView : IOfferBottomSheetView {

    fun setupAvailableTab()
    fun setupCompletedTab()
    fun setupTabLayout()
    fun dismissSnackBars()
    /**
     * The nullable Unit return type lets an implementation return the result of a safe call.
     */
    fun setBoosterOfferVisible(): Unit?
    fun setBoosterOfferGone(): Unit?
}
