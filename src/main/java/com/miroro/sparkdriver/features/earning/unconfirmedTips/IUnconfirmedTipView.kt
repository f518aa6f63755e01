/*
 * Contract that the unconfirmed-tips presenter drives: it fills the header, title and list, and
 * asks the screen to open trip details or an info bottom sheet.
 */
package com.miroro.sparkdriver.features.earning.unconfirmedTips

import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.data.model.earning.TripAndCurrency

@SuppressWarnings("UnnecessaryInterfaceModifier")
interface IUnconfirmedTipView {
    fun setupHeader(heading: Int, extraText: Int, amount: String)
    fun updateTripsWithUnconfirmedTipList(listItems: List<IFlexible<*>>)
    fun navigateToEarningTripDetailsActivity(tripAndCurrency: TripAndCurrency)
    fun launchInfoBottomSheet(title: Int, description: Int)
    fun setTitle(title: String)

}
