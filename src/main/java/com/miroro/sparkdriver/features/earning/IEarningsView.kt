package com.miroro.sparkdriver.features.earning

import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.features.IDeactivation
import com.miroro.sparkdriver.features.boosterOffers.IDriverInactiveNotifyView
import com.miroro.sparkdriver.features.disclaimer.IDisclaimerView
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import eu.davidea.flexibleadapter.items.a_2

interface IEarningsView : IDeactivation, IProgress,
    IDisclaimerView,
    IDriverInactiveNotifyView {

    /**
     * Items use the generic item type, so one list can mix different row kinds.
     */
    fun updateEarningList(weeklyStatementList: List<a_2<*>>)

    fun onLoadMoreSuccess(listItems: List<a_2<*>>)

    /**
     * This is separate from onLoadDataError, so a failed later page is reported apart from a
     * failed first load.
     */
    fun onLoadMoreError()

    fun onLoadDataError()

    fun showLoadMoreButton(loadMoreButtonItem: LoadMoreButtonFooterItem)

    fun hideLoadMoreButton()

    fun setupCurrentWeekClick()

    fun showCurrentWeekData(currentWeek: WeeklyEarning)

    fun updateChart(dailyEarningList: List<DailyEarning>)

    fun navigateToWeeklyEarningActivity(weeklyEarning: WeeklyEarning)

    fun launchInfoBottomSheet(title: Int, body: Int)
}
