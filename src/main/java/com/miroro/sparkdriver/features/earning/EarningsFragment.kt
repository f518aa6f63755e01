/*
 * Drives the driver's earnings screen: a header with the current week's period and estimated
 * value, a daily chart, and a paged list of weekly statements. setupView attaches the view to
 * EarningsPresenter and initializes it with the Driver from the arguments; the presenter then
 * fills the screen through the IEarningsView callbacks. The FlexibleAdapter's endless scrolling
 * calls onLoadMore, and the shared progressItem is re-armed after a load error or a swipe refresh.
 * Between onStart and onStop, a local broadcast receiver forwards two notification actions to the
 * presenter.
 */
package com.miroro.sparkdriver.features.earning

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.databinding.FragmentEarningsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getPeriodFormatted
import com.miroro.sparkdriver.extensions.getValueFormatted
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.overridePendingTransition
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.withArgs
import com.miroro.sparkdriver.features.earning.ui.WeeklyEarningListItem
import com.miroro.sparkdriver.features.earning.weeklyEarning.WeeklyEarningActivity
import com.miroro.sparkdriver.features.help.DriverInactiveBottomSheet
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.ui.OngoingTasksItemDecorator
import com.miroro.sparkdriver.features.offers.ui.LoadMoreButtonFooterItem
import com.miroro.sparkdriver.features.offers.ui.ProgressItem
import com.miroro.sparkdriver.ui.BaseFragment
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.ui.view.DisclaimerView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import javax.inject.Inject

/**
 * Acts as its own adapter click listener and endless-scroll listener, so the adapter reports taps
 * and page requests straight to this class.
 */
class EarningsFragment : BaseFragment<FragmentEarningsBinding>(), IEarningsView, FlexibleAdapter.OnItemClickListener,
    FlexibleAdapter.EndlessScrollListener {

    @Inject
    lateinit var presenter: EarningsPresenter

    @Inject
    lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * The adapter is a field created with the fragment, not with the view, so its items outlive
     * onDestroyView and are reattached to the new list in setupView.
     */
    private val adapter = FlexibleAdapter<AbstractFlexibleItem<*>>(arrayListOf())
    /**
     * This same instance is handed to the adapter at setup, on refresh and after a load-more
     * error, so one progress row is reused throughout.
     */
    private val progressItem: ProgressItem = ProgressItem()
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter only matches two named actions, so any intent that reaches this receiver
            // has a non-null action.
            presenter.onNotificationReceived(intent.action!!)
        }
    }

    /**
     * attachToParent is ignored and false is always passed.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        FragmentEarningsBinding.inflate(inflater, parent, false)

    override fun hideDeactivationView() {
        binding.deactivatedUserContainer.gone()
    }

    override fun hideLoadMoreButton() {
        // Removes only the first LoadMoreButtonFooterItem found; if none is present, nothing
        // changes.
        val loadMoreFooter =
            adapter.scrollableFooters.find { scrollableFooter -> scrollableFooter is LoadMoreButtonFooterItem }
        loadMoreFooter?.let {
            adapter.removeScrollableFooter(it)
        }
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
        // The root is the swipe-refresh layout, so this also stops its spinner after a
        // pull-to-refresh.
        binding.root.isRefreshing = false
    }

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun launchInfoBottomSheet(title: Int, description: Int) {
        showBottomSheet(EarningDetailBottomSheet.createInstance(title, description))
    }

    override fun navigateToWeeklyEarningActivity(weeklyEarning: WeeklyEarning) {
        // If the fragment is detached, context is null and no activity is started.
        context?.let {
            startActivity(WeeklyEarningActivity.createInstance(it, weeklyEarning))
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
        }

    }

    /**
     * Only logs; the adapter has already stopped endless loading by the time this is called.
     */
    override fun noMoreLoad(newItemsSize: Int) {
        logger.printLog(TAG, "No more items to load, disabling endless feature")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The safe cast skips the help item if the host is not HomeActivity.
        val homeActivity = context as? HomeActivity
        homeActivity?.showHelpMenuItem(true)
    }

    override fun onDestroyView() {
        // Hides the help item that onCreateOptionsMenu showed, before the view goes away.
        val homeActivity = context as? HomeActivity
        homeActivity?.showHelpMenuItem(false)
        super.onDestroyView()
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        // Only weekly statement rows navigate; taps on footers or the progress row fall through.
        when (val item = adapter.getItem(position)) {
            is WeeklyEarningListItem -> navigateToWeeklyEarningActivity(item.weeklyEarning)
        }
        // Returning false tells the adapter the click does not activate or select the item.
        return false
    }

    override fun onLoadDataError() {
        // The snackbar action hands the retry decision back to the presenter.
        showSnackBar(
            binding.root,
            R.string.error_try_again
        ) { presenter.onLoadEarningsErrorOkClick() }
    }

    override fun onLoadMore(lastPosition: Int, currentPage: Int) {
        presenter.loadMoreEarnings()
    }

    override fun onLoadMoreError() {
        // Ends the pending load with no new items, then re-installs the progress item so endless
        // scrolling can fire again.
        adapter.onLoadMoreComplete(null)
        adapter.setEndlessProgressItem(progressItem)

        // The retry passes true, unlike the call from onLoadMore.
        showSnackBar(binding.root, R.string.error_try_again) { presenter.loadMoreEarnings(true) }
    }

    override fun onLoadMoreSuccess(listItems: List<AbstractFlexibleItem<*>>) {
        // Appends the page. If fewer items arrive than the page size of 13 (for example 5), the
        // adapter ends endless loading and calls noMoreLoad.
        adapter.onLoadMoreComplete(listItems)

    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Registration in onStart pairs with unregistration in onStop, so the presenter only gets
        // these notifications while the screen is started.
        registerBroadcastReceivers()
    }

    override fun onStop() {
        unregisterBroadcastReceivers()
        super.onStop()
    }

    override fun setupCurrentWeekClick() {
        binding.arrow.visible()
        // The arrow is shown together with the debounced click, so the header looks tappable only
        // once this is set up.
        binding.headlineSpace.clickWithDebounce {
            presenter.onCurrentWeekDataClicked()
        }
    }

    override fun setupView(savedInstanceState: Bundle?) {
        activity?.setTitle(R.string.menu_earnings_title)

        setHasOptionsMenu(true)

        trackOpenScreenEvent(OpenScreen.EARNING_SCREEN)

        // The non-null cast throws if the argument is missing; createInstance always puts it.
        val driver = arguments?.getSerializable(ARGUMENT_DRIVER) as Driver

        // The view is attached before initialize, so any callbacks triggered by initialize reach a
        // live view bound to viewLifecycleOwner's lifecycle.
        presenter.attachView(this, viewLifecycleOwner.lifecycle)
        presenter.initialize(driver)

        adapter.apply {
            mItemClickListener = this@EarningsFragment

            // With a page size of 13 and a threshold of 2, the next page is requested once
            // scrolling gets within 2 items of the end.
            setEndlessPageSize(NUMBER_OF_PAGE)
            setEndlessScrollThreshold(THRESHOLD)
            setEndlessScrollListener(this@EarningsFragment, progressItem)
        }

        binding.statementList.adapter = adapter
        binding.statementList.addItemDecoration(OngoingTasksItemDecorator())

        binding.root.apply {
            setColorSchemeColors(
                *resources.getIntArray(R.array.swipe_refresh_colors)
            )
            setOnRefreshListener {
                // Re-arms the progress item first, so endless loading works again after a refresh
                // even if an earlier short page disabled it.
                adapter.setEndlessProgressItem(progressItem)
                presenter.handleSwipeToRefresh()
            }
        }
    }

    override fun showCurrentWeekData(weeklyEarning: WeeklyEarning) {
        // If there is no context, the period text is set to null.
        binding.currentPeriod.text = context?.let {
            weeklyEarning.getPeriodFormatted(
                it
            )
        }
        binding.estimatedValue.text = weeklyEarning.getValueFormatted()
        binding.headLineGroup.visible()
    }

    override fun showDeactivationView() {
        binding.deactivatedUserContainer.visible()
        binding.deactivatedUserContainer.showDeactivationMessage { url -> openUri(url) }
    }

    override fun showDisclaimer(disclaimerView: DisclaimerView) {
        adapter.addScrollableFooter(disclaimerView)
    }

    override fun showInactiveDriverBottomSheet(alertTriggerTimeEpoch: Long?, alertExpiryTimeEpoch: Long?) {
        // The tag lookup stops a second sheet from stacking on top of one that is already shown.
        if (childFragmentManager.findFragmentByTag("DriverInactiveBottomSheet") == null) {
            val bottomSheetDialog = DriverInactiveBottomSheet.getFragmentInstance(alertTriggerTimeEpoch, alertExpiryTimeEpoch)
            bottomSheetDialog.show(childFragmentManager, "DriverInactiveBottomSheet")
        }
    }

    override fun showLoadMoreButton(loadMoreButtonFooterItem: LoadMoreButtonFooterItem) {
        adapter.addScrollableFooter(loadMoreButtonFooterItem)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun showSparkNowTurnOffSnack() {
        showErrorSnackBar(binding.root, getString(R.string.driver_inactive_snackbar_text), R.color.black_38)
    }

    override fun updateChart(dailyEarningList: List<DailyEarning>) {
        binding.chart.setupView(dailyEarningList)
    }

    override fun updateEarningList(weeklyStatementList: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(weeklyStatementList)
    }

    private fun registerBroadcastReceivers() {
        localBroadcastManager.registerReceiver(
            notificationReceiver, IntentFilter().apply {
                // These are literal action strings, so senders must broadcast exactly the same
                // text for the receiver to match.
                addAction("NotificationType.NOTIFICATION_NEW_TRIP_EVENT")
                addAction("NotificationType.SPARK_NOW_NUDGE")
            }
        )
    }

    private fun unregisterBroadcastReceivers() {
        localBroadcastManager.unregisterReceiver(notificationReceiver)
    }

    companion object {

        const val TAG = "EarningsFragment"
        const val NUMBER_OF_PAGE = 13
        const val THRESHOLD = 2

        private const val ARGUMENT_DRIVER = "$TAG.ARGUMENT_DRIVER"

        /**
         * Creates the fragment with its required argument; setupView reads the Driver back from
         * ARGUMENT_DRIVER.
         */
        fun createInstance(driver: Driver) = EarningsFragment().withArgs {
            putSerializable(ARGUMENT_DRIVER, driver)
        }
    }
}
