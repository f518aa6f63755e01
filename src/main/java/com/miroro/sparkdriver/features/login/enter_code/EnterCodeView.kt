package com.miroro.sparkdriver.features.login.enter_code

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The screen where the driver enters the code sent by email to reset the password.
 */
interface EnterCodeView : IProgress {
    fun navigateToResetPasswordUsingCodeActivity(code: String)
    fun resentEmailSuccess(email: String)
    fun showCodeSentText(email: String)
    fun showInvalidCodeError()
    fun showResendText()
    fun showResentEmailError()
}
