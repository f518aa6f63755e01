/*
 * Bundles all flag and config sections into one immutable Serializable value.
 */
package com.miroro.sparkdriver.data.model.featureflag

import java.io.Serializable

/**
 * Only user and menu are non-null; every other section may be null.
 */
data class FeatureFlagResponse(
    val user: UserFlags,
    val offers: OffersFlags?,
    val menu: MenuFlags,
    val features: Features?,
    val onboarding: OnboardingConfig?,
    val locationConfig: LocationConfig?,
    val supportChatConfig: SupportChatConfig?,
    val configs: Configs?,
    val coldChainConfig: ColdChainConfig?,
    val ccmFlags: CcmFlags?
) : Serializable
