package com.evreren.mobile_sdk.main

/**
 * The app's settings for one SDK session: the domains an app id protects and how requests are
 * intercepted.
 */
class PXPolicy {
    val domains = HashMap<String, List<String>>()
    var urlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.INTERCEPT_AND_RETRY_REQUEST
        private set
    var allowTouchDetection = true
    var allowDeviceMotionDetection = true
    var doctorCheckEnabled = false

    fun setDomains(domains: List<String>, appId: String) {
        this.domains[appId] = domains
    }

    fun setUrlRequestInterceptionType(type: PXPolicyUrlRequestInterceptionType) {
        urlRequestInterceptionType = type
    }
}
