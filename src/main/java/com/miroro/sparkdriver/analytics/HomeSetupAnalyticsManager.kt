/*
 * Reports the outcome of updating the onboarding completion status. A failure becomes an error
 * event, and a success becomes an "updateOnboardingStatus" event carrying the status string.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as c
import javax.inject.Inject

class HomeSetupAnalyticsManager @Inject constructor(
    private val analytics: Analytics
    ) {

    private fun track(event: c) {
        analytics.track(event)
    }

    fun logOnboardingStatusError(exception: Throwable) {

        analytics.buildErrorEvent(
            exception,
            "updateOnboardingStatus",
            "Error in updating onboarding completion status"
        ).let {
            track(it)
        }
    }

    fun logOnboardingStatusResult(status: String) {
        buildResponseSuccess().apply {
            putValue(status,"status")
        }.let {
            track(it)
        }
    }

    /**
     * Shared base for the success event; logOnboardingStatusResult adds the status before the
     * event is tracked.
     */
    private fun buildResponseSuccess(): c {
        return analytics.buildEvent(
            "updateOnboardingStatus",
            "success"
        )

    }

}
