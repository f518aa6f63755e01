package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.c

class LogoutAnalyticsManager(private val analytics: Analytics) {
    /**
     * Normal and forced logouts share source "logout" and type "success". Only the "forced" flag
     * tells them apart.
     */
    private fun logout(forced: Boolean) {
        val event = analytics.buildEvent(
            eventSource = "logout",
            eventType = "success"
        )
        event.b("forced", forced)

        track(event)
    }

    fun logoutSuccess() = logout(false)

    fun forcedLogoutSuccess() = logout(true)

    /**
     * Uses its own source, "authenticatorSignOut", with type "success". The endpoint, error code
     * and trigger method record what caused the sign-out.
     */
    fun logoutAuthenticator(serviceUrl: String?, errorCode: Int, methodName: String) {
        val event = analytics.buildEvent(
            eventSource = "authenticatorSignOut",
            eventType = "success"
        )
        event.f("originalEndpoint", serviceUrl)
        event.c("endpointErrorCode", errorCode)
        event.f("triggerMethod", methodName)

        track(event)
    }

    fun logoutError(e: Throwable) {
        val event = analytics.buildErrorEvent(
            throwable = e,
            errorSource = "logout",
            data = "Error on logging out"
        )

        track(event)
    }

    private fun track(s: c) {
        analytics.track(s)
    }
}
