/*
 * Callbacks the presenter uses to build the onboarding card pager, greet the driver and open home.
 */
package com.miroro.sparkdriver.features.onboarding.setup

interface HomeSetupView {
    fun launchHomeActivity()
    fun addLocationScreen(pageNo: Int)
    fun addIdVerificationScreen()
    fun addAvailabilityScreen(pageNo: Int)
    fun addReferralScreen(pageNo: Int)
    fun addFinishScreenAndSetupAdapter()
    fun populateWelcomeText(displayName: String)
}
