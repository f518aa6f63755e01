package com.miroro.sparkdriver.data.model.featureflag

import java.io.Serializable

/**
 * The onboarding cards the services configure, and the version of that set (a new version shows
 * the cards again).
 */
data class OnboardingConfig(
    val version: Int? = null,
    val cardDetails: List<CardDetails>? = null
) : Serializable
