/*
 * Lists each analytics event kind together with the string value stored for it in value.
 */
package com.miroro.compassSDK.analytics.event

import androidx.annotation.Keep

@Keep
enum class AnalyticsEventType(val value: String) {
    HEARTBEAT("heartbeat"),
    INITIALIZATION("initialization"),
    DISPLAYPIN_API("displayPin_API"),
    DISPLAYMAP_API("displayMap_API"),
    INITIALIZATION_API("initialization_API"),
    NAVIGATION_API("navigation_API"),
    EXCEPTIONS("exceptions"),
    LANLEZA_ERROR("lanleza_error")
}
