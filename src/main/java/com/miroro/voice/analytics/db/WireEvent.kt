/*
 * Wraps an event's stored text for output through WireEventAdapter.
 */
package com.miroro.voice.analytics.db

data class WireEvent(val event: String)
