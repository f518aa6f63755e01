/*
 * Shows one legal document, the terms or the NDA, in a web view with agree and disagree buttons,
 * and hands every decision to TermsConditionsPresenter. The driver and the NDA and
 * launch-from-home flags arrive as intent extras built by createInstance. Acceptance and a
 * confirmed decline come back from two bottom sheets as fragment results, which are forwarded to
 * the presenter. The view methods carry out what the presenter chooses: titles, warning sheets,
 * web page, progress and navigation. Each navigation step starts the next screen and finishes this
 * one; logout also closes the activities beneath it in the task.
 */
package com.miroro.sparkdriver.features.onboarding.termsConditions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.DocumentType
import com.miroro.sparkdriver.data.model.Driver
import com.miroro.sparkdriver.databinding.ActivityTermsConditionsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.home.HomeActivity
import com.miroro.sparkdriver.features.home.IProgress
import com.miroro.sparkdriver.features.onboarding.locationService.EnableLocationServiceActivity
import com.miroro.sparkdriver.features.splash.SplashActivity
import com.miroro.sparkdriver.ui.BaseActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.swift.sortation.home.SortationHomeActivity
import javax.inject.Inject

/**
 * Shows the terms of use or the NDA for the driver to accept or decline, then moves on to the next
 * onboarding step, home, or back to the sign-in when declined.
 */
class TermsConditionsActivity : BaseActivity<ActivityTermsConditionsBinding>(), ITermsConditionsView, IProgress {

    companion object {
        /**
         * Keys carry the class name as a prefix, which keeps them apart from other extras in the
         * same intent.
         */
        private const val ARGUMENT_DRIVER = "TermsConditionsActivity.ARGUMENT_DRIVER"
        private const val ARGUMENT_NDA_AVAILABLE = "TermsConditionsActivity.ARGUMENT_NDA_AVAILABLE"
        private const val ARGUMENT_LAUNCH_FROM_HOME = "TermsConditionsActivity.ARGUMENT_LAUNCH_FROM_HOME"

        /**
         * launchFromHome defaults to false, so a call such as the one in goToNDAScreen,
         * createInstance(this, driver, true), opens the NDA as not launched from home.
         */
        fun createInstance(context: Context, driver: Driver, isNdaAvailable: Boolean, launchFromHome: Boolean = false) =
            Intent(context, TermsConditionsActivity::class.java).apply {
                putExtra(ARGUMENT_DRIVER, driver)
                putExtra(ARGUMENT_NDA_AVAILABLE, isNdaAvailable)
                putExtra(ARGUMENT_LAUNCH_FROM_HOME, launchFromHome)
            }
    }

    /**
     * setupView reads this field, so inject() must have run before it.
     */
    @Inject
    internal lateinit var presenter: TermsConditionsPresenter

    /**
     * Read on first use; if the intent holds no Driver the cast throws, so the activity has to be
     * started through createInstance.
     */
    private val driver by lazy { intent.getSerializableExtra(ARGUMENT_DRIVER) as Driver }
    /**
     * A missing extra reads as false.
     */
    private val isNdaAvailable by lazy { intent.getBooleanExtra(ARGUMENT_NDA_AVAILABLE, false) }

    override fun inflateBinding(): ActivityTermsConditionsBinding = ActivityTermsConditionsBinding.inflate(layoutInflater)

    override fun inject() = SparkDriverApplication.instance.component.inject(this)

    override fun setupView() {
        binding.webview.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url.toString()
                // Legal documents stay in this web view; any other link opens in the browser.
                if (presenter.shouldLoadUrlLocally(url)) return false
                // Returning true tells the web view the link was handled here, so the page itself
                // does not navigate to it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
        }
        binding.agreeBtn.clickWithDebounce { presenter.onAgreeButtonClicked(isNdaAvailable) }
        binding.disagreeBtn.clickWithDebounce { presenter.onDisAgreeButtonClicked() }
        // Registering with this activity as lifecycle owner means a result posted while it is
        // stopped is delivered once it is started again, and the listener is removed when it is
        // destroyed.
        supportFragmentManager.setFragmentResultListener(
            UserAcknowledgementBottomSheet.KEY_DOCUMENT_ACCEPTANCE_RESULT, this
        ) { _, _ -> presenter.onUserAcknowledgementAccepted() }
        // DeclineLogoutBottomSheet posts on requireActivity().supportFragmentManager, the same
        // manager listened to here, so its result lands in this listener and reaches the presenter
        // with the NDA flag.
        supportFragmentManager.setFragmentResultListener(
            DeclineLogoutBottomSheet.KEY_DECLINE_LOGOUT_RESULT, this
        ) { _, _ -> presenter.onRejectDocument(isNdaAvailable) }
        // The presenter gets the driver and both flags before the view is attached, so whatever it
        // does on attach already has them.
        presenter.initialize(driver, isNdaAvailable, intent.getBooleanExtra(ARGUMENT_LAUNCH_FROM_HOME, false))
        presenter.attachView(this, lifecycle)
    }

    override fun setWebview(url: String) = binding.webview.loadUrl(url)

    override fun setUpTncView() {
        setToolbarTitle(R.string.terms_and_condition)
    }

    override fun setUpNdaView() {
        setToolbarTitle(R.string.nda)
    }

    /**
     * The four warning variants differ only in the title and description string resources handed
     * to showWarning.
     */
    override fun setUpTncWarningDialogNewUser() =
        showWarning(R.string.tnc_warning_title, R.string.tnc_warning_new_user_description)

    override fun setUpTncWarningDialogCurrentUser() =
        showWarning(R.string.tnc_warning_title, R.string.tnc_warning_current_user_description)

    override fun setUpNdaWarningDialogFornewUser() =
        showWarning(R.string.nda_warning_title, R.string.nda_warning_new_user_description)

    override fun setUpNdaWarningDialogForCurrentUser() =
        showWarning(R.string.nda_warning_title, R.string.nda_warning_current_user_description)

    /**
     * Takes resource ids and resolves them to strings here, so WarningBottomSheet receives plain
     * text.
     */
    private fun showWarning(title: Int, description: Int) {
        WarningBottomSheet.createInstance(getString(title), getString(description))
            .show(supportFragmentManager, "WarningBottomSheet")
    }

    /**
     * Reuses the agree button under the continue label; its click still goes to
     * onAgreeButtonClicked with the same NDA flag.
     */
    override fun showContinueButton() {
        binding.agreeBtn.setText(R.string.tnc_continue)
        binding.agreeBtn.visible()
    }

    override fun showAgreementAcknowledgmentDialog(documentType: DocumentType) =
        showBottomSheet(UserAcknowledgementBottomSheet.createInstance(documentType))

    override fun showDeclineLogoutBottomSheet() = showBottomSheet(DeclineLogoutBottomSheet())

    override fun showDocumentAcceptanceFailure(documentType: DocumentType) =
        showSnackBar(binding.root, R.string.error_try_again)

    /**
     * Opens a fresh instance of this activity for the NDA with the same driver and finishes this
     * one, so back does not return to the terms.
     */
    override fun goToNDAScreen() {
        startActivity(createInstance(this, driver, true))
        finish()
    }

    override fun goToHomeScreen() {
        startActivity(HomeActivity.createInstance(this))
        finish()
    }

    /**
     * Unlike HomeActivity, the sortation home needs the driver passed along.
     */
    override fun goToSortationHome() {
        startActivity(SortationHomeActivity.createInstance(this, driver))
        finish()
    }

    override fun goToLocationScreen() {
        startActivity(EnableLocationServiceActivity.createInstance(this, driver))
        finish()
    }

    override fun navigateBack() = finish()

    /**
     * The splash screen starts with true, and finishAffinity then closes this activity and those
     * beneath it in the task, so back cannot reach screens from the signed-in session.
     */
    override fun doLogout() {
        startActivity(SplashActivity.createInstance(this, true))
        finishAffinity()
    }

    override fun showProgressBar() = binding.loadingProgressBar.root.visible()

    override fun hideProgressBar() = binding.loadingProgressBar.root.gone()
}
