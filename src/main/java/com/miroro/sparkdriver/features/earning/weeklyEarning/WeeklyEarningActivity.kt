/*
 * Screen showing one week's earnings statement: a header plus a list of rows, where tapping a
 * daily row opens that day's earnings. The launching Intent carries a serialized WeeklyEarning,
 * which the activity hands to WeeklyEarningPresenter after attaching itself as the view. From then
 * on the presenter drives the UI through the IWeeklyEarningView methods: it fills the list, sets
 * up the header with click subjects and requests bottom sheets or the unconfirmed-tips screen. The
 * same extra also yields the formatted week period, used both as the title and as an argument to
 * the tips screen.
 */
package com.miroro.sparkdriver.features.earning.weeklyEarning

import io.reactivex.subjects.PublishSubject
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.earnings.EarningDetails
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips
import com.miroro.sparkdriver.data.model.earnings.WeeklyEarning
import com.miroro.sparkdriver.databinding.ActivityWeeklyEarningBinding
import com.miroro.sparkdriver.extensions.getPeriodFormatted
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.earning.EarningDetailBottomSheet
import com.miroro.sparkdriver.features.earning.dailyEarning.DailyEarningsActivity
import com.miroro.sparkdriver.features.earning.ui.DailyEarningItemList
import com.miroro.sparkdriver.features.earning.unconfirmedTips.UnconfirmedTipsActivity
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.util.Date
import javax.inject.Inject

class WeeklyEarningActivity : BaseActivity<ActivityWeeklyEarningBinding>(), IWeeklyEarningView, FlexibleAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: WeeklyEarningPresenter

    /**
     * Null when the extra is absent or is not a WeeklyEarning; on API 33+ it uses the type-checked
     * getSerializableExtra overload.
     */
    private val weeklyEarning: WeeklyEarning? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(WEEKLY_EARNING_EXTRA, WeeklyEarning::class.java)
        } else {
            intent.getSerializableExtra(WEEKLY_EARNING_EXTRA) as? WeeklyEarning
        }
    }
    /**
     * Starts empty and is filled only through updateEarningList.
     */
    private val listAdapter = FlexibleAdapter<IFlexible<*>>(arrayListOf())
    /**
     * Null whenever weeklyEarning is null, so the title and the tips screen can receive null.
     */
    private val displayableWeekPeriod: String? by lazy {
        weeklyEarning?.getPeriodFormatted(this)
    }

    override fun inflateBinding() = ActivityWeeklyEarningBinding.inflate(layoutInflater)

    override fun initializePresenter() {
        // The view is attached before initialize, so any callbacks triggered during initialization
        // already have a view.
        presenter.attachView(this, lifecycle)
        // Reads the extra with a direct cast rather than through the nullable lazy property.
        presenter.initialize(intent.getSerializableExtra(WEEKLY_EARNING_EXTRA) as WeeklyEarning)
        title = displayableWeekPeriod
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    private fun navigateToDailyEarningsActivity(earningDate: Date) {
        startActivity(DailyEarningsActivity.createInstance(this, earningDate))
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    /**
     * The item is disabled while the dialog opens and re-enabled after 1000 ms, so a quick double
     * tap within that second cannot open a second help dialog or log a second analytics event.
     */
    private fun openHelpDialogFragment(menuItem: MenuItem) {
        menuItem.isEnabled = false
        val category = ContextAwareCategory.EARNINGS
        showDialog(HelpDialogFragment.newInstance(HelpScreenUIModel(contextAwareCategory = category)))
        uiAnalyticsManager.actionShowHelpFromEarningsTapped(
            category,
            SourceScreen.WEEKLY_EARNINGS
        )
        postDelayed(1000L) {
            menuItem.isEnabled = true
        }
    }

    private fun setupToolbar() {
        showBackButton()
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun launchEarningDetailBottomSheet(earningDetails: EarningDetails) {
        showBottomSheet(EarningDetailBottomSheet.createInstance(earningDetails))
    }

    override fun launchInfoBottomSheet(title: Int, description: Int) {
        showBottomSheet(EarningDetailBottomSheet.createInstance(title, description))
    }

    override fun navigateToUnconfirmedTipsDetail(currency: String, unconfirmedTips: UnconfirmedTips) {
        startActivity(UnconfirmedTipsActivity.createInstance(this, currency, unconfirmedTips, displayableWeekPeriod))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        // Returning true makes the inflated menu visible.
        menu.findItem(R.id.helpAction).isVisible = true
        return true
    }

    /**
     * Only DailyEarningItemList rows react to taps; for any other row type the tap does nothing.
     * Returning false tells FlexibleAdapter not to activate the tapped item.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val listItem = listAdapter.getItem(position)

        if (listItem is DailyEarningItemList) {
            navigateToDailyEarningsActivity(listItem.dailyEarning.date)
        }

        return false
    }

    /**
     * Only the help action is consumed here; every other item, including home, falls through to
     * the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.helpAction -> {
                openHelpDialogFragment(item)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setupView() {
        setupToolbar()
        listAdapter.mItemClickListener = this
        // The layout manager's own orientation (vertical by default) is passed to the divider, so
        // dividers match the list direction.
        with(LinearLayoutManager(this)) {
            binding.statementList.addItemDecoration(
                DividerItemDecoration(
                    this@WeeklyEarningActivity,
                    orientation
                )
            )
            binding.statementList.adapter = listAdapter
            binding.statementList.layoutManager = this
        }
    }

    /**
     * Replaces the whole data set instead of appending, so each call must pass the complete row
     * list.
     */
    override fun updateEarningList(listItems: List<IFlexible<*>>) {
        listAdapter.updateDataSet(listItems)
    }

    override fun updateHeader(
        weeklyEarning: WeeklyEarning,
        detailClickObserver: PublishSubject<EarningDetails>,
        headerClickObserver: PublishSubject<Unit>,
        adjustmentCreditHeaderClickObserver: PublishSubject<Unit>
    ) {
        // The subjects are forwarded as they are; the header view reports taps into them.
        binding.weeklyHeader.setupHeader(weeklyEarning, detailClickObserver, headerClickObserver, adjustmentCreditHeaderClickObserver)
    }

    companion object {
        /**
         * The same key is used by createInstance for writing and by the activity for reading, so
         * the two cannot drift apart.
         */
        private const val WEEKLY_EARNING_EXTRA = "WeeklyEarningActivity.WEEKLY_EARNING_EXTRA"

        /**
         * Callers must start the screen through this Intent; without the extra,
         * initializePresenter cannot obtain a WeeklyEarning.
         */
        fun createInstance(context: Context, weeklyEarning: WeeklyEarning): Intent {
            val intent = Intent(context, WeeklyEarningActivity::class.java)
            intent.putExtra(WEEKLY_EARNING_EXTRA, weeklyEarning)
            return intent
        }
    }
}
