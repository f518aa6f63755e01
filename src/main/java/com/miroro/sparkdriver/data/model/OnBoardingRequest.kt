package com.miroro.sparkdriver.data.model

/**
 * Body of the onboarding-status post: the driver's onboarding status.
 */
data class OnBoardingRequest(
    val appOnBoardingStatus: String
)
