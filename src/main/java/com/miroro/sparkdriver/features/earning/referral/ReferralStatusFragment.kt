/*
 * Shows a paged list of referred drivers and the total referral earnings, with FlexibleAdapter
 * endless scrolling inside a swipe-to-refresh root. setupView builds the adapter before it
 * attaches and initializes the presenter, so presenter callbacks find it ready. Scrolling near the
 * end calls onLoadMore, which asks the presenter for the next page or stops loading. Pages return
 * through showMoreItems and failures through showLoadError, which offers a retry. A single
 * progressItem serves as the loading footer and is installed again after errors and on refresh.
 */
package com.miroro.sparkdriver.features.earning.referral

import eu.davidea.flexibleadapter.items.IFlexible
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.FragmentReferralStatusBinding
import com.miroro.sparkdriver.extensions.formatWithUSCurrency
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.offers.ui.ProgressItem
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

class ReferralStatusFragment : BaseFragment<FragmentReferralStatusBinding>(), IReferralStatusView,
    FlexibleAdapter.EndlessScrollListener {

    @Inject
    lateinit var presenter: ReferralStatusPresenter

    /**
     * The same instance is given to the adapter at setup, after errors and on refresh, so the
     * adapter always sees one footer object.
     */
    private val progressItem: ProgressItem = ProgressItem()
    private lateinit var adapter: FlexibleAdapter<IFlexible<*>>

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    /**
     * The adapter calls this when scrolling comes within the threshold of the list end, and the
     * presenter decides whether another page exists.
     */
    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        if (presenter.hasNextPageRequest()) {
            presenter.getMoreReferralItems()
        } else {
            noMoreLoad(lastPosition)
        }
    }

    override fun noMoreLoad(newItemsSize: Int) {
        // Removing the footer stops the loading row when the presenter reports no next page.
        adapter.removeAllScrollableFooters()
        logger.printLog("ReferralStatusFragment", "No more items to load, disabling endless feature")
    }

    override fun showMoreItems(listItems: List<IFlexible<*>>) {
        adapter.onLoadMoreComplete(listItems)
    }

    override fun showLoadError() {
        // Ends the pending load with nothing added, then installs the footer again so a later
        // scroll or the retry can load once more.
        adapter.onLoadMoreComplete(null)
        adapter.setEndlessProgressItem(progressItem)

        this@ReferralStatusFragment.showSnackBar(
            binding.root,
            R.string.error_try_again,
            listener = { presenter.getMoreReferralItems(true) }
        )
    }

    override fun clearReferralList() {
        adapter.clear()
        // The root is a SwipeRefreshLayout, and this stops its spinner once the old list is
        // cleared.
        binding.root.isRefreshing = false
    }

    override fun showReferralStatusList(referralStatuses: List<IFlexible<*>>) {
        // updateDataSet replaces the whole list, and with DiffUtil animation turned on the changed
        // rows are animated.
        adapter.updateDataSet(referralStatuses)
    }

    override fun showReferralEarningAmount(referralEarningAmount: Double) {
        binding.textViewReferralAmount.text = referralEarningAmount.formatWithUSCurrency()
    }

    override fun showComponentsView() {
        binding.textViewNoReferrals.gone()
        binding.noReferralGroup.visible()
    }

    override fun showEmptyReferralsView() {
        binding.noReferralGroup.gone()
        binding.textViewNoReferrals.visible()
    }

    private fun setupUi() {
        binding.root.setOnRefreshListener(::refreshReferrals)
        prepareReferralAdapter()
    }

    private fun refreshReferrals() {
        // Endless loading may have been ended by noMoreLoad or an error, so the footer is
        // installed again before the presenter reloads.
        adapter.setEndlessProgressItem(progressItem)
        presenter.handleSwipeToRefresh()
    }

    private fun prepareReferralAdapter() {
        adapter = FlexibleAdapter(ArrayList())
        adapter.apply {
            setAnimateChangesWithDiffUtil(true)
            // Matches the interactor's request size, so a page shorter than this marks the end of
            // the data.
            setEndlessPageSize(ReferralInteractor.MAX_ITEMS_PER_PAGE)
            // onLoadMore fires when the visible position is within 2 items of the end, before the
            // user reaches the last row.
            setEndlessScrollThreshold(2)
            setEndlessScrollListener(this@ReferralStatusFragment, progressItem)
        }

        binding.recyclerView.apply {
            hasFixedSize()
            adapter = this@ReferralStatusFragment.adapter
        }
    }

    private fun setupPresenter() {
        presenter.apply {
            // Uses the view lifecycle rather than the fragment's, so the presenter's binding
            // follows this view's lifetime.
            attachView(this@ReferralStatusFragment, viewLifecycleOwner.lifecycle)
            initialize()
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        // The adapter must exist before the presenter starts, since its callbacks write straight
        // into the lateinit adapter.
        setupUi()
        setupPresenter()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentReferralStatusBinding {
        return FragmentReferralStatusBinding.inflate(inflater, container, attachToParent)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }
}
