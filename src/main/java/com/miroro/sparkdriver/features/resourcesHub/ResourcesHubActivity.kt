/*
 * Hosts a web view whose address and behavior are driven by ResourcesHubPresenter. The activity
 * reads the external ID and category name from its intent extras and hands them to the presenter.
 * After that it only carries out the presenter's view commands: load a URL, show or hide progress,
 * attach or remove the JavaScript bridge, open a deep link, or go back. Web view callbacks from
 * BaseWebViewActivity, such as progress changes and errors, are passed straight back to the
 * presenter instead of being handled here. The extras written by createInstance and read in
 * initializePresenter share the same private keys, so the two must change together.
 */
package com.miroro.sparkdriver.features.resourcesHub

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.snackbar.Snackbar
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.databinding.ActivityBaseWebViewBinding
import com.miroro.sparkdriver.extensions.SnackBar
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.resourcesHub.deeplink.DeeplinkWebViewActivity
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

/**
 * Intent extra keys: createInstance writes them and initializePresenter reads them, so a change to
 * a key affects both sides.
 */
private const val EXTERNAL_ID = "externalID"

/**
 * Name under which the bridge object is exposed to page JavaScript; addWebViewJsBridge and
 * removeWebViewJsBridge both use it, so they must agree.
 */
private const val JAVASCRIPT_BRIDGE = "JSBridge"

private const val CATEGORY_NAME = "categoryName"

class ResourcesHubActivity :
    BaseWebViewActivity<ActivityBaseWebViewBinding>(
        webViewSettings = Settings(hasTitle = true)
    ), IResourcesHubView {

    companion object {
        /**
         * Either value may be null; the null is stored as the extra, and initializePresenter later
         * passes the null on to the presenter.
         */
        fun createInstance(
            context: Context,
            externalId: String?,
            categoryName: String? = null
        ): Intent {
            return Intent(context, ResourcesHubActivity::class.java)
                .putExtra(
                    EXTERNAL_ID,
                    externalId
                ).putExtra(CATEGORY_NAME, categoryName)
        }
    }

    @Inject
    lateinit var presenter: ResourcesHubPresenter

    override fun inflateBinding(): ActivityBaseWebViewBinding {
        return ActivityBaseWebViewBinding.inflate(layoutInflater)
    }

    override fun addWebViewJsBridge(bridge: ResourcesHubJsBridge) {
        binding.webView.addJavascriptInterface(bridge, JAVASCRIPT_BRIDGE)
    }

    override fun hideMessageContainer() {
        binding.msgContainer.gone()
    }

    override fun hideProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
    }

    override fun initializePresenter() {
        presenter.initialize(
            intent.getStringExtra(EXTERNAL_ID),
            intent.getStringExtra(CATEGORY_NAME)
        )
    }

    override fun inject() {
        SparkDriverApplication.getInstance().component.inject(this)
    }

    override fun loadWebPage(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun navigateBack() {
        onBackPressed()
    }

    /**
     * Shows a short red snackbar and then calls onBackPressed once it is dismissed, whatever the
     * reason for the dismissal, so the screen closes after the message.
     */
    override fun onError() {
        SnackBar.make(
            binding.root,
            getString(R.string.resources_hub_request_error_message),
            Snackbar.LENGTH_SHORT,
            R.color.sw_red
        ).addCallback(
            object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    onBackPressed()
                }
            }
        ).show()
    }

    override fun onPageFinished() {
    }

    override fun onProgressChanged(newProgress: Int) {
        presenter.onProgressChanged(newProgress)
    }

    override fun onReachBottom() {
    }

    override fun onWebViewError(exception: WebViewException) {
        presenter.handleWebViewException(exception)
    }

    override fun openDeeplink(url: String) {
        startActivity(DeeplinkWebViewActivity.createInstance(this, url))
    }

    override fun removeWebViewJsBridge() {
        binding.webView.removeJavascriptInterface(JAVASCRIPT_BRIDGE)
    }

    /**
     * The saved bundle is ignored; the presenter is attached to this view together with the
     * activity lifecycle.
     */
    override fun restorePresenterState(savedInstanceState: Bundle?) {
        presenter.attachView(this, lifecycle)
    }

    /**
     * Records the screen-open event, then hides the action bar and action button, and shows the
     * progress bar until the presenter hides it.
     */
    override fun setupView() {
        trackOpenScreenEvent(OpenScreen.RESOURCE_CENTER_SCREEN)
        supportActionBar?.apply {
            hide()
        }
        binding.actionButton.gone()
        binding.webView.setupView()
        showProgressBar()
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }

    /**
     * Fills the progress number into the web_view_loaded string; for example, a value of 40 shows
     * that text with 40 in place.
     */
    override fun updateLoadingProgress(newProgress: Int) {
        binding.msgContainer.run {
            visible()
            text = getString(R.string.web_view_loaded, newProgress)
        }
    }
}
