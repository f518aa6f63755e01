/*
 * Contract the incentive list presenter uses to drive its screen: load errors, the load-more
 * footer and its paging results, the full-screen error, offline and coming-soon states, and the
 * progress calls from IProgress.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList

import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

interface IIncentiveListView : IProgress {

    fun showLoadDataError()

    fun showLoadMoreButton(loadMoreButtonFooterItem: LoadMoreButtonFooterItem)

    fun showLoadMoreButtonClicked()

    /**
     * The out-projected list lets callers pass a list of any item subtype.
     */
    fun showLoadMoreSuccess(listItems: MutableList<out AbstractFlexibleItem<*>>)

    fun showLoadMoreError()

    fun hideLoadMoreButton()

    fun showErrorScreen()

    fun hideErrorScreen()

    fun showInternetError()

    fun showComingSoonScreen()
}
