/*
 * Presents the healthcare subsidy screen: on attach it sets the image assets, loads the web page
 * and, if the feature flag allows, fetches the document status. Each loaded status is kept in a
 * field, so the eligibility info button can pick a bottom sheet from its reason code. A picked
 * document goes through a reactive chain: it is decoded, compressed and saved as a file, then
 * uploaded, and its link is sent on. The upload progress view moves through fixed stages on the
 * way. If the result shows validation pending, the status is loaded again without the cache.
 */
package com.miroro.sparkdriver.features.healthcare

import android.net.Uri
import androidx.lifecycle.Lifecycle
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.common.DefaultNetworkException
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocLinkUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthCareDocUploadWindow
import com.miroro.sparkdriver.data.model.healthcare.HealthCareUploadStatus
import com.miroro.sparkdriver.data.model.healthcare.HealthInsuranceRejectReason
import com.miroro.sparkdriver.data.model.healthcare.HealthcareDocUploadProgress
import com.miroro.sparkdriver.ui.BaseWebViewActivity
import com.miroro.sparkdriver.util.BitmapUtils
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.sparkdriver.util.FileUtils
import com.miroro.sparkdriver.util.LogMessagesUtil
import com.miroro.sparkdriver.util.MonthOfYear
import io.reactivex.Single
import java.io.File

const val PROP22_HEALTHCARE_SUBSIDY_URL = "https://drive.example/documents/us/v1/Prop22healthcare"
const val HEALTHCARE_SUBSIDY_BANNER_IMAGE = "https://images.example/dfw/20b65082-1c7b/k2-_6c99b0df-6bd3-4414-b28c-9bcc13a35b11.v1.png"
const val ELIGIBILITY_INFO_ICON = "https://images.example/dfw/20b65082-4907/k2-_df39238f-e506-4a90-8b7c-91ffcf2502aa.v1.png"
const val HEALTHCARE_CARD_ICON = "https://images.example/dfw/20b65082-4ca7/k2-_308ae0ca-b12b-4148-bff8-b923dec6e9c7.v1.png"
const val WARNING_ICON = "https://images.example/dfw/20b65082-71df/k2-_46c4fa53-0a56-4b79-9818-2a294bb75729.v1.png"
private const val TAG = "HealthCareSubsidyPresenter"

class HealthCareSubsidyPresenter(
    private val featureFlagProvider: FeatureFlagProvider,
    private val healthInsuranceInteractor: HealthInsuranceInteractor,
    private val bitmapUtils: BitmapUtils,
    private val fileUtils: FileUtils
) : LifecyclePresenter<IHealthCareSubsidyView>() {

    /**
     * The most recent status loaded, or null until the first load succeeds. It is overwritten on
     * every reload and read by onEligibilityInfoClicked.
     */
    private var healthCareUploadStatus: HealthCareDocUploadStatus? = null

    /**
     * super runs first so that the view is attached before initialize makes its view calls.
     */
    override fun attachView(view: com.miroro.sparkdriver.features.healthcare.IHealthCareSubsidyView, viewLifecycle: Lifecycle) {
        super.attachView(view, viewLifecycle)
        initialize()
    }

    fun onWebViewError(error: BaseWebViewActivity.WebViewException) {
        LogMessagesUtil.printErrorLog("HealthCareSubsidyPresenter", "Web view error: $error")
    }

    /**
     * For example, progress 40 shows the bar and 100 hides it.
     */
    fun onProgressChanged(progress: Int) {
        if (progress < 100) {
            view?.showProgressBar()
        } else {
            view?.hideProgressBar()
        }
    }

    /**
     * With no status yet, or a reason code other than a name mismatch, the default sheet is shown.
     * Only a name-mismatch code selects the other sheet.
     */
    fun onEligibilityInfoClicked() {
        val reasonCode = healthCareUploadStatus?.reasonCode
        if (reasonCode == null) {
            view?.displayDefaultEligibilityInfoBottomSheet()
        } else {
            if (HealthInsuranceRejectReason.isNameMismatch(reasonCode)) {
                view?.displayNameMismatchRejectionBottomSheet()
            } else {
                view?.displayDefaultEligibilityInfoBottomSheet()
            }
        }
    }

    fun onPageFinished() {
        view?.hideProgressBar()
    }

    /**
     * Order matters in this chain. doOnSubscribe runs when subscribe is called, so the upload
     * progress view shows at the UPLOAD_STARTED stage before any processing. The first doFinally
     * hides the shared bar once image processing ends, not after the upload. The bar moves to
     * DOCUMENT_UPLOADED after uploadImage succeeds and to DOCUMENT_LINK_SENT in
     * handleUploadSuccess. An error at any step skips the rest and reaches handleUploadFailure.
     * The last doFinally hides the upload view after either handler has run.
     */
    fun onImageUriReceived(fileUri: Uri) {
        view?.showProgressBar()
        processImage(fileUri).applySchedulers()
                .doFinally { view?.hideProgressBar() }
                .observeOn(schedulers.io)
                .flatMap { image -> healthInsuranceInteractor.uploadImage(image) }
                .observeOn(schedulers.main)
                .doOnSubscribe { updateViewOnUploadStarted() }
                .doOnSuccess {
                    view?.updateUploadProgress(
                            HealthcareDocUploadProgress.getProgress(HealthcareDocUploadProgress.DOCUMENT_UPLOADED)
                    )
                }
                .observeOn(schedulers.io)
                .flatMap { linkSentResponse -> healthInsuranceInteractor.sendDocumentLinkToHealthcareApi(linkSentResponse) }
                .observeOn(schedulers.main)
                .doFinally { view?.setUploadProgressVisibility(false) }
                .subscribe(::handleUploadSuccess, ::handleUploadFailure)
                .autoDispose()
    }

    /**
     * Only a validation-pending status counts as success; any other status the link call returns
     * is shown as a failed upload.
     */
    private fun handleUploadSuccess(healthcareUploadStatus: HealthCareDocLinkUploadStatus) {
        if (HealthCareUploadStatus.isValidationPending(healthcareUploadStatus.status)) {
            view?.updateViewOnUploadSuccess(
                    "https://images.example/healthcare/document-status.png"
            )
            view?.updateUploadProgress(
                    HealthcareDocUploadProgress.getProgress(HealthcareDocUploadProgress.DOCUMENT_LINK_SENT)
            )
            // Reload the status, clearing the cached data
            loadHealthcareInsuranceData(true)
        } else {
            view?.updateViewOnUploadFailed("https://images.example/healthcare/document-status.png")
        }
    }

    /**
     * Errors from decoding, compressing, saving, uploading or sending the link all end here, and
     * the card shows the same failure state for each.
     */
    private fun handleUploadFailure(throwable: Throwable) {
        view?.updateViewOnUploadFailed("https://images.example/healthcare/document-status.png")
        LogMessagesUtil.printErrorLog("HealthCareSubsidyPresenter", throwable)
    }

    /**
     * Only DefaultNetworkException is shown as a network problem; every other error type gets the
     * generic retry message.
     */
    private fun handleErrorLoadingStatus(throwable: Throwable) {
        if (throwable is DefaultNetworkException) {
            view?.updateViewOnInternetError()
        } else {
            view?.updateViewOnBackendError()
        }
    }

    /**
     * Assets are set first, so the card has an icon even before the status arrives or if the flag
     * hides it later.
     */
    private fun initialize() {
        loadImageAssets()
        view?.loadWebView("https://driver-docs.example/documents/us/v1/Prop22healthcare")
        loadHealthcareInsuranceData(false)
    }

    /**
     * The status is stored before branching, so the eligibility button sees it even when no branch
     * below matches. The branches are checked in order and the first match wins. A rejected status
     * with no rejectReason, or a pending status with no message, leaves the card unchanged.
     */
    private fun displayHealthCareUploadStatus(healthCareDocUploadStatus: HealthCareDocUploadStatus) {
        healthCareUploadStatus = healthCareDocUploadStatus
        when {
            HealthCareUploadStatus.isValidationPending(healthCareDocUploadStatus.documentStatus) -> {
                view?.updateViewOnDocumentValidationIsInProgress("https://images.example/healthcare/document-status.png")
            }
            HealthCareUploadStatus.isUploadDisabled(healthCareDocUploadStatus.documentStatus) -> {
                view?.updateViewOnUploadDeadlineExpired(
                    MonthOfYear.getResId(healthCareDocUploadStatus.nextQuarterMonth),
                    healthCareDocUploadStatus.nextQuarterStartDay,
                    healthCareDocUploadStatus.nextQuarterEndDay,
                    "https://images.example/healthcare/document-status.png"
                )
            }
            HealthCareUploadStatus.isValidated(healthCareDocUploadStatus.documentStatus) -> {
                view?.updateViewOnDocumentValidated("https://images.example/healthcare/document-validated.png")
            }
            HealthCareUploadStatus.isRejected(healthCareDocUploadStatus.documentStatus) -> {
                healthCareDocUploadStatus.rejectReason?.let { rejectReason ->
                    view?.updateViewOnDocumentRejected(
                            rejectReason,
                            "https://images.example/healthcare/document-status.png",
                            healthCareDocUploadStatus.eligibleForHealthcareSubsidy
                    )
                }
            }
            HealthCareUploadStatus.isUploadPending(healthCareDocUploadStatus.documentStatus) -> {
                healthCareDocUploadStatus.message?.let { message ->
                    onUploadPending(message, healthCareDocUploadStatus)
                }
            }
        }
    }
    /**
     * shouldUpdate goes straight to the interactor, which is asked to skip the cache after a
     * successful upload. With the flag off no request is made and the card is hidden.
     */
    private fun loadHealthcareInsuranceData(shouldUpdate: Boolean) {
        if (featureFlagProvider.isHealthCareSubsidyEnabled) {
            healthInsuranceInteractor.loadHealthcareInsuranceData(shouldUpdate)
                    .applySchedulers()
                    .doOnSubscribe { view?.showProgressBar() }
                    .doFinally { view?.hideProgressBar() }
                    .subscribe(::displayHealthCareUploadStatus, ::handleErrorLoadingStatus)
                    .autoDispose()
        } else {
            view?.hideHealthCareUploadCard()
        }
    }

    private fun loadImageAssets() {
        view?.setHealthCareUploadCardIcon("https://images.example/healthcare/document-validated.png")
        view?.setEligibilityInfoIcon("https://images.example/healthcare/eligibility-info.png")
        view?.setHealthCareSubsidyBannerImage("https://images.example/healthcare/subsidy-banner.png")
    }

    /**
     * fromDay and toDay are the day-of-month of the window bounds, for example 1 and 15. A closing
     * window shows the month of uploadEnd with toDay, and an open window shows the month of
     * uploadStart with both days. A message that matches neither leaves the card unchanged.
     */
    private fun onUploadPending(message: String, healthCareDocUploadStatus: HealthCareDocUploadStatus) {
        val fromDay = DateUtils.getDayOfMonth(healthCareDocUploadStatus.uploadStart)
        val toDay = DateUtils.getDayOfMonth(healthCareDocUploadStatus.uploadEnd)

        when {
            HealthCareDocUploadWindow.isUploadWindowClosing(message) -> {
                val currentMonth = DateUtils.getMonth(healthCareDocUploadStatus.uploadEnd)
                view?.updateViewOnDocumentUploadPendingAndWindowClosing(
                    MonthOfYear.getResId(currentMonth),
                    toDay,
                    "https://images.example/healthcare/document-status.png",
                    healthCareDocUploadStatus.eligibleForHealthcareSubsidy
                )
            }
            HealthCareDocUploadWindow.isUploadWindowOpen(message) -> {
                val currentMonth = DateUtils.getMonth(healthCareDocUploadStatus.uploadStart)
                view?.updateViewOnDocumentUploadPendingAndUploadWindowOpen(
                    MonthOfYear.getResId(currentMonth),
                    fromDay,
                    toDay,
                    "https://images.example/healthcare/document-validated.png",
                    healthCareDocUploadStatus.eligibleForHealthcareSubsidy
                )
            }
        }
    }

    /**
     * Each step starts only after the one before it succeeds, and a failure in decoding,
     * compressing or saving ends the Single with that error.
     */
    private fun processImage(fileUri: Uri): Single<File> {
        return Single.just(fileUri)
                .flatMap { bitmapUtils.getBitmap(it) }
                .flatMap {
                    bitmapUtils.compress(it)
                }
                .flatMap { compressedBitmap ->
                    fileUtils.saveBitmapToFile(compressedBitmap)
                }
    }

    /**
     * The progress layout is set up before it is made visible, and the bar starts at the
     * UPLOAD_STARTED stage value.
     */
    private fun updateViewOnUploadStarted() {
        view?.setupProgressBar("")
        view?.setUploadProgressVisibility(true)
        view?.updateUploadProgress(
                HealthcareDocUploadProgress.getProgress(HealthcareDocUploadProgress.UPLOAD_STARTED)
        )
    }
}
