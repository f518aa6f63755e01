/*
 * Declares what the earnings screen must do for its presenter, on top of the deactivation,
 * progress and inactive-driver contracts it extends. It covers filling and extending the earnings
 * list, showing or hiding a load-more footer item, showing the current week and its daily chart,
 * opening a week's details, and showing info sheets and a disclaimer row.
 */
package com.miroro.sparkdriver.features.earning

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.features.IDeactivation
import com.miroro.sparkdriver.features.boosterOffers.IDriverInactiveNotifyView
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.ui.view.DisclaimerView

interface IEarningsView : IDeactivation, IProgress,
    IDriverInactiveNotifyView {

    /**
     * Receives list items built from weekly statements, not WeeklyEarning objects.
     */
    fun updateEarningList(weeklyStatementList: List<AbstractFlexibleItem<*>>)

    fun onLoadMoreSuccess(listItems: List<AbstractFlexibleItem<*>>)

    fun onLoadMoreError()

    fun onLoadDataError()

    /**
     * The footer item is passed in, so the view doesn't create it.
     */
    fun showLoadMoreButton(loadMoreButtonItem: LoadMoreButtonFooterItem)

    fun hideLoadMoreButton()

    fun setupCurrentWeekClick()

    fun showCurrentWeekData(currentWeek: WeeklyEarning)

    /**
     * Takes the daily entries the chart is drawn from.
     */
    fun updateChart(dailyEarningList: List<DailyEarning>)

    fun navigateToWeeklyEarningActivity(weeklyEarning: WeeklyEarning)

    fun launchInfoBottomSheet(title: Int, body: Int)

    /** Shows the earnings disclaimer row (built by EarningsPresenter when the flag is on). */
    fun showDisclaimer(disclaimerView: DisclaimerView)
}
