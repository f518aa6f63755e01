/*
 * Contract for event payloads that flatten themselves into a string-keyed map.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics

interface EventData {
    fun toMap(): Map<String, Any?>
}
