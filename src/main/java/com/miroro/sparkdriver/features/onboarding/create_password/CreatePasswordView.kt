package com.miroro.sparkdriver.features.onboarding.create_password

import com.miroro.sparkdriver.features.home.IProgress

/**
 * The screen where a new driver creates a password.
 */
interface CreatePasswordView : IProgress {
    fun navigateToLogin()
    fun onCreatePasswordError(messageResId: Int)
}
