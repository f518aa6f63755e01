/*
 * Shows a help page in a WebView, with the action bar and action button hidden and the base
 * settings flag allowDeeplinksOnly set. createInstance puts the URL into an Intent extra, and
 * initializePresenter passes it to the presenter. The presenter then drives this activity through
 * IContextAwareHelpWebView: it shows progress, loads the URL, adds or removes the JS bridge, and
 * finishes the screen. WebView progress and errors go the other way, from the base class hooks
 * into the presenter.
 */
package com.miroro.sparkdriver.features.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityBaseWebViewBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.resourcesHub.ResourcesHubJsBridge
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class ContextAwareHelpWebViewActivity : BaseWebViewActivity<ActivityBaseWebViewBinding>(
    webViewSettings = BaseWebViewActivity.Settings(allowDeeplinksOnly = true)
), IContextAwareHelpWebView {
    @Inject
    lateinit var presenter: ContextAwareHelpWebViewPresenter

    companion object {
        private const val URL = "URL"
        fun createInstance(context: Context, url: String?): Intent {
            // A null url is stored as is, and the presenter then closes the screen.
            return Intent(context, ContextAwareHelpWebViewActivity::class.java).putExtra(URL, url)
        }
    }

    override fun inflateBinding(): ActivityBaseWebViewBinding = ActivityBaseWebViewBinding.inflate(layoutInflater)

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun setupView() {
        supportActionBar?.hide()
        binding.actionButton.gone()
        binding.webView.setupView()
    }

    /**
     * Saved state is ignored. presenter.initialize reaches the view only through view?., so this
     * attachView must run before initializePresenter, or the bridge and the URL load are silently
     * skipped.
     */
    override fun restorePresenterState(savedInstanceState: Bundle?) {
        presenter.attachView(this, lifecycle)
    }

    override fun initializePresenter() {
        super.initializePresenter()
        // getStringExtra gives null when the extra is missing, which makes the presenter call
        // navigateBack.
        presenter.initialize(intent.getStringExtra(URL))
    }

    override fun navigateBack() {
        finish()
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }

    /**
     * Hides both the spinner and the percentage text at once.
     */
    override fun hideProgressIndicators() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
        binding.msgContainer.gone()
    }

    /**
     * Shows the progress value through the web_view_loaded string.
     */
    override fun updateLoadingProgress(progress: Int) {
        binding.msgContainer.visible()
        binding.msgContainer.text = getString(R.string.web_view_loaded, progress)
    }

    override fun loadUrl(url: String) = binding.webView.loadUrl(url)

    override fun onWebViewError(exception: BaseWebViewActivity.WebViewException) {
        presenter.handleWebViewException(exception)
    }

    override fun addWebViewJsBridge(bridge: ResourcesHubJsBridge) {
        // Page JavaScript sees the bridge as window.JSBridge. The name must match the one used in
        // removeJavascriptInterface.
        binding.webView.addJavascriptInterface(bridge, "JSBridge")
    }

    override fun removeWebViewJsBridge() {
        binding.webView.removeJavascriptInterface("JSBridge")
    }

    override fun onPageFinished() = Unit

    override fun onReachBottom() = Unit

    /**
     * The presenter chooses between updating the text (below 100) and hiding the indicators (at
     * 100 or more).
     */
    override fun onProgressChanged(progress: Int) = presenter.onProgressChanged(progress)
}
