package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.c

class LoginAnalyticsManager(private val analytics: Analytics) {
    fun loginSuccess(
        username: String?,
        onboarded: Boolean? = null,
        driverType: String? = null,
        silentLogin: Boolean = false,
    ) {
        val event = analytics.buildEvent(
            eventSource = "login",
            eventType = "success"
        )
        // "silent" is always recorded, even when false. The optional fields below are added only
        // when non-null, so a missing key means the value was not given.
        event.b("silent", silentLogin)
        username?.let { event.f("username", username) }
        onboarded?.let { event.a.put("onboarded", onboarded) }
        driverType?.let { event.f("driverType", driverType) }

        track(event)
    }

    fun loginError(username: String?, silentLogin: Boolean, e: Throwable) {
        val event = analytics.buildErrorEvent(
            throwable = e,
            errorSource = "login",
            data = "Error while regular login"
        ).also {
            // The error event gets the same "silent" flag and optional username as a successful
            // login, so the two outcomes can be compared.
            it.b("silent", silentLogin)
            username?.let { username -> it.f("username", username) }
        }

        track(event)
    }

    private fun track(s: c) {
        analytics.track(s)
    }
}
