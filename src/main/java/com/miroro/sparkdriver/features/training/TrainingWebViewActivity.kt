/*
 * Shows a credential's training in the base web view with a Complete button, and reports the
 * outcome through the activity result. setupView configures the web view and button, wires the
 * click to TrainingWebViewPresenter, then attaches the presenter and initializes it with the
 * Credential taken from the intent. The presenter calls back to load the URL, set the title or
 * show errors. The button is enabled once the page is scrolled to the bottom.
 * navigateBackToTrainingCertification finishes with RESULT_OK and the navigation button finishes
 * with RESULT_CANCELED.
 */
package com.miroro.sparkdriver.features.training

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.training.Credential
import com.miroro.sparkdriver.databinding.ActivityBaseWebViewBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.enable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import javax.inject.Inject

class TrainingWebViewActivity : BaseWebViewActivity<ActivityBaseWebViewBinding>(
    actionButton = BaseWebViewActivity.ActionButtonType.COMPLETE,
    webViewSettings = BaseWebViewActivity.Settings(
        progressActive = true,
        progressEnabled = true,
        loggingEnabled = false
    )
), ITrainingWebView {

    @Inject
    lateinit var presenter: TrainingWebViewPresenter

    override fun inflateBinding(): ActivityBaseWebViewBinding =
        ActivityBaseWebViewBinding.inflate(layoutInflater)

    /**
     * The view is attached before initialize, so any callbacks the presenter makes during
     * initialization reach this activity.
     */
    private fun setupPresenter() {
        presenter.attachView(this, lifecycle)
        // The cast throws if the extra is missing or not a Credential, so the activity must be
        // started through createInstance.
        val credential =
            intent.getSerializableExtra("TrainingWebViewActivity.INTENT_CREDENTIAL") as Credential
        presenter.initialize(credential)
    }

    private fun setupUI() {
        setBackButtonAsCloseIcon()
        // Clicks are debounced, so rapid repeated taps are not all forwarded to the presenter.
        binding.actionButton.clickWithDebounce {
            presenter.onCompleteButtonClicked()
        }
    }

    // ActionButton methods
    override fun hideCompleteButton() {
        binding.actionButton.gone()
    }

    // Progress bar methods
    override fun hideProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.gone()
    }

    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    // Base WebView methods
    override fun onNavigationClicked() {
        // Closing through navigation reports RESULT_CANCELED, so the fragment's trainingLauncher
        // does not treat it as a finished training.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onWebViewError(exception: WebViewException) {

    }

    /**
     * The Complete button is enabled only after the user reaches the bottom of the page.
     */
    override fun onReachBottom() {
        binding.actionButton.enable()
    }

    override fun onPageFinished() {
        hideProgressBar()
    }

    override fun onProgressChanged(progress: Int) {
        if (progress <= 100) {
            showProgressBar()
        }
    }

    /**
     * The web view and button are set up before setupPresenter, so initialize can already load a
     * URL or change the button.
     */
    override fun setupView() {
        binding.webView.setupView()
        binding.actionButton.setActionButton()
        setupUI()
        setupPresenter()
    }

    // Certification presenter methods
    override fun loadTrainingUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun navigateBackToTrainingCertification() {
        // RESULT_OK with no data is what tells the caller that training finished.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun setTitle(title: String) {
        setToolbarTitle(title)
    }

    override fun showProgressBar() {
        binding.loadingProgressBarInclude.loadingProgressBar.visible()
    }

    override fun showSubmitFailedError() {
        showErrorSnackBar(
            binding.webViewRootView,
            getString(R.string.error_try_again),
            R.color.sw_red
        )
    }

    companion object {

        /**
         * Stores the Credential under the key that setupPresenter reads back.
         */
        fun createInstance(context: Context, credential: Credential) =
            Intent(context, TrainingWebViewActivity::class.java).apply {
                putExtra("TrainingWebViewActivity.INTENT_CREDENTIAL", credential)
            }
    }
}
