package com.miroro.sparkdriver.features.login.recovery_password

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The screen where the driver asks for a password reset email.
 */
interface RecoveryPasswordView : IProgress {
    fun invalidEmail(message: Int)
    fun onSendEmailError()
    fun onSendEmailSuccess(email: String)
}
