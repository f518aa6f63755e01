/*
 * The contract the incentive history screen implements for its presenter. It covers error and
 * coming-soon states, load-more footer control and paging results, on top of the progress methods
 * inherited from IProgress.
 */
package com.miroro.sparkdriver.features.incentives.incentiveHistory

import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IIncentiveHistoryView : IProgress {
    fun showComingSoonView()
    fun showErrorScreen()
    fun showInternetError()
    fun hideErrorScreen()
    fun hideLoadMoreButton()
    fun showLoadMoreButton(loadMoreButtonFooterItem: LoadMoreButtonFooterItem)
    fun onLoadMoreSuccess(listItems: List<AbstractFlexibleItem<*>?>?)
    fun onLoadDataError()
    fun onLoadMoreError()
    fun onLoadMoreButtonClicked()
}
