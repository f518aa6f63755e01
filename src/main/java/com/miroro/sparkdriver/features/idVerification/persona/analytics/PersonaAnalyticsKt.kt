/*
 * Constant dataType and provider values shared by the identity verification analytics events.
 */
@file:JvmName("PersonaAnalyticsKt")

package com.miroro.sparkdriver.features.idVerification.persona.analytics

internal const val LAUNCH_ID_VERIFICATION = "launchIdVerification"

internal const val REPORT_ID_VERIFICATION = "reportIdVerification"

internal const val PROVIDER = "persona"
