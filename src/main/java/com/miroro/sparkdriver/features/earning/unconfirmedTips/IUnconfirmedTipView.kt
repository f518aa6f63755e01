package com.miroro.sparkdriver.features.earning.unconfirmedTips

import com.miroro.sparkdriver.data.model.earning.TripAndCurrency
import eu.davidea.flexibleadapter.items.a_2

@SuppressWarnings("UnnecessaryInterfaceModifier")
interface IUnconfirmedTipView {
    /**
     * heading and extraText are string resource ids. amount is already formatted for display.
     */
    fun setupHeader(heading: Int, extraText: Int, amount: String)
    fun updateTripsWithUnconfirmedTipList(listItems: List<a_2<*>>)
    fun navigateToEarningTripDetailsActivity(tripAndCurrency: TripAndCurrency)
    fun launchInfoBottomSheet(title: Int, description: Int)
    fun setTitle(title: String)

}
