/*
 * Logs credential save and retrieval outcomes under the "credentials" category. Each event is
 * tagged with the username, and failures also carry the exception message, before being sent
 * through TripAnalytics.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c

class CredentialsAnalyticsManager(private val analytics: TripAnalytics) {

    /**
     * This is built as a plain event, not with buildErrorEvent, so the exception is reported only
     * through its message string; the username may be null.
     */
    fun logRetrieveCredentialError(username: String?, exception: Exception) {
        val analyticsData = analytics.buildEvent("credentials", "retrieveCredentialError")
        analyticsData.putString("username", username)
        analyticsData.putString("errorMessage", exception.message)
        track(analyticsData)
    }

    fun saveCredentialError(username: String, e: Throwable) {
        val analyticsData = analytics.buildErrorEvent(e, "credentials", "saveCredentialError")
        analyticsData.putString("username", username)
        analyticsData.putString("errorMessage", e.message)
        track(analyticsData)
    }

    private fun track(analyticsData: c) {
        analytics.track(analyticsData)
    }

    fun saveCredentialSuccess(username: String) {
        val analyticsData = analytics.buildEvent("credentials", "saveCredentialSuccess")
        analyticsData.putString("username", username)
        track(analyticsData)
    }
}
