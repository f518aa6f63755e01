/*
 * Declares the commands the account deletion screen accepts, on top of the location tracking and
 * progress commands from its two parent interfaces. They cover enabling buttons, switching between
 * the send-code and submit-code views, showing the email and countdown text, and reporting errors.
 */
package com.miroro.sparkdriver.features.manageAccount

import com.miroro.sparkdriver.features.ILocationTracking
import com.miroro.sparkdriver.features.home.IProgress

/**
 * The account deletion screen: reasons, the emailed verification code and its timer.
 */
interface IDeleteAccountView : ILocationTracking, IProgress {
    fun disableContinueButton()
    fun disableResendButton()
    fun enableContinueButton()
    fun enableResendButton()
    fun navigateToDeleteAccountConfirmationActivity()
    fun onNotifyItemChanged()
    fun setEmailOnEnterVerificationCode(emailId: String)
    fun setEmailOnSendCodeView(emailId: String)
    fun showDeleteConfirmationBottomSheet()
    fun showErrorToast()
    fun showReasonCodeList(reasons: List<DeleteAccountReasonsListItem>)
    fun showSendVerificationCodeView(username: String)
    fun showSomethingWentWrongBanner()
    fun showSubmitVerificationCodeView()
    fun updateTimerValue(counter: String)
}
