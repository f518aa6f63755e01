/*
 * Logs deep-link handling under the "deepLink" category, plus a screen-render event for
 * CspSplashActivity, through Analytics. Each event carries the nullable link or user fields passed
 * in.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c

class DeepLinkAnalyticsManager(private val analytics: Analytics) {

    fun emptyToken(emailId: String?) {
        val analyticsData = analytics.buildEvent("deepLink", "emptyToken")

        analyticsData.putString("emailId", emailId)

        track(analyticsData)

    }

    /**
     * All three fields may be null and are passed to putString unchanged.
     */
    fun uriDataError(firstName: String?, lastName: String?, emailId: String?) {
        val analyticsData = analytics.buildEvent("deepLink", "uriDataError")

        analyticsData.putString("firstName", firstName)
        analyticsData.putString("lastName", lastName)
        analyticsData.putString("emailId", emailId)

        track(analyticsData)
    }

    fun fullDeepLink(deepLink: String?) {
        val analyticsData = analytics.buildEvent("deepLink", "success")

        analyticsData.putString("fullDeepLink", deepLink)

        track(analyticsData)
    }

    /**
     * This method uses "screenRendered" as the category and the activity name as the action,
     * unlike the other methods here, while still attaching the full link.
     */
    fun trackScreen(deepLink: String?) {
        val analyticsData = analytics.buildEvent("screenRendered", "CspSplashActivity")

        analyticsData.putString("fullDeepLink", deepLink)

        track(analyticsData)
    }

    private fun track(analyticsData: c) {
        analytics.track(analyticsData)
    }
}
