/*
 * Shows one day's earnings as a header plus a list of trip and extra-earning rows, with
 * pull-to-refresh and a help menu. The day arrives as a Date extra in the launching Intent and is
 * handed to DailyEarningsPresenter. The presenter then drives the screen through the
 * IDailyEarningsView callbacks: header, list contents, progress, errors, bottom sheets and
 * navigation. Row taps go the other way, turned into presenter calls according to the item's type.
 * The activity owns the adapter, and only updateEarningList replaces its contents.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning

import io.reactivex.subjects.PublishSubject
import eu.davidea.flexibleadapter.items.IFlexible
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.earning.TripAndCurrency
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.data.model.earnings.EarningAdjustment
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips
import com.miroro.sparkdriver.databinding.ActivityDailyEarningBinding
import com.miroro.sparkdriver.features.earning.EarningDetailBottomSheet
import com.miroro.sparkdriver.features.earning.EarningInfoBottomSheet
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity
import com.miroro.sparkdriver.features.earning.ui.DailyEarningsExtraItemList
import com.miroro.sparkdriver.features.earning.ui.DailyEarningsTripItemList
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsActivity
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import java.util.Date
import javax.inject.Inject

class DailyEarningsActivity : BaseActivity<ActivityDailyEarningBinding>(), IDailyEarningsView,
    FlexibleAdapter.OnItemClickListener {

    companion object {

        /**
         * createInstance writes the Date under this key and initializePresenter reads it back, so
         * both must use the same key.
         */
        private const val EARNING_DATE = "DailyEarningsActivity.EARNING_DATE"

        fun createInstance(context: Context, earningDate: Date): Intent {
            return Intent(context, DailyEarningsActivity::class.java)
                .putExtra(EARNING_DATE, earningDate)
        }
    }

    /**
     * Set by inject(); reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: DailyEarningsPresenter

    /**
     * Starts empty. onItemClick looks items up here by adapter position.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(mutableListOf())

    override fun inflateBinding() = ActivityDailyEarningBinding.inflate(layoutInflater)

    override fun hideRefreshingBar() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The view is attached before initialize so the presenter can call back into it. Without a
     * Date extra, initialize is never called and only a log line is written.
     */
    override fun initializePresenter() {
        presenter.attachView(this, this.lifecycle)
        if (hasNecessaryArguments()) {
            // This cast cannot fail, because hasNecessaryArguments has just checked that the extra
            // is a Date.
            val earningDate: Date = intent.getSerializableExtra(EARNING_DATE) as Date
            presenter.initialize(earningDate)
        } else {
            logger.printLog(
                "DailyEarningsActivity",
                "Pass all the necessary arguments to $this"
            )
        }
    }

    /**
     * Returns false both when the extra is missing (null is not a Date) and when it holds another
     * type.
     */
    private fun hasNecessaryArguments(): Boolean {
        return intent.getSerializableExtra(EARNING_DATE) is Date
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun launchEarningDetailBottomSheet(earningDetails: EarningDetails) {
        showBottomSheet(EarningDetailBottomSheet.createInstance(earningDetails))
    }

    override fun launchInfoBottomSheet(title: Int, description: Int) {
        showBottomSheet(EarningDetailBottomSheet.createInstance(title, description))
    }

    override fun launchPaymentInfoBottomSheet() {
        showBottomSheet(EarningInfoBottomSheet())
    }

    override fun navigateToAdditionalEarningsActivity(
        adjustment: EarningAdjustment,
        currency: String
    ) {
        // The slide animation is applied right after startActivity. The unconfirmed-tips
        // navigation below has none.
        startActivity(AdditionalEarningsActivity.createInstance(this, adjustment, currency))
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun navigateToEarningTripDetailsActivity(tripAndCurrency: TripAndCurrency) {
        startActivity(
            EarningTripDetailsActivity.createInstance(
                this,
                tripAndCurrency.trip,
                tripAndCurrency.currency
            )
        )
        this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun navigateToUnconfirmedTipsDetail(
        currency: String,
        unconfirmedTips: UnconfirmedTips,
        title: String
    ) {
        startActivity(
            UnconfirmedTipsActivity.createInstance(
                this,
                currency,
                unconfirmedTips, title
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        // The help item is forced visible whatever its state in the menu resource. Returning true
        // lets the menu be shown.
        menu.findItem(R.id.helpAction)?.let {
            it.isVisible = true
        }
        return true
    }

    /**
     * Trip rows become a TripAndCurrency for the presenter, and extra-earning rows are passed
     * through as they are. Any other item type is ignored. The method returns false for every tap.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        when (val adapterItem = adapter.getItem(position)) {
            is DailyEarningsTripItemList -> {
                presenter.onTripListItemClicked(
                    TripAndCurrency(
                        adapterItem.trip,
                        adapterItem.currency
                    )
                )
            }
            is DailyEarningsExtraItemList -> {
                presenter.onAdditionalEarningListItemClicked(adapterItem)
            }
        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The help action is consumed here; every other item, such as the toolbar home, goes to
        // the base implementation.
        return if (item.itemId == R.id.helpAction) {
            openHelpDialogFragment(item)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openHelpDialogFragment(item: MenuItem) {
        // Disabled briefly to avoid opening the dialog twice on quick taps
        item.isEnabled = false
        val helpDialogFragment = HelpDialogFragment.newInstance(
            HelpScreenUIModel(
                contextAwareCategory = ContextAwareCategory.EARNINGS
            )
        )
        helpDialogFragment.show(supportFragmentManager, helpDialogFragment.tag)
        // An analytics event is recorded each time the dialog is shown, tagged with the earnings
        // category and the daily earnings screen.
        uiAnalyticsManager.actionShowHelpFromEarningsTapped(
            ContextAwareCategory.EARNINGS,
            SourceScreen.DAILY_EARNINGS
        )
        // The item is re-enabled after 1000 ms, so further taps within that second do nothing.
        postDelayed(1000L) {
            item.isEnabled = true
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        binding.loadingProgressBar.root.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun setTitle(titleText: String) {
        // This assigns the CharSequence title property. That goes to a different overload from
        // this setTitle(String), so it does not recurse.
        title = titleText
    }

    override fun setupView() {
        setupToolbar()
        // The click listener is set on the adapter so that row taps reach onItemClick.
        adapter.mItemClickListener = this
        with(binding) {
            statementList.adapter = adapter
            // Pull-to-refresh passes false, whereas the error retry in showErrorMessage uses the
            // presenter's default argument.
            swipeRefreshLayout.setOnRefreshListener { presenter.loadDailyEarningsData(false) }
            // The spread operator turns the resource IntArray into the vararg colors.
            swipeRefreshLayout.setColorSchemeColors(*resources.getIntArray(R.array.swipe_refresh_colors))
        }
    }

    private fun setupToolbar() {
        showBackButton()
        getToolbar()?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    override fun showErrorMessage() {
        // The snackbar's action retries the load.
        showSnackBar(
            binding.swipeRefreshLayout,
            R.string.unknown_error_try_again
        ) { presenter.loadDailyEarningsData() }
    }

    override fun updateEarningList(listItems: List<IFlexible<*>>) {
        // Replaces the whole data set with the presenter's list rather than appending to it.
        adapter.updateDataSet(listItems)
    }

    override fun updateHeader(
        dailyEarning: DailyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>,
        adjustmentCreditHeaderClickObserver: PublishSubject<Unit>
    ) {
        // The header pushes its taps into these presenter-owned subjects, and the presenter reacts
        // to whatever it subscribes to on them.
        binding.weeklyHeader.setupHeader(
            dailyEarning,
            detailClickObserver,
            headerClickObserver,
            adjustmentCreditHeaderClickObserver
        )
    }
}
