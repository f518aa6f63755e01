/*
 * Defines the contract through which DailyEarningsPresenter drives the daily earnings screen,
 * covering list and header updates, bottom sheets, navigation and error feedback;
 * DailyEarningsActivity implements it, and progress display comes from IProgressView.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning

import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.data.model.earning.TripAndCurrency
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.EarningAdjustment
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips
import com.miroro.sparkdriver.features.IProgressView

interface IDailyEarningsView : IProgressView {

    /**
     * Ends the pull-to-refresh spinner once a refresh has finished.
     */
    fun hideRefreshingBar()

    fun launchEarningDetailBottomSheet(earningDetails: EarningDetails)

    fun launchInfoBottomSheet(title: Int, description: Int)

    fun launchPaymentInfoBottomSheet()

    fun navigateToEarningTripDetailsActivity(tripAndCurrency: TripAndCurrency)

    fun navigateToAdditionalEarningsActivity(
        adjustment: EarningAdjustment,
        currency: String
    )

    fun navigateToUnconfirmedTipsDetail(
        currency: String,
        unconfirmedTips: UnconfirmedTips,
        title: String
    )

    fun setTitle(titleText: String)

    fun showErrorMessage()

    /**
     * The list may mix item types; the implementation decides which types respond to taps.
     */
    fun updateEarningList(listItems: List<IFlexible<*>>)

    /**
     * The three subjects carry header taps back to the presenter, so the view only emits into
     * them.
     */
    fun updateHeader(
        dailyEarning: DailyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>,
        adjustmentCreditHeaderClickObserver: PublishSubject<Unit>
    )
}
