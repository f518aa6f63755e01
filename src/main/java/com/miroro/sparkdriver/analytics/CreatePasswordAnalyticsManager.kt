/*
 * Sends "createPassword" analytics through Analytics: either a plain event whose action repeats
 * the category, or an error event carrying the exception and the description.
 */
package com.miroro.sparkdriver.analytics

class CreatePasswordAnalyticsManager(private val analytics: Analytics) {

    fun createPassword() {
        analytics.track(analytics.buildEvent("createPassword", "createPassword"))
    }

    fun error(exception: Throwable, actionDescription: String) {
        analytics.track(analytics.buildErrorEvent(exception, "createPassword", actionDescription))
    }
}
