/*
 * Records logout analytics. Normal and forced logouts produce the same "logout"/"success" event
 * and differ only in the "forced" flag. Authenticator sign-outs get their own event with the
 * endpoint URL, error code and triggering method, and failures become error events.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c

class LogoutAnalyticsManager(private val analytics: Analytics) {
    private fun logout(forced: Boolean) {
        val event = analytics.buildEvent(
            event = "logout",
            action = "success"
        )
        event.putBoolean("forced", forced)

        track(event)
    }

    fun logoutSuccess() = logout(false)

    fun forcedLogoutSuccess() = logout(true)

    fun logoutAuthenticator(serviceUrl: String?, errorCode: Int, methodName: String) {
        val event = analytics.buildEvent(
            event = "authenticatorSignOut",
            action = "success"
        )
        // serviceUrl is nullable and is passed to putString unchanged.
        event.putString("originalEndpoint", serviceUrl)
        event.putInt("endpointErrorCode", errorCode)
        event.putString("triggerMethod", methodName)

        track(event)
    }

    fun logoutError(e: Throwable) {
        val event = analytics.buildErrorEvent(
            exception = e,
            eventType = "logout",
            actionDescription = "Error on logging out"
        )

        track(event)
    }

    private fun track(s: c) {
        analytics.track(s)
    }
}
