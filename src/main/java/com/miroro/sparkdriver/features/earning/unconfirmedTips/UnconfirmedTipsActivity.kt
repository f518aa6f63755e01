/*
 * Screen listing trips whose tips are still unconfirmed, built from a currency, an UnconfirmedTips
 * object and a period label passed as intent extras. createInstance packs these extras. On start
 * the activity attaches itself to the injected presenter and, if all three extras are present,
 * passes them to presenter.initialize, which calls back into the IUnconfirmedTipView methods to
 * fill the header, title and list. Tapping a trip row goes through the presenter back to
 * navigateToEarningTripDetailsActivity, and the toolbar help action opens the help dialog.
 */
package com.miroro.sparkdriver.features.earning.unconfirmedTips

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.chaining.dropoff.singleactivity.IntentExtrasReader
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.earning.TripAndCurrency
import com.miroro.sparkdriver.data.model.earnings.UnconfirmedTips
import com.miroro.sparkdriver.databinding.ActivityUnconfirmedTipsBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.features.earning.EarningDetailBottomSheet
import com.miroro.sparkdriver.features.earning.tripDetails.EarningTripDetailsActivity
import com.miroro.sparkdriver.features.earning.ui.DailyEarningsTripItemList
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import java.io.Serializable
import javax.inject.Inject

class UnconfirmedTipsActivity : BaseActivity<ActivityUnconfirmedTipsBinding>(),
        FlexibleAdapter.OnItemClickListener, IUnconfirmedTipView {

    @Inject
    lateinit var presenter: UnconfirmedTipsPresenter

    /**
     * Starts empty and is filled only by updateTripsWithUnconfirmedTipList; setupView attaches it
     * to the statement list.
     */
    private val adapter: FlexibleAdapter<IFlexible<*>> =
            FlexibleAdapter(ArrayList())

    companion object {
        private const val TAG = "UnconfirmedTipsActivity"
        private const val CURRENCY_ARG = "UnconfirmedTipsActivity.CURRENCY_ARG"
        private const val UNCONFIRMED_TIPS_ARG = "UnconfirmedTipsActivity.UNCONFIRMED_TIPS_ARG"
        private const val TIME_PERIOD = "UnconfirmedTipsActivity.TIME_PERIOD"

        fun createInstance(
                context: Context,
                currency: String,
                unconfirmedTips: UnconfirmedTips,
                displayableTimePeriod: String?
        ): Intent {
            return Intent(context, UnconfirmedTipsActivity::class.java).apply {
                putExtra(CURRENCY_ARG, currency)
                putExtra(UNCONFIRMED_TIPS_ARG, unconfirmedTips)
                // A null period is stored as a null extra, which hasNecessaryArguments rejects, so
                // the screen then only logs and stays empty.
                putExtra(TIME_PERIOD, displayableTimePeriod)
            }
        }
    }

    override fun inflateBinding() = ActivityUnconfirmedTipsBinding.inflate(layoutInflater)

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun initializePresenter() {
        // The view is attached first because initialize reaches it through the nullable view
        // property and calls it right away.
        presenter.attachView(this, lifecycle)
        if (hasNecessaryArguments()) {
            presenter.initialize(
                currency = intent.getStringExtra(CURRENCY_ARG)!!,
                unconfirmedTips = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) IntentExtrasReader.getUnconfirmedTipsArg(
                    intent
                ) as? UnconfirmedTips else intent.getSerializableExtra(UNCONFIRMED_TIPS_ARG) as? UnconfirmedTips)!!,
                timePeriod = intent.getStringExtra(TIME_PERIOD)!!
            )
        } else {
            logger.printLog(
                TAG,
                "Pass all the necessary arguments to $this"
            )
        }
    }

    override fun setupView() {
        setupToolbar()
        adapter.mItemClickListener = this
        binding.statementList.adapter = adapter
    }

    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = adapter.getItem(position)
        // Only trip rows react; the header row and any other item type fall through without
        // action.
        when (item) {
            is DailyEarningsTripItemList -> {
                presenter.onTripListItemClicked(TripAndCurrency(item.trip, item.currency))
            }
        }
        return false
    }

    override fun setupHeader(heading: Int, extraText: Int, amount: String) {
        binding.headerLayout.apply {
            chevronIcon.gone()
            paymentsLabel.setText(getString(heading))
            totalPaidValue.text = amount
        }
    }

    override fun updateTripsWithUnconfirmedTipList(listItems: List<IFlexible<*>>) {
        adapter.updateDataSet(listItems)
    }

    override fun navigateToEarningTripDetailsActivity(tripAndCurrency: TripAndCurrency) {
        startActivity(
            EarningTripDetailsActivity.createInstance(
                this,
                tripAndCurrency.trip,
                tripAndCurrency.currency
            )
        )
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun launchInfoBottomSheet(title: Int, description: Int) {
        showBottomSheet(EarningDetailBottomSheet.createInstance(title, description))
    }


    /**
     * All three extras are read with getSerializableExtra; the String checks pass because String
     * is Serializable, and a missing extra yields null, which fails the is test.
     */
    private fun hasNecessaryArguments() =
            intent.getSerializableExtra(CURRENCY_ARG) is String &&
                    intent.getSerializableExtra(UNCONFIRMED_TIPS_ARG) is Serializable &&
                    intent.getSerializableExtra(TIME_PERIOD) is String

    override fun setTitle(titleText: String) {
        // Delegates to Activity.setTitle(CharSequence)
        this.setTitle(titleText as CharSequence)
    }

    private fun setupToolbar() {
        showBackButton()
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        val helpItem = menu.findItem(R.id.helpAction)
        // The help item from help_menu is forced visible each time the menu is created.
        helpItem?.isVisible = true
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.helpAction -> {
                openHelpDialogFragment(item)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openHelpDialogFragment(item: MenuItem){
        // The item is disabled while the dialog opens and re-enabled one second later, so quick
        // repeated taps do not stack several help dialogs.
        item.isEnabled = false
        val contextAwareCategory = ContextAwareCategory.EARNINGS
        val helpDialogFragment = HelpDialogFragment.newInstance(HelpScreenUIModel(contextAwareCategory = contextAwareCategory))
        helpDialogFragment.show(supportFragmentManager, helpDialogFragment.tag)
        uiAnalyticsManager.actionShowHelpFromEarningsTapped(contextAwareCategory, SourceScreen.UNCONFIRMED_TIPS)
        postDelayed(1000L){ item.isEnabled = true }
    }


}
