package com.miroro.sparkdriver.data.model.reset_password_using_code

/**
 * The body of a password reset with the code mailed to the driver.
 */
data class ResetPasswordUsingCodeRequest(
    val email: String,
    val newPassword: String,
    val code: String
)
