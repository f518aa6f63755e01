package com.miroro.sparkdriver.features.onboarding.locationService

import com.miroro.sparkdriver.sharedprefs.OnboardingScreen
import com.miroro.sparkdriver.sharedprefs.SettingsRepository

/**
 * Remembers that the onboarding reached the location service step, so it resumes there.
 */
class EnableLocationServiceInteractor(private val settingsRepository: SettingsRepository) {
    fun setOnboardingScreenPreference() {
        settingsRepository.currentOnboardingScreen = OnboardingScreen.ONBOARDING_LOCATION_SERVICE
    }
}
