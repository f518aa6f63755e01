package com.miroro.sparkdriver.features.onboarding.termsConditions

/**
 * The sheet that asks a driver who declines the terms to confirm being logged out.
 */
interface IDeclineLogoutView {
    fun confirmLogout()
    fun dismissSheet()
}
