package com.evreren.mobile_sdk.main

/**
 * Whether the SDK itself intercepts the app's requests. NONE leaves headers and blocked responses
 * to the app (through EvreRen.headersForURLRequest and handleResponse).
 */
enum class PXPolicyUrlRequestInterceptionType {
    NONE,
    INTERCEPT_AND_RETRY_REQUEST
}
