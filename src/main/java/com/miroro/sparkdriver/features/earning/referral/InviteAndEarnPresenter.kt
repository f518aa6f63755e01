/*
 * Loads referral details when initialize is called and turns them into view states. It also
 * forwards copy, share and eligible-zones clicks to their managers. Every call on the view is
 * null-safe, so results that arrive with no view attached are dropped. Copy failures are caught
 * here and shown as a message.
 */
package com.miroro.sparkdriver.features.earning.referral

import androidx.annotation.VisibleForTesting
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.earnings.ReferralDetails

class InviteAndEarnPresenter(
    private val interactor: ReferralInteractor,
    private val copyAndShareManager: CopyAndShareManager,
    private val sparkLinkManager: SparkLinkManager,
) : LifecyclePresenter<IInviteAndEarnView>() {

    @VisibleForTesting
    public fun onReferralDetailsFailure(e: Throwable) {
        logger.printErrorLog("InviteAndEarnPresenter", e)
        view?.showErrorTryAgainMessage()
        view?.disableShareAndCopyButton()
    }

    @VisibleForTesting
    public fun onReferralDetailsSuccess(referralDetails: ReferralDetails) {
        // Ineligible drivers get both buttons disabled and the server's eligibility text, or the
        // generic retry message when that text is null.
        if (referralDetails.eligibleToRefer) {
            view?.showInviteCode(referralDetails.referralCode)
            view?.enableCopyButton()
            view?.enableShareButton()
        } else {
            view?.disableShareAndCopyButton()
            val reason = referralDetails.eligibilityDetails
            reason?.let { view?.showEligibilityReasonForInvitation(it) }
                ?: view?.showErrorTryAgainMessage()
        }
    }

    fun initialize() {
        // The progress bar is shown on subscribe and hidden by doFinally on success, error or
        // disposal.
        interactor.fetchReferralDetails()
            .applySchedulers()
            .doOnSubscribe { view?.progressBarVisibility(true) }
            .doFinally { view?.progressBarVisibility(false) }
            .subscribe(
                { referralDetails -> onReferralDetailsSuccess(referralDetails) },
                { e -> onReferralDetailsFailure(e) }
            )
            .autoDispose()
    }

    fun onCopyInviteCodeClicked(code: String) {
        // Any Exception from the clipboard or analytics call becomes the failure message instead
        // of escaping the click handler.
        try {
            copyAndShareManager.copyCode(code)
            view?.showCopyCodeSuccessMessage()
        } catch (e: Exception) {
            logger.printErrorLog("InviteAndEarnPresenter", e)
            view?.showCopyCodeFailedMessage()
        }
    }

    fun onEligibleZonesClicked(title: String, url: String) {
        sparkLinkManager.openInAppLink(title, url)
    }

    fun onShareInviteCodeClicked(code: String) {
        copyAndShareManager.onShareInviteCodeClicked(code)
    }
}
