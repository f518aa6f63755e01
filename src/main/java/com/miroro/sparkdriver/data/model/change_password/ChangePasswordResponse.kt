package com.miroro.sparkdriver.data.model.change_password

/**
 * The answer to a password change: whether the password was changed.
 */
data class ChangePasswordResponse(
    val changed: Boolean = false
)
