/*
 * Shows the healthcare subsidy screen: a web page, a banner and an upload card whose content the
 * presenter chooses. In setupView the presenter is attached, which at once drives the other view
 * methods. A document picked in the upload bottom sheet comes back as a fragment result holding a
 * Uri, which goes to the presenter. Every card state from the presenter ends in
 * updateHealthCareCardView, which sets hint, colour, description, button state and icon together.
 */
package com.miroro.sparkdriver.features.healthcare

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ActivityHealthCareSubsidyBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.loadUrl
import com.miroro.sparkdriver.extensions.showErrorSnackBar
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.ui.SparkDriverApplication
import com.miroro.sparkdriver.wrapper.BuildWrapper
import javax.inject.Inject

/**
 * Implements both view interfaces: the presenter calls the IHealthCareSubsidyView methods, and the
 * activity passes itself to the upload card as its button click listener.
 */
class HealthCareSubsidyActivity :
    BaseWebViewActivity<ActivityHealthCareSubsidyBinding>(webViewSettings = BaseWebViewActivity.Settings(false, true, false)),
    IHealthCareSubsidyView, IDocumentUploadView {

    /**
     * Read only in getDocumentUri, to choose which Bundle API to call for the returned Uri.
     */
    @Inject
    lateinit var buildWrapper: BuildWrapper

    @Inject
    lateinit var presenter: HealthCareSubsidyPresenter

    /**
     * Fills both lateinit fields; setupView and the result listener read them, so they throw if
     * this has not run first.
     */
    override fun inject() {
        SparkDriverApplication.instance.component.inject(this)
    }

    override fun inflateBinding(): ActivityHealthCareSubsidyBinding {
        return ActivityHealthCareSubsidyBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Builds a plain explicit intent with no extras, because the presenter loads all data
         * itself.
         */
        fun createInstance(context: Context): Intent {
            return Intent(context, HealthCareSubsidyActivity::class.java)
        }
    }

    /**
     * The card is made visible before attachView because attaching starts the presenter's status
     * load, which may call hideHealthCareUploadCard when the feature flag is off; the reverse
     * order would show the card again.
     */
    override fun setupView() {
        setToolbarTitle(getString(R.string.healthcare_subsidy))
        binding.healthcareSubsidyUploadView.visible()
        presenter.attachView(this, lifecycle)
        setupActionListeners()
        setFragmentResultListener()
    }

    private fun setupActionListeners() {
        binding.ivEligibilityInfo.setOnClickListener {
            presenter.onEligibilityInfoClicked()
        }
        binding.healthcareSubsidyUploadView.setUploadButtonClickListener(this)
    }

    private fun setFragmentResultListener() {
        setDocumentUploadDataResultListener()
    }

    private fun setDocumentUploadDataResultListener() {
        // The result listener is tied to this activity's lifecycle. A bundle with no Uri under
        // "documentUploadUri" is dropped, so no upload starts.
        supportFragmentManager.setFragmentResultListener("documentUploadDataRequestKey", this) { _, bundle ->
            val documentUri = getDocumentUri(bundle)
            if (documentUri != null) {
                presenter.onImageUriReceived(documentUri)
            }
        }
    }

    /**
     * This one progress bar is shared by the page load, the status load and image processing, so
     * whichever hide call comes first hides it for all of them.
     */
    override fun showProgressBar() {
        binding.includedProgressBar.root.visible()
    }

    override fun hideProgressBar() {
        binding.includedProgressBar.root.gone()
    }

    /**
     * The web view is set up before the URL is loaded so that the load uses that setup.
     */
    override fun loadWebView(url: String) {
        binding.webView.setupView()
        binding.webView.loadUrl(url)
    }

    override fun onPageFinished() {
        presenter.onPageFinished()
    }

    override fun onWebViewError(exception: BaseWebViewActivity.WebViewException) {
        presenter.onWebViewError(exception)
    }

    /**
     * While validation runs, the upload button stays disabled so the same document cannot be sent
     * twice.
     */
    override fun updateViewOnDocumentValidationIsInProgress(cardIconUrl: String) {
        updateHealthCareCardView(
            hintText = getString(R.string.text_validation_in_progress_hint),
            hintColor = R.color.label_text_brown,
            description = getString(R.string.text_validation_in_progress_desc),
            enableUploadButton = false,
            cardIconUrl = cardIconUrl
        )
    }

    /**
     * The hint is filled with the month's name from monthResId and the end day, for example the
     * month name and 15 when uploadEndDate is 15.
     */
    override fun updateViewOnDocumentUploadPendingAndWindowClosing(
        monthResId: Int,
        uploadEndDate: Int,
        cardIconUrl: String,
        enableUploadBtn: Boolean
    ) {
        updateHealthCareCardView(
            hintText = getString(R.string.text_upload_by, getString(monthResId), uploadEndDate),
            hintColor = R.color.label_text_brown,
            description = getString(R.string.text_healthcare_upload_pending_desc),
            enableUploadButton = enableUploadBtn,
            cardIconUrl = cardIconUrl
        )
    }

    /**
     * Same as the closing-window state but with a grey hint that shows both the start and end day
     * of the window.
     */
    override fun updateViewOnDocumentUploadPendingAndUploadWindowOpen(
        monthResId: Int,
        uploadStartDate: Int,
        uploadEndDate: Int,
        cardIconUrl: String,
        enableUploadBtn: Boolean
    ) {
        updateHealthCareCardView(
            hintText = getString(R.string.text_upload_pending_hint, getString(monthResId), uploadStartDate, uploadEndDate),
            hintColor = R.color.grey_aa,
            description = getString(R.string.text_healthcare_upload_pending_desc),
            enableUploadButton = enableUploadBtn,
            cardIconUrl = cardIconUrl
        )
    }

    /**
     * The description is the reject reason text itself, not a string resource. Whether re-upload
     * is allowed comes from the caller's flag.
     */
    override fun updateViewOnDocumentRejected(rejectReason: String, cardIconUrl: String, enableUploadBtn: Boolean) {
        updateHealthCareCardView(
            hintText = getString(R.string.text_rejected),
            hintColor = R.color.label_text_red,
            description = rejectReason,
            enableUploadButton = enableUploadBtn,
            cardIconUrl = cardIconUrl
        )
    }

    override fun updateViewOnDocumentValidated(cardIconUrl: String) {
        updateHealthCareCardView(
            hintText = getString(R.string.text_validated),
            hintColor = R.color.my_metrics_happy_green,
            description = getString(R.string.text_validated_desc),
            enableUploadButton = false,
            cardIconUrl = cardIconUrl
        )
    }

    override fun setHealthCareSubsidyBannerImage(url: String) {
        binding.headerHealthCareSubsidyBanner.loadUrl(url)
    }

    override fun setEligibilityInfoIcon(url: String) {
        binding.ivEligibilityInfo.loadUrl(url)
    }

    override fun setHealthCareUploadCardIcon(url: String) {
        binding.healthcareSubsidyUploadView.loadHealthCareCardIcon(url)
    }

    /**
     * Only the hint colour and the icon change, so the hint text, description and button state
     * stay as they were before the upload.
     */
    override fun updateViewOnUploadFailed(cardIconUrl: String) {
        binding.healthcareSubsidyUploadView.setHintColor(R.color.my_metrics_neutral_orange)
        showErrorSnackBar(
            binding.healthCareRootLayout,
            getString(R.string.text_upload_failed_error),
            R.color.sw_red
        )
        setHealthCareUploadCardIcon(cardIconUrl)
    }

    /**
     * After the snackbar the card switches to the validation-in-progress state, which also
     * disables the upload button.
     */
    override fun updateViewOnUploadSuccess(cardIconUrl: String) {
        showErrorSnackBar(
            binding.healthCareRootLayout,
            getString(R.string.text_upload_successful),
            R.color.upload_success_green
        )
        updateViewOnDocumentValidationIsInProgress(cardIconUrl)
    }

    /**
     * month is a string resource id, resolved with getString into the month name used in the
     * description.
     */
    override fun updateViewOnUploadDeadlineExpired(month: Int, nextQuarterStartDay: Int, nextQuarterEndDay: Int, cardIconUrl: String) {
        updateHealthCareCardView(
            hintText = getString(R.string.deadline_expired_hint),
            hintColor = R.color.label_text_red,
            description = getString(R.string.deadline_expired_desc, getString(month), nextQuarterStartDay, nextQuarterEndDay),
            enableUploadButton = false,
            cardIconUrl = cardIconUrl
        )
    }

    override fun setUploadProgressVisibility(visible: Boolean) {
        binding.sendingProgressBarView.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Sets a fixed upload icon and text, then hides the disabled send button inside the shared
     * sending-progress layout.
     */
    override fun setupProgressBar(progressText: String) {
        binding.sendingProgressBarView.apply {
            sendingImage.setImageResource(R.drawable.ic_upload_32)
            textReportSending.setText(R.string.hang_tight_its_uploading)
            sendButtonDisabled.gone()
        }
    }

    /**
     * The value is put straight into the progress bar, so the caller must use the bar's range.
     */
    override fun updateUploadProgress(progress: Int) {
        binding.sendingProgressBarView.sendingProgressBar.progress = progress
    }

    override fun updateViewOnInternetError() {
        showErrorSnackBar(
            binding.healthCareRootLayout,
            getString(R.string.network_error),
            R.color.label_text_red
        )
    }

    override fun updateViewOnBackendError() {
        showErrorSnackBar(
            binding.healthCareRootLayout,
            getString(R.string.unknown_error_try_again),
            R.color.label_text_red
        )
    }

    /**
     * Common path for all card states. The icon is loaded again on each call, so every state sets
     * its own icon.
     */
    private fun updateHealthCareCardView(
        hintText: String,
        @ColorRes hintColor: Int,
        description: String,
        enableUploadButton: Boolean,
        cardIconUrl: String
    ) {
        binding.healthcareSubsidyUploadView.apply {
            setUploadHint(hintText, hintColor)
            enableUploadBtn(enableUploadButton)
            setDescription(description)
        }
        setHealthCareUploadCardIcon(cardIconUrl)
    }

    /**
     * Both eligibility sheets use the same bottom sheet and differ only in the title and body
     * strings.
     */
    override fun displayDefaultEligibilityInfoBottomSheet() {
        showBottomSheet(EligibilityInfoBottomSheet.createInstance(getString(R.string.text_who_is_eligible), getString(R.string.text_eligibility_info)))
    }

    override fun displayNameMismatchRejectionBottomSheet() {
        showBottomSheet(EligibilityInfoBottomSheet.createInstance(getString(R.string.to_be_qualified), getString(R.string.text_eligibility_info_on_name_mismatch_rejection)))
    }

    override fun displayUploadBottomSheet() {
        showBottomSheet(DocumentUploadBottomSheet.createInstance())
    }

    override fun onReachBottom() {
        //not needed for this screen
    }

    /**
     * Web page load progress goes to the presenter, which shows the shared bar below 100 and hides
     * it at 100.
     */
    override fun onProgressChanged(progress: Int) {
        presenter.onProgressChanged(progress)
    }

    /**
     * From Android 13 (TIRAMISU) the typed getParcelable is used, and before that the deprecated
     * untyped one. The NewApi suppression is needed because the version check goes through the
     * wrapper, which lint does not recognise as a guard.
     */
    @SuppressLint("NewApi")
    private fun getDocumentUri(bundle: Bundle): Uri? {
        return if (buildWrapper.osVersionSdk >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("documentUploadUri", Uri::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("documentUploadUri")
        }
    }

    /**
     * Called when the feature flag is off; the eligibility label and info icon are hidden together
     * with the card.
     */
    override fun hideHealthCareUploadCard() {
        binding.healthcareSubsidyUploadView.gone()
        binding.tvEligibility.gone()
        binding.ivEligibilityInfo.gone()
    }
}
