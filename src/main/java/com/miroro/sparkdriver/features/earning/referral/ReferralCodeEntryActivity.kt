/*
 * Screen for entering a referral code during onboarding; it forwards each text change and submit
 * to the presenter and renders the presenter's answers. setupView attaches the presenter with this
 * activity's lifecycle before wiring the listeners that call it. A successful submit and the skip
 * menu action both finish with RESULT_OK. Failures appear as a warning bottom sheet whose text
 * depends on whether the presenter classed the error as client, server or other.
 */
package com.miroro.sparkdriver.features.earning.referral

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ReferralCodeEntryActivityBinding
import com.miroro.sparkdriver.extensions.afterTextChanged
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.showDialog
import com.miroro.sparkdriver.features.onboarding.termsConditions.WarningBottomSheet
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ReferralCodeEntryActivity : BaseActivity<ReferralCodeEntryActivityBinding>(), IReferralCodeEntryView {

    /**
     * Filled by inject() from the application component, and used from setupView onward.
     */
    @Inject
    lateinit var presenter: ReferralCodeEntryPresenter

    private var menu: Menu? = null

    override fun inflateBinding(): ReferralCodeEntryActivityBinding {
        return ReferralCodeEntryActivityBinding.inflate(layoutInflater)
    }

    /**
     * Driven by the presenter's length check on each edit.
     */
    override fun enableSubmitButton(enable: Boolean) {
        binding.submitButton.isEnabled = enable
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    /**
     * Skip and successful submit both end here with the same RESULT_OK, so the result code alone
     * does not tell the caller which one happened.
     */
    override fun navigateBackToNextOnboardingCard() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Returning true makes the inflated skip menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.skip_menu, menu)
        this.menu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Skip goes through the presenter, which calls back into
            // navigateBackToNextOnboardingCard; other items fall through to the default handling.
            R.id.skipAction -> {
                presenter.onSkipButtonPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun progressBarVisibility(show: Boolean) {
        binding.loadingProgressBar.root.apply { isVisible = show }
    }

    override fun setupView() {
        presenter.attachView(this, lifecycle)
        prepareToolbar()

        // Each change sends the full current text, so the presenter judges the whole code, not the
        // last keystroke.
        binding.referralEditText.afterTextChanged {
            presenter.onCharactersTyped(it)
        }

        binding.submitButton.clickWithDebounce {
            // Reads the field at click time, so the submitted code is what is on screen then.
            presenter.onSubmitButtonClicked(binding.referralEditText.text.toString())
        }
    }

    private fun prepareToolbar() {
        // When there is no toolbar, no action bar or navigation listener is set up.
        getToolbar()?.let {
            setSupportActionBar(it)

            // The navigation icon acts as back, which finishes without setResult, so the caller
            // gets Android's default cancelled result rather than RESULT_OK.
            it.setNavigationOnClickListener {
                onBackPressed()
            }
        }

        setToolbarTitle(R.string.referral_onboarding_title)
        setToolbarHomeAsUpIndicator(R.drawable.ic_arrow_back_fa)
    }

    /**
     * Chosen by the presenter when the failure is a DefaultHttpException that reports a client
     * error.
     */
    override fun showClientError() {
        showDialog(
            WarningBottomSheet.createInstance(
                getString(R.string.referral_client_error_title),
                getString(R.string.referral_client_error_description)
            )
        )
    }

    override fun showGenericError() {
        showDialog(
            WarningBottomSheet.createInstance(
                getString(R.string.unknown_error),
                getString(R.string.try_again_later)
            )
        )
    }

    override fun showServerError() {
        showDialog(
            WarningBottomSheet.createInstance(
                getString(R.string.referral_server_error_title),
                getString(R.string.referral_server_error_description)
            )
        )
    }

    companion object {
        /**
         * The intent carries no extras; the presenter fetches nothing up front, so the screen
         * needs no input.
         */
        fun createInstance(context: Context) = Intent(context, ReferralCodeEntryActivity::class.java)
    }
}
