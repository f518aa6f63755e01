/*
 * Navigation targets that the splash presenter chooses between after its sign-in, onboarding and
 * document checks.
 */
package com.miroro.sparkdriver.features.splash

import com.miroro.sparkdriver.data.model.Driver

interface SplashView {
    /**
     * isNdaAvailable is passed as true only when the NDA check says it should be shown.
     */
    fun navigateToTermsAndConditions(driver: Driver, isNdaAvailable: Boolean = false)
    fun navigateToHome()
    fun navigateToLocationServices(driver: Driver)
    fun navigateToOnboardingSetup()
    fun navigateToLogin()
    fun navigateToSortationHome(driver: Driver)
    fun navigateToPickerHome(driver: Driver)
}
