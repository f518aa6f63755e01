/*
 * Turns an UnconfirmedTips payload into what the screen shows: a header with the formatted
 * estimated total, a title with the period label, and a list of one header item followed by one
 * row per trip. All output goes through the attached IUnconfirmedTipView, and calls made while no
 * view is attached are skipped by the safe calls.
 */
package com.miroro.sparkdriver.features.earning.unconfirmedTips

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.data.model.earning.TripAndCurrency
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.features.earning.ui.DailyEarningsTripItemList
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningHeaderItemList

class UnconfirmedTipsPresenter : LifecyclePresenter<IUnconfirmedTipView>() {

    fun initialize(
        currency: String,
        unconfirmedTips: UnconfirmedTips,
        timePeriod: String
    ) {
        view?.setupHeader(
            R.string.unconfirmed_tips_title,
            R.string.pending_customer_approval,
            unconfirmedTips.estimatedTotal.formatEarningValue(currency)
        )
        view?.setTitle(timePeriod)
        view?.updateTripsWithUnconfirmedTipList(
            prepareListItems(
                currency,
                unconfirmedTips.trips
            )
        )
    }

    private fun prepareListItems(
        currency: String,
        tripList: List<Trip>
    ): ArrayList<IFlexible<*>> =
        arrayListOf<IFlexible<*>>().apply {
            // The header gets no observer or subtitle, so its bind hides both learn-more views and
            // the subtitle. For three trips the list holds four items, header first, and an empty
            // trip list leaves just the header.
            add(WeeklyEarningHeaderItemList(R.string.orders_with_unconfirmed_tips))
            tripList.forEach { trip ->
                add(
                    DailyEarningsTripItemList(
                        trip = trip,
                        currency = currency,
                        hasUnconfirmedTip = true
                    )
                )
            }
        }

    /**
     * Row clicks come back from the activity here and return to it as navigation, so the decision
     * stays in the presenter.
     */
    fun onTripListItemClicked(tripAndCurrency: TripAndCurrency) =
        view?.navigateToEarningTripDetailsActivity(tripAndCurrency)

    fun headerInfoClicked() =
        view?.launchInfoBottomSheet(
            title = R.string.pending_customer_approval,
            description = R.string.pending_customer_approval_desc
        )
}
