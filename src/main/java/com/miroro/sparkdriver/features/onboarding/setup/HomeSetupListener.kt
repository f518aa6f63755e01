package com.miroro.sparkdriver.features.onboarding.setup

/**
 * What the setup pages ask of the screen that hosts them: move to the next page, end the setup, or
 * go back to the splash screen.
 */
interface HomeSetupListener {
    fun goToNextPage()
    fun finishSetup()
    fun navigateToSplash()
}
