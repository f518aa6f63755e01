/*
 * Records an "unauthenticatedJob" event carrying the job's endpoint URL under the key
 * originalEndpoint.
 */
package com.miroro.sparkdriver.analytics

import javax.inject.Inject

class JobAnalyticsManager @Inject constructor(private val analytics: Analytics) {
    fun unauthenticatedJob(jobUrl: String) {
        analytics.buildEvent("unauthenticatedJob", "success").apply {
            putString("originalEndpoint", jobUrl)
        }.let {
            analytics.track(it)
        }
    }
}
