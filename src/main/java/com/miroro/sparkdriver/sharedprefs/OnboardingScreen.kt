/*
 * Maps a screen name to its OnboardingScreen constant by matching the constant name
 * case-insensitively, falling back to UNKNOWN.
 */
package com.miroro.sparkdriver.sharedprefs

enum class OnboardingScreen {
    ONBOARDING_TERMS_CONDITIONS,
    ONBOARDING_LOCATION_SERVICE,
    ONBOARDING_SETUP,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun getFromValue(value: String?): OnboardingScreen {
            for (screen in OnboardingScreen.values()) {
                if (screen.name.equals(
                        value,
                        ignoreCase = true
                    )
                ) return screen
            }

            return UNKNOWN
        }
    }
}
