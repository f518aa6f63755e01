package com.miroro.sparkdriver.data.model

/**
 * The onboarding step the driver services report for a driver (Driver.onBoardingState).
 */
enum class OnBoardingState {
    NONE,
    ID_VERIFICATION;

    companion object {
        /**
         * True when the driver still has to verify their identity to finish onboarding.
         */
        fun isIdVerificationOnBoarding(state: String?) = state == ID_VERIFICATION.name
    }
}
