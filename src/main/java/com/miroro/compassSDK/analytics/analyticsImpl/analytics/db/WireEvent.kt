/*
 * Holds one event's already serialized JSON text for writing.
 */
package com.miroro.compassSDK.analytics.analyticsImpl.analytics.db

data class WireEvent(val event: String)
