/*
 * Shows ongoing incentives in an endless-scrolling list, with IncentiveListPresenter calling back
 * through IIncentiveListView. setupView wires the adapter before attaching the presenter and
 * calling initialize, so any results the presenter delivers find the adapter ready. For paging,
 * the adapter nearing its end calls onLoadMore, the presenter loads the next page, and
 * showLoadMoreSuccess or showLoadMoreError completes the load. Pull-to-refresh clears and reloads,
 * row clicks open details, and the menu opens history. Each error screen hides the list behind the
 * shared error view, and hideErrorScreen brings it back.
 */
package com.miroro.sparkdriver.features.incentives.incentiveList

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.content.res.AppCompatResources

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityIncentiveListBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity
import com.miroro.sparkdriver.features.incentives.incentiveHistory.IncentiveHistoryActivity
import com.miroro.sparkdriver.features.incentives.incentiveList.ui.DetailedIncentiveListItem
import com.miroro.sparkdriver.features.incentives.incentiveList.ui.IncentiveListItem
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.features.offers.ui.ProgressItem
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem

import javax.inject.Inject

class IncentiveListActivity : BaseActivity<ActivityIncentiveListBinding>(), IIncentiveListView,
    FlexibleAdapter.OnItemClickListener, FlexibleAdapter.EndlessScrollListener {

    companion object {

        /**
         * Creates an intent to start IncentiveListActivity
         * @param context class from which IncentiveListActivity is called
         */
        fun createInstance(context: Context): Intent {
            return Intent(context, IncentiveListActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: IncentiveListPresenter

    /**
     * A single adapter, starting empty, lives as long as the activity. The same progressItem is
     * reused each time endless loading is switched back on.
     */
    private val adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(mutableListOf())
    private val progressItem = ProgressItem()

    override fun inflateBinding(): ActivityIncentiveListBinding {
        return ActivityIncentiveListBinding.inflate(layoutInflater)
    }

    override fun setupView() {
        setupUi()
        setupPresenter()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.history_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.historyAction -> {
                startActivity(IncentiveHistoryActivity.createInstance(this))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupUi() {
        adapter.mItemClickListener = this
        // A page returning fewer items than the presenter's page size is taken by the adapter as
        // the end of the data, which leads to noMoreLoad. The threshold of 2 starts loading more
        // while two items are still left to bind.
        adapter.setEndlessPageSize(IncentiveListPresenter.MAX_ITEMS_PER_PAGE)
            .setEndlessScrollThreshold(2)
            .setEndlessScrollListener(this, progressItem)
        binding.recyclerviewIncentiveList.adapter = adapter

        // The progress item is set again before clearing because an earlier end-of-list or failed
        // load may have switched endless loading off.
        binding.swipeRefreshLayout.setOnRefreshListener {
            adapter.setEndlessProgressItem(progressItem)
            adapter.clear()
            presenter.loadIncentiveListData()
        }

        binding.swipeRefreshLayout.setColorSchemeColors(
            *resources.getIntArray(R.array.swipe_refresh_colors)
        )
    }

    private fun setupPresenter() {
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    /**
     * Only logs. The adapter itself stops endless loading.
     */
    override fun noMoreLoad(newItemsSize: Int) {
        logger.printLog("IncentiveListActivity", "No more items to load, disabling endless feature")
    }

    /**
     * Added as a scrollable footer, it moves with the list, and removeAllScrollableFooters removes
     * it.
     */
    override fun showLoadMoreButton(loadMoreButtonFooterItem: LoadMoreButtonFooterItem) {
        adapter.addScrollableFooter(
            loadMoreButtonFooterItem
        )
    }

    /**
     * Takes the same path as scroll-triggered loading.
     */
    override fun showLoadMoreButtonClicked() {
        presenter.loadMoreIncentiveList()
    }

    override fun showLoadMoreSuccess(listItems: MutableList<out AbstractFlexibleItem<*>>) {
        // The cast turns the out-projected list into the invariant type the adapter expects.
        adapter.onLoadMoreComplete(listItems as MutableList<AbstractFlexibleItem<*>>?)
    }

    /**
     * Completing with null ends the pending load with no items. The next line restores the
     * progress item so that later scrolling can load again. The retry action clears the list and
     * reloads from the start.
     */
    override fun showLoadMoreError() {
        adapter.onLoadMoreComplete(null)
        adapter.setEndlessProgressItem(progressItem)
        showSnackBar(
            binding.swipeRefreshLayout,
            R.string.error_try_again
        ) {
            adapter.clear()
            presenter.loadIncentiveListData()
        }
    }

    override fun hideLoadMoreButton() {
        adapter.removeAllScrollableFooters()
    }

    /**
     * Unlike the load-more retry, this one reloads without clearing the adapter.
     */
    override fun showLoadDataError() {
        showSnackBar(
            binding.swipeRefreshLayout,
            R.string.error_try_again
        ) { presenter.loadIncentiveListData() }
    }

    /**
     * lastPosition and currentPage are not passed on, so the presenter receives no page number
     * here.
     */
    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        presenter.loadMoreIncentiveList()
    }

    /**
     * Only the two incentive row types carry an id. Footer, progress and any other rows give null,
     * and nothing opens. The method returns false in every case.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val id = adapter.getItem(position)
        val incentiveId = when(id) {
            is IncentiveListItem -> {
                id.incentiveListItemData.incentiveId
            }
            is DetailedIncentiveListItem -> {
                id.incentiveListItemData.incentiveId
            }
            else -> null
        }
        incentiveId?.let{
            startActivity(IncentiveDetailsActivity.createInstance(this, incentiveId))
        }
        return false
    }

    /**
     * This, showInternetError and showComingSoonScreen reuse the same error view and differ only
     * in image and texts.
     */
    override fun showErrorScreen() {
        binding.recyclerviewIncentiveList.gone()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.no_connection)
        binding.errorView.root.visible()
        binding.errorView.errorImage.setImageDrawable(drawable)
        binding.errorView.errorTitle.text = getString(R.string.data_not_available_right_now)
        binding.errorView.errorSubTitle.text = getString(R.string.please_check_back_later)
    }

    override fun hideErrorScreen() {
        binding.errorView.root.gone()
        binding.recyclerviewIncentiveList.visible()
    }

    override fun showInternetError() {
        binding.recyclerviewIncentiveList.gone()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.no_connection)
        binding.errorView.root.visible()
        binding.errorView.errorImage.setImageDrawable(drawable)
        binding.errorView.errorTitle.text = getString(R.string.you_seem_offline)
        binding.errorView.errorSubTitle.text = getString(R.string.connect_to_internet)
    }

    override fun showComingSoonScreen() {
        binding.recyclerviewIncentiveList.gone()
        val drawable = AppCompatResources.getDrawable(this, R.drawable.ic_grey_walmart_logo)
        binding.errorView.root.visible()
        binding.errorView.errorImage.setImageDrawable(drawable)
        binding.errorView.errorTitle.text = getString(R.string.incentives_coming_soon)
        binding.errorView.errorSubTitle.text = getString(R.string.incentives_coming_soon_sub_title)
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.loadingProgressBar.visible()
    }

    /**
     * It also stops the swipe-refresh spinner, so a pull-to-refresh ends when the presenter
     * finishes loading.
     */
    override fun hideProgressBar() {
        binding.loadingProgressBar.loadingProgressBar.gone()
        binding.swipeRefreshLayout.isRefreshing = false
    }
}
