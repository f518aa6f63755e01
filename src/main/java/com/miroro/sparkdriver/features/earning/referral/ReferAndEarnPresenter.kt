/*
 * Loads referral details once per initialize call and drives the refer-and-earn view from the
 * result, while timing how long the screen took to load. initialize records a start epoch and
 * subscribes to the interactor's fetch, with the progress bar shown for the life of the
 * subscription. The outcome goes to the success or failure handler, and only the success path
 * reports the load duration. The click handlers pass copy, share and link actions on to their
 * managers.
 */
package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.analytics.OpenScreen
import com.miroro.sparkdriver.analytics.ScreenLoadTimeAnalyticsManager
import com.miroro.sparkdriver.common.LifecyclePresenter
import com.miroro.sparkdriver.common.manager.SparkLinkManager
import com.miroro.sparkdriver.data.model.earnings.ReferralDetails
import com.miroro.sparkdriver.util.wrapper.DateUtilsWrapper

class ReferAndEarnPresenter(
    private val interactor: ReferralInteractor,
    private val copyAndShareManager: CopyAndShareManager,
    private val sparkLinkManager: SparkLinkManager,
    private val screenLoadTimeAnalyticsManager: ScreenLoadTimeAnalyticsManager,
    private val dateUtilsWrapper: DateUtilsWrapper
) : LifecyclePresenter<IInviteAndEarnView>() {

    /**
     * Zero means no start has been recorded, and stopScreenLoadTime then reports nothing;
     * initialize sets it from the current epoch.
     */
    var screenLoadStartTime: Long = 0

    private fun stopScreenLoadTime() {
        if (screenLoadStartTime > 0) {
            screenLoadTimeAnalyticsManager.trackScreenLoadTime(
                dateUtilsWrapper.getMilliSecondsSince(screenLoadStartTime),
                OpenScreen.REFER_EARN_SCREEN
            )
        }
    }

    private fun onReferralDetailsFailure(error: Throwable) {
        logger.printErrorLog("ReferAndEarnPresenter", error)

        // A failed fetch leaves nothing to share, so the error message comes with a hidden share
        // button.
        view?.showErrorTryAgainMessage()
        view?.hideShareButton()
    }

    private fun onReferralDetailsSuccess(referralDetails: ReferralDetails) {
        if (referralDetails.eligibleToRefer) {
            view?.showInviteCode(referralDetails.referralCode)
            view?.enableShareButton()
        } else {
            view?.hideShareButton()
            // An ineligible user sees the eligibility details when the response carries them, and
            // the generic try-again message when they are null.
            referralDetails.eligibilityDetails?.let {
                view?.showEligibilityReasonForInvitation(it)
            } ?: view?.showErrorTryAgainMessage()
        }
        // Runs for both eligible and ineligible results, so the load time counts any successful
        // response.
        stopScreenLoadTime()
    }

    fun initialize() {
        screenLoadStartTime = dateUtilsWrapper.getCurrentTimeEpoch()
        // doFinally hides the progress bar after success, after error and on disposal alike, so
        // the bar cannot stay visible.
        autoDispose(
            applySchedulers(interactor.fetchReferralDetails())
                .doOnSubscribe { view?.progressBarVisibility(true) }
                .doFinally { view?.progressBarVisibility(false) }
                .subscribe(::onReferralDetailsSuccess, ::onReferralDetailsFailure)
        )
    }

    fun onCopyInviteCodeClicked(code: String) {
        // Any exception from copying is logged and shown as a failure message instead of
        // propagating out of the click.
        try {
            copyAndShareManager.copyCode(code)
            view?.showCopyCodeSuccessMessage()
        } catch (e: Exception) {
            logger.printErrorLog("ReferAndEarnPresenter", e)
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
