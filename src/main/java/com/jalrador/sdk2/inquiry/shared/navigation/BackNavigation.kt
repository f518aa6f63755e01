package com.jalrador.sdk2.inquiry.shared.navigation

/** Which navigation controls the inquiry's screen shows, and whether navigating is allowed. */
internal data class BackNavigation(
    val shouldShowBackButton: Boolean,
    val shouldShowCancelButton: Boolean,
    val isExternalInquiry: Boolean,
    val isNavigationEnabled: Boolean,
)
