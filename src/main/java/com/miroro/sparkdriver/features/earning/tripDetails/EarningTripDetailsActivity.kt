/*
 * Shows the earnings breakdown of one trip, driven by EarningTripDetailsPresenter through the
 * IEarningTripDetailsView callbacks. The trip and currency arrive as intent extras built by
 * createInstance. They are read lazily when initializePresenter hands them to the presenter, after
 * attaching this view with the lifecycle. The presenter then fills the header, list adapter,
 * title, adjusted tip message and progress bar. The toolbar help item opens an earnings help
 * dialog.
 */
package com.miroro.sparkdriver.features.earning.tripDetails

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.ActivityEarningTripDetailsBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.earning.EarningDetailBottomSheet
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

class EarningTripDetailsActivity : BaseActivity<ActivityEarningTripDetailsBinding>(), IEarningTripDetailsView {

    @Inject lateinit var presenter : EarningTripDetailsPresenter

    /**
     * Read on first access, so the extras are cast when initializePresenter uses them, not when
     * the activity is constructed.
     */
    private val tripEarning: Trip by lazy { intent.getSerializableExtra(TRIP_ARGUMENT) as Trip }
    private val currency: String by lazy { intent.getSerializableExtra(CURRENCY_ARGUMENT) as String }
    /**
     * Created empty along with the activity. setupView attaches it to the list, and
     * updateDetailsListView later swaps in the rows.
     */
    private val adapter = FlexibleAdapter<IFlexible<*>>(ArrayList())

    companion object {

        private const val TRIP_ARGUMENT = "EarningTripDetails.TRIP_ARGUMENT"
        private const val CURRENCY_ARGUMENT = "EarningTripDetails.CURRENCY_ARGUMENT"

        // Both values are stored as extras under the keys that the lazy properties read back.
        fun createInstance(context: Context, tripEarning: Trip, currency: String?) =
            Intent(context, EarningTripDetailsActivity::class.java)
                .putExtra(TRIP_ARGUMENT, tripEarning)
                .putExtra(CURRENCY_ARGUMENT, currency)
    }

    override fun inflateBinding(): ActivityEarningTripDetailsBinding {
        return ActivityEarningTripDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Implements the view contract's String-parameter setTitle by formatting the trip id into
     * trip_details_title, then handing the result to the platform setTitle.
     */
    override fun setTitle(tripId: String) {
        val title = getString(R.string.trip_details_title, tripId)
        super.setTitle(title)
    }

    override fun setupView() {
        showBackButton()
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
        binding.tripDetailsListView.adapter = adapter
        uiAnalyticsManager.tripEarningsDetailsOpen()
    }

    private fun openHelpDialogFragment(helpMenu: MenuItem) {
        // The item stays disabled for 1000 ms after a tap, so a quick second tap cannot stack a
        // second help dialog.
        helpMenu.isEnabled = false
        val category = ContextAwareCategory.EARNINGS
        HelpDialogFragment.newInstance(HelpScreenUIModel(contextAwareCategory = category)).apply {
            show(supportFragmentManager, tag)
        }.also {
            uiAnalyticsManager.actionShowHelpFromEarningsTapped(category, SourceScreen.TRIP_DETAILS)
        }

        postDelayed(1000L) {
            helpMenu.isEnabled = true
        }
    }

    /**
     * Returning true keeps the inflated help menu displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)
        menu.findItem(R.id.helpAction)?.let { item ->
            item.isVisible = true
        }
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

    override fun showAdjustedTipMessage() {
        binding.adjustedTipMessage.earningMessageLayout.visible()
    }

    override fun updateHeader(listItems: List<AbstractFlexibleItem<*>>, displayPriceBreakup: String, amount: Double?, currency: String) {
        binding.headerView.setupHeader(listItems, displayPriceBreakup, amount, currency)
    }

    override fun launchInfoBottomSheet(title: Int, description: Int) {
        showBottomSheet(EarningDetailBottomSheet.createInstance(title, description))
    }

    override fun updateDetailsListView(listItems: List<AbstractFlexibleItem<*>>) {
        adapter.updateDataSet(listItems)
    }

    override fun showProgressBar() {
        binding.includedProgressBar.loadingProgressBar.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.loadingProgressBar.gone()
    }

    /**
     * attachView comes before initialize, so the presenter already holds this view when it starts
     * working with the trip.
     */
    override fun initializePresenter() {
        presenter.attachView(this, lifecycle)
        presenter.initialize(tripEarning, currency)
    }

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

}
