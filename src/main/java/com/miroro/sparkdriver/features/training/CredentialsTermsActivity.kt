/*
 * Shows a credential's terms page in a web view and lets the driver sign it, leaving every
 * decision to CredentialsTermsPresenter. BaseWebViewActivity calls these overrides.
 * restorePresenterState has to run before initializePresenter so that the presenter already holds
 * the credential's title and URL when it sets up the view. Web view events go into the presenter,
 * and the presenter answers through the ICredentialsTermsView methods here. The sign button opens
 * CredentialsSignatureActivity, and a returned signature is passed back to this screen's own
 * caller as an OK result, together with its issue date.
 */
package com.miroro.sparkdriver.features.training

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.onActivityOkResult
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.databinding.ActivityBaseWebViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import java.util.Date
import javax.inject.Inject

class CredentialsTermsActivity :
        BaseWebViewActivity<ActivityBaseWebViewBinding>(BaseWebViewActivity.ActionButtonType.SIGN, BaseWebViewActivity.Settings(true, true, false)),
        ICredentialsTermsView {

    @Inject
    lateinit var presenter: CredentialsTermsPresenter

    /**
     * Registered as a property at construction, so the result callback exists before the activity
     * starts; a result that carries no data intent is ignored.
     */
    private val credentialsSignatureActivityLauncher = onActivityOkResult {
        it.data?.let { intent ->
            presenter.onSignatureReturn(
                    intent.getSerializableExtra("CredentialsSignatureActivity.INTENT_DRIVER_SIGNATURE"),
                    intent.getLongExtra("CredentialsSignatureActivity.INTENT_ISSUE_DATE", Date().time))
        }
    }

    companion object {
        /**
         * The credential is stored under INTENT_CREDENTIAL and read back with getSerializableExtra
         * in restorePresenterState.
         */
        fun createInstance(context: Context, credential: Credential): Intent {
            return Intent(context, CredentialsTermsActivity::class.java).apply {
                putExtra(INTENT_CREDENTIAL, credential)
            }
        }

        private const val INTENT_CREDENTIAL = "CredentialsTermsActivity.INTENT_CREDENTIAL"
    }

    override fun inflateBinding(): ActivityBaseWebViewBinding {
        return ActivityBaseWebViewBinding.inflate(layoutInflater)
    }

    override fun enableSignButton() {
        binding.actionButton.enable()
    }

    override fun fetchUrlData(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun hideActionButton() {
        binding.actionButton.gone()
    }

    override fun hidePageLoadingProgress() {
        binding.msgContainer.gone()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
    }

    override fun initializePresenter() {
        presenter.attachView(this, lifecycle)
        presenter.initialize()
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun launchCredentialsSignatureActivity(credentialTitle: String, url: String) {
        credentialsSignatureActivityLauncher.launch(CredentialsSignatureActivity.createInstance(this, credentialTitle, url))
    }

    override fun onPageFinished() {
        presenter.onPageFinished()
    }

    override fun onProgressChanged(progress: Int) {
        presenter.onProgressChanged(progress)
    }

    override fun onReachBottom() {
        presenter.onReachBottom()
    }

    /**
     * The exception detail is dropped; the presenter only records that an error happened, which
     * stops later bottom-reach events from enabling the sign button.
     */
    override fun onWebViewError(exception: BaseWebViewActivity.WebViewException) {
        presenter.onWebViewError()
    }

    /**
     * savedInstanceState is not used: the credential is read again from the launch intent each
     * time, and a null extra goes straight to the presenter, which then keeps its defaults.
     */
    override fun restorePresenterState(savedInstanceState: Bundle?) {
        intent.getSerializableExtra(INTENT_CREDENTIAL).run {
            presenter.defaultValuesFromIntent(this)
        }
    }

    /**
     * The OK result is set before finish so the caller receives it, under the same keys the
     * signature screen used; the transition override after finish replaces the default exit
     * animation.
     */
    override fun returnSignatureAsResult(signatureBase64: String, issueDate: Long) {
        val result = Intent()
        result.putExtra("CredentialsSignatureActivity.INTENT_DRIVER_SIGNATURE", signatureBase64)
        result.putExtra("CredentialsSignatureActivity.INTENT_ISSUE_DATE", issueDate)
        setResult(Activity.RESULT_OK, result)
        finish()
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
    }

    override fun setScreenTitle(title: String) {
        setToolbarTitle(title)
    }

    /**
     * Taps go to the presenter, which opens the signature screen with the current title and URL.
     */
    override fun setupView() {
        binding.webView.setupView()
        binding.actionButton.setActionButton()
        binding.actionButton.clickWithDebounce {
            presenter.onSignButton()
        }
    }

    override fun showActionButton() {
        binding.actionButton.visible()
    }

    /**
     * The message container serves both as error text and as the loading percentage, so an error
     * replaces the page view instead of overlaying it.
     */
    override fun showMalformedUrlError() {
        binding.webView.gone()
        binding.msgContainer.visible()
        binding.msgContainer.text = getString(R.string.empty_url_error)
    }

    override fun showPageLoadingProgress(newProgress: Int) {
        with(binding.msgContainer) {
            visible()
            text = getString(R.string.web_view_loaded, newProgress)
        }
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }
}
