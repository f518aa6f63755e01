/*
 * Screen contract that the invite presenter drives to show the referral code, the eligibility
 * reason, button states and copy results.
 */
package com.miroro.sparkdriver.features.earning.referral

import com.miroro.sparkdriver.features.IProgressView

interface IInviteAndEarnView: IProgressView {

    fun showInviteCode(inviteCode: String)

    fun showErrorTryAgainMessage()

    /**
     * Empty default bodies let implementers skip these.
     */
    fun enableCopyButton() {}

    fun disableShareAndCopyButton(){}

    fun hideShareButton() {}

    fun enableShareButton()

    fun showCopyCodeSuccessMessage()

    fun showCopyCodeFailedMessage()

    fun showEligibilityReasonForInvitation(eligibilityReason: String)
}
