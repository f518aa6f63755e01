package com.miroro.sparkdriver.features.login.reset_password_using_code

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The screen where the driver sets a new password with the emailed code.
 */
interface ResetPasswordUsingCodeView : IProgress {
    fun invalidPassword(message: Int)
    fun onResetPasswordError()
    fun onResetPasswordSuccess()
}
