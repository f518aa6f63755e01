/*
 * Lists what the healthcare subsidy screen can be told to show, on top of the progress and
 * upload-progress calls it inherits: a web page, the upload card per document state, images, error
 * states and eligibility sheets.
 */
package com.miroro.sparkdriver.features.healthcare

import com.miroro.sparkdriver.features.IUploadProgressView
import com.miroro.sparkdriver.features.home.IProgress

/**
 * The healthcare subsidy screen: its page, the upload card in each state of the document, and the
 * eligibility sheets.
 */
interface IHealthCareSubsidyView : IProgress, IUploadProgressView {
    fun loadWebView(url: String)
    fun updateViewOnDocumentValidationIsInProgress(cardIconUrl: String)
    /**
     * The two pending-upload calls differ in their dates: the closing-window one takes only an end
     * day, while the open-window one takes a start and an end day. Both carry enableUploadBtn, so
     * the caller decides whether uploading is allowed.
     */
    fun updateViewOnDocumentUploadPendingAndWindowClosing(monthResId: Int, uploadEndDate: Int, cardIconUrl: String, enableUploadBtn: Boolean)
    fun updateViewOnDocumentUploadPendingAndUploadWindowOpen(monthResId: Int, uploadStartDate: Int, uploadEndDate: Int, cardIconUrl: String, enableUploadBtn: Boolean)
    fun updateViewOnDocumentRejected(rejectReason: String, cardIconUrl: String, enableUploadBtn: Boolean)
    fun updateViewOnDocumentValidated(cardIconUrl: String)
    fun setHealthCareSubsidyBannerImage(url: String)
    fun setEligibilityInfoIcon(url: String)
    fun setHealthCareUploadCardIcon(url: String)
    fun updateViewOnUploadFailed(cardIconUrl: String)
    fun updateViewOnUploadSuccess(cardIconUrl: String)
    fun updateViewOnUploadDeadlineExpired(month: Int, nextQuarterStartDay: Int, nextQuarterEndDay: Int, cardIconUrl: String)
    fun updateViewOnInternetError()
    fun updateViewOnBackendError()
    fun displayDefaultEligibilityInfoBottomSheet()
    fun displayNameMismatchRejectionBottomSheet()
    fun hideHealthCareUploadCard()
}
