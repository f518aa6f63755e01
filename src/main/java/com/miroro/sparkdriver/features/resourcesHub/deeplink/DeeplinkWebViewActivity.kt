/*
 * Web view screen that opens the URL stored in its intent extra and goes back at once when that
 * extra is missing. The base class reports progress, errors and page-finished events to the
 * activity, which forwards them to DeepLinkWebViewPresenter. The presenter then calls back to show
 * the bar, update the percentage text or hide the indicators. The presenter is injected in inject
 * and attached in restorePresenterState, and initializePresenter then reads the extra and starts
 * the load.
 */
package com.miroro.sparkdriver.features.resourcesHub.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityBaseWebViewBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication

import javax.inject.Inject

class DeeplinkWebViewActivity : BaseWebViewActivity<ActivityBaseWebViewBinding>(), IDeeplinkWebView {

    @Inject
    lateinit var presenter: DeepLinkWebViewPresenter

    companion object {
        /**
         * Extra key shared by createInstance and initializePresenter; a null url is stored as a
         * null extra, and the screen then closes at once.
         */
        private const val URL: String = "URL"
        fun createInstance(context: Context, url: String?): Intent {
            return Intent(context, DeeplinkWebViewActivity::class.java).putExtra(
                URL, url
            )
        }
    }

    override fun inflateBinding(): ActivityBaseWebViewBinding {
        return ActivityBaseWebViewBinding.inflate(layoutInflater)
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // getStringExtra returns null when the extra is absent, which the presenter handles by
        // navigating back.
        presenter.initialize(intent.getStringExtra(URL))
    }

    override fun navigateBack() {
        onBackPressed()
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun setupView() {
        setToolbarTitle(R.string.empty)
        binding.actionButton.gone()
        binding.webView.setupView()
    }

    override fun onProgressChanged(progress: Int) {
        presenter.onProgressChanged(progress)
    }

    override fun updateLoadingProgress(progress: Int) {
        binding.msgContainer.visible()
        // web_view_loaded is formatted with the progress integer, so a progress of 40 puts 40 into
        // the message.
        binding.msgContainer.text = getString(R.string.web_view_loaded, progress)
    }

    override fun hideProgressIndicators() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
    }

    override fun onWebViewError(exception: BaseWebViewActivity.WebViewException) {
        presenter.handleWebViewException(exception)
    }

    override fun restorePresenterState(savedInstanceState: Bundle?) {
        presenter.attachView(this, lifecycle)
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }

    override fun onReachBottom() {

    }

    /**
     * Hides both the progress bar and the message text, whereas hideProgressIndicators, reached at
     * progress 100, hides only the bar and leaves the message showing.
     */
    override fun onPageFinished() {
        hideProgressIndicators()
        binding.msgContainer.gone()
    }
}
