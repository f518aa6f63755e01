/*
 * Converts ReferralDetails to a map keyed by its property names, keeping null eligibilityDetails.
 */
@file:JvmName("ReferralDetailsKt")

package com.miroro.sparkdriver.data.model.earnings

fun ReferralDetails.toMap(): Map<String, Any?> = mapOf(
    "referralCode" to referralCode,
    "eligibleToRefer" to eligibleToRefer,
    "eligibilityDetails" to eligibilityDetails
)
