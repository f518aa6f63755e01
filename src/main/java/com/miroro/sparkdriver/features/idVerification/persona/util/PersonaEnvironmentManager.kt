/*
 * Picks the inquiry SDK environment from the build flavor: only the usProd flavor gets PRODUCTION,
 * and every other flavor gets SANDBOX.
 */
package com.miroro.sparkdriver.features.idVerification.persona.util

import com.miroro.sparkdriver.wrapper.BuildWrapper
import com.jalrador.sdk2.inquiry.Environment

class PersonaEnvironmentManager(
    private val build: BuildWrapper
) {
    val environment: Environment get() = when (build.flavor) {
        US_PROD_FLAVOR -> Environment.PRODUCTION
        else -> Environment.SANDBOX
    }
}

private const val US_PROD_FLAVOR = "usProd"
