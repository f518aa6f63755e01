/*
 * Builds login analytics events through Analytics. A success event or an error event is tagged
 * with the silent flag and, when known, the username, then tracked through the private helper.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c

class LoginAnalyticsManager(private val analytics: Analytics) {
    fun loginSuccess(
        username: String?,
        onboarded: Boolean? = null,
        driverType: String? = null,
        silentLogin: Boolean = false,
    ) {
        val event = analytics.buildEvent(
            event = "login",
            action = "success"
        )
        event.putBoolean("silent", silentLogin)
        username?.let { event.putString("username", username) }
        // Optional fields are written only when non-null, so an absent value leaves no key at all.
        // onboarded goes straight into the properties map instead of through a put helper.
        onboarded?.let { event.properties.put("onboarded", onboarded) }
        driverType?.let { event.putString("driverType", driverType) }

        track(event)
    }

    fun loginError(username: String?, silentLogin: Boolean, e: Throwable) {
        val event = analytics.buildErrorEvent(
            exception = e,
            eventType = "login",
            actionDescription = "Error while regular login"
        ).also {
            it.putBoolean("silent", silentLogin)
            // Naming the lambda parameter keeps it bound to the event rather than to the username.
            username?.let { username -> it.putString("username", username) }
        }

        track(event)
    }

    private fun track(s: c) {
        analytics.track(s)
    }
}
