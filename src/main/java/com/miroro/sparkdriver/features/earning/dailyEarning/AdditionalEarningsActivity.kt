/*
 * Shows the detail screen for one earnings adjustment. The screen is opened with the intent from
 * createInstance, reads the adjustment and currency back out, and hands them to the injected
 * presenter. The presenter then calls the IAdditionalEarningView methods to fill the header, title
 * and learn-more card. The presenter is a lateinit field, so inject must run before
 * initializePresenter touches it. Taps on the learn-more card go back to the presenter, which
 * chooses the destination. The help menu opens a help dialog and logs an analytics event.
 */
package com.miroro.sparkdriver.features.earning.dailyEarning

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.SourceScreen
import com.miroro.sparkdriver.common.ui.WebViewActivity
import com.miroro.sparkdriver.data.model.ContextAwareCategory
import com.miroro.sparkdriver.data.model.earnings.EarningAdjustment
import com.miroro.sparkdriver.databinding.ActivityAdditionalEarningsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.earning.ui.EarningDetailType
import com.miroro.sparkdriver.features.healthcare.HealthCareSubsidyActivity
import com.miroro.sparkdriver.features.help.HelpDialogFragment
import com.miroro.sparkdriver.features.help.uiModel.HelpScreenUIModel
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class AdditionalEarningsActivity :
    BaseActivity<ActivityAdditionalEarningsBinding>(),
    IAdditionalEarningView {

    @Inject
    lateinit var presenter: AdditionalEarningsPresenter

    /**
     * Attaches the view first so that the view callbacks made inside initialize reach this
     * activity. When either extra is missing or has the wrong type, only a log line is written and
     * the screen keeps its layout defaults.
     */
    override fun initializePresenter() = with(presenter) {
        attachView(this@AdditionalEarningsActivity, lifecycle)

        if (hasNecessaryArguments()) {
            // These casts cannot fail because hasNecessaryArguments has just checked both extras
            // with is.
            val earningAdjustment =
                intent.getSerializableExtra(INTENT_ARG_ADJUSTMENT) as EarningAdjustment
            val currency = intent.getSerializableExtra(INTENT_ARG_CURRENCY) as String
            initialize(earningAdjustment, currency)
        } else {
            logger.printLog(TAG, "Pass all the necessary arguments to ${this@AdditionalEarningsActivity}")
        }
    }

    override fun inject() {
        SparkDriverApplication.instance
            .component
            .inject(this)
    }

    override fun inflateBinding(): ActivityAdditionalEarningsBinding =
        ActivityAdditionalEarningsBinding.inflate(layoutInflater)

    override fun setTitle(titleText: Int) {
        title = getString(titleText)
    }

    /**
     * The presenter calls this only for adjustment payments, so the group otherwise stays as the
     * layout defines it. extraText is the date range, inserted into the formatted floor message.
     */
    override fun setupExtraHeaderDetails(extraText: String) = with(binding) {
        extraDetailsGroup.visible()
        extraDetails.text = getString(R.string.net_earnings_less_than_floor, extraText)
    }

    override fun setupAdjustmentHeader(adjustmentPeriod: String, amount: String) = with(binding) {
        label.text = adjustmentPeriod
        value.text = amount
    }

    /**
     * The click is debounced, and the type is passed back unchanged so the presenter can pick
     * between the web page and the subsidy screen.
     */
    override fun setupLearnMoreCard(title: Int, description: Int, type: EarningDetailType) =
        with(binding) {
            learnMoreCard.setTitle(title)
            learnMoreCard.setDescription(description)

            learnMoreCard.clickWithDebounce { presenter.learnMoreClicked(type) }
        }

    override fun setupView() {
        showBackButton()
        // The toolbar's navigation icon takes the same path as the system back press.
        getToolbar()?.setNavigationOnClickListener { onBackPressed() }
    }

    override fun launchWebViewUrl(title: Int, url: String) {
        startActivity(WebViewActivity.newIntent(this, url, getString(title)))
    }

    override fun navigateToHealthCareSubsidyScreen() {
        startActivity(HealthCareSubsidyActivity.createInstance(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.help_menu, menu)

        val helpMenuItem = menu.findItem(R.id.helpAction)
        // The help item is forced visible whatever the inflated menu declares, and returning true
        // lets the menu be shown.
        helpMenuItem?.isVisible = true

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        // The help item is consumed here, and every other item goes to the base activity.
        if (itemId == R.id.helpAction) {
            openHelpDialogFragment(item)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun openHelpDialogFragment(item: MenuItem) {
        // Disabled before the dialog is shown, so a second tap cannot open another dialog while
        // this one is starting.
        item.setEnabled(false)

        val categoryForAnalytics = ContextAwareCategory.EARNINGS

        val helpScreenUIModel = HelpScreenUIModel(
            contextAwareCategory = categoryForAnalytics
        )
        val dialogFragment = HelpDialogFragment.newInstance(helpScreenUIModel)

        val supportFragmentManager = this.supportFragmentManager
        dialogFragment.show(supportFragmentManager, dialogFragment.getTag())

        uiAnalyticsManager.actionShowHelpFromEarningsTapped(
            categoryForAnalytics,
            SourceScreen.ADDITIONAL_EARNINGS
        )

        // Re-enable the menu item after a short delay to prevent double taps
        postDelayed(1000L) {
            item.setEnabled(true)
        }
    }

    /**
     * A null extra also fails the is test, so the keys and types written by createInstance must
     * match these checks.
     */
    private fun hasNecessaryArguments() = (intent.getSerializableExtra(INTENT_ARG_ADJUSTMENT) is EarningAdjustment) &&
            (intent.getSerializableExtra(INTENT_ARG_CURRENCY) is String)

    companion object {
        private const val INTENT_ARG_ADJUSTMENT = "AdditionalEarningsActivity.ADJUSTMENT"
        private const val INTENT_ARG_CURRENCY = "AdditionalEarningsActivity.CURRENCY"
        private const val TAG = "AdditionalEarningsActivity"

        // The keys are private to this class, so this method is the way to build extras that pass
        // hasNecessaryArguments.
        fun createInstance(
            context: Context,
            adjustment: EarningAdjustment,
            currency: String
        ) =
            Intent(context, AdditionalEarningsActivity::class.java).apply {
                putExtra(INTENT_ARG_ADJUSTMENT, adjustment)
                putExtra(INTENT_ARG_CURRENCY, currency)
            }
    }
}
