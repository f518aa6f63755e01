/*
 * Shows a paged, pull-to-refreshable list of past incentives and opens the details screen for a
 * tapped entry. setupView configures the adapter before it attaches and initializes the injected
 * presenter, so the list is ready for any results the presenter pushes. Endless scroll, the
 * load-more footer and snackbar retries all call into the presenter. The presenter answers through
 * the IIncentiveHistoryView methods, which append pages, toggle the shared error view or show the
 * footer.
 */
package com.miroro.sparkdriver.features.incentives.incentiveHistory

import javax.inject.Inject
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityIncentiveHistoryListBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.incentives.incentiveDetails.IncentiveDetailsActivity
import com.miroro.sparkdriver.features.incentives.incentiveHistory.ui.IncentiveHistoryItem
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.features.offers.ui.ProgressItem
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import java.util.ArrayList

class IncentiveHistoryActivity : BaseActivity<ActivityIncentiveHistoryListBinding>(),
        IIncentiveHistoryView, FlexibleAdapter.OnItemClickListener, FlexibleAdapter.EndlessScrollListener {

    /**
     * The adapter starts empty. In this class, rows are added only through onLoadMoreComplete and
     * addScrollableFooter.
     */
    private val adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(ArrayList())
    /**
     * A single progress row reused as the endless-scroll placeholder. It is handed back to the
     * adapter after a refresh and after a failed load so that paging can resume.
     */
    private val progressItem = ProgressItem()

    @Inject
    lateinit var presenter: IncentiveHistoryPresenter


    override fun inflateBinding(): ActivityIncentiveHistoryListBinding {
        return ActivityIncentiveHistoryListBinding.inflate(layoutInflater)
    }

    private fun setupPresenter() {
        // The presenter receives the lifecycle along with the view. initialize runs only after
        // attachView, so the presenter has a view to report to.
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    private fun setupUi() {
        adapter.mItemClickListener = this
        // A page returning fewer items ends endless loading. Loading starts within 2 items of the end.
        adapter.setEndlessPageSize(IncentiveHistoryInteractor.MAX_ITEMS_PER_PAGE).setEndlessScrollThreshold(2)
                .setEndlessScrollListener(this, progressItem)
        binding.recyclerviewIncentiveHistory.adapter = this@IncentiveHistoryActivity.adapter
        binding.root.apply {
            // Pull-to-refresh restarts the list from the first page
            setOnRefreshListener({
                // Re-registering the progress item turns endless loading back on in case an
                // earlier short page stopped it. The list is then cleared before page one is
                // requested.
                adapter.setEndlessProgressItem(progressItem)
                adapter.clear()
                presenter.loadIncentiveListData()
            })
            setColorSchemeColors(*this@IncentiveHistoryActivity.resources.getIntArray(R.array.swipe_refresh_colors))
        }
    }

    override fun hideErrorScreen() {
        binding.errorView.root.gone()
        binding.recyclerviewIncentiveHistory.visible()
    }

    override fun hideLoadMoreButton() {
        adapter.removeAllScrollableFooters()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBar.root.gone()
        // Also stops the pull-to-refresh spinner, so one call ends both the initial loading
        // indicator and a refresh.
        binding.root.isRefreshing = false
    }

    companion object {
        fun createInstance(context: Context): Intent {
            return Intent(context, IncentiveHistoryActivity::class.java)
        }
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun noMoreLoad(newItemsSize: Int) {
        // Only logs and resets nothing. Endless loading resumes only when setEndlessProgressItem
        // is called again, as on refresh or after a load error.
        logger.printLog("IncentiveHistoryActivity", "No more items to load, disabling endless feature")
    }

    override fun onItemClick(view: View, position: Int): Boolean {
        // Only IncentiveHistoryItem rows open details, passing their incentive and execution ids.
        // Taps that resolve to the progress row or the footer do nothing here.
        val item = adapter.getItem(position)
        if (item is IncentiveHistoryItem) {
            startActivity(IncentiveDetailsActivity.createInstance(this@IncentiveHistoryActivity,
                    item.incentiveHistoryItemData.incentiveId,
                    item.incentiveHistoryItemData.executionId
            ))
        }
        // Returning false tells FlexibleAdapter not to activate the tapped row.
        return false
    }

    override fun onLoadDataError() {
        showSnackBar(binding.root, R.string.error_try_again) {
            presenter.loadIncentiveListData()
        }
    }

    /**
     * Both paging arguments are ignored, and choosing the next page is left to
     * loadMoreIncentiveList.
     */
    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        presenter.loadMoreIncentiveList()
    }

    override fun onLoadMoreButtonClicked() {
        presenter.loadMoreIncentiveList()
    }

    override fun onLoadMoreError() {
        // Completing with null ends the pending load without adding rows. Setting the progress
        // item again lets scrolling trigger another attempt, in addition to the snackbar retry.
        adapter.onLoadMoreComplete(null)
        adapter.setEndlessProgressItem(progressItem)
        showSnackBar(binding.root, R.string.error_try_again) {
            presenter.loadMoreIncentiveList()
        }
    }

    override fun onLoadMoreSuccess(listItems: List<AbstractFlexibleItem<*>?>?) {
        adapter.onLoadMoreComplete(listItems)
    }

    override fun setupView() {
        setupUi()
        setupPresenter()
    }

    /**
     * The three full-screen states below share errorView and differ only in image and text. Each
     * one hides the list, and hideErrorScreen reverses that.
     */
    override fun showComingSoonView() {
        val drawable = AppCompatResources.getDrawable(this@IncentiveHistoryActivity, R.drawable.ic_grey_walmart_logo)
        binding.recyclerviewIncentiveHistory.gone()
        with(binding.errorView) {
            root.visible()
            errorImage.setImageDrawable(drawable)
            errorTitle.setText(getString(R.string.incentives_coming_soon))
            errorSubTitle.setText(getString(R.string.incentives_coming_soon_sub_title))
        }
    }

    override fun showErrorScreen() {
        val drawable = AppCompatResources.getDrawable(this@IncentiveHistoryActivity, R.drawable.no_connection)
        binding.recyclerviewIncentiveHistory.gone()
        with(binding.errorView) {
            root.visible()
            errorImage.setImageDrawable(drawable)
            errorTitle.setText(getString(R.string.data_not_available_right_now))
            errorSubTitle.setText(getString(R.string.please_check_back_later))
        }
    }

    override fun showInternetError() {
        val drawable = AppCompatResources.getDrawable(this@IncentiveHistoryActivity, R.drawable.no_connection)
        binding.recyclerviewIncentiveHistory.gone()
        with(binding.errorView) {
            root.visible()
            errorImage.setImageDrawable(drawable)
            errorTitle.setText(getString(R.string.you_seem_offline))
            errorSubTitle.setText(getString(R.string.connect_to_internet))
        }
    }

    override fun showLoadMoreButton(loadMoreButtonFooterItem: LoadMoreButtonFooterItem) {
        adapter.addScrollableFooter(loadMoreButtonFooterItem)
    }

    override fun showProgressBar() {
        binding.loadingProgressBar.root.visible()
    }
}
