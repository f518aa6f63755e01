/*
 * Reports HTTP call metrics and general network failures. Each of the three apiMetrics methods
 * (requested, result, error) skips any endpoint that contains one of the IGNORED_ENDPOINTS entries
 * as a substring. The result event carries the response body only for endpoints that match
 * LOG_RESULT_FOR_ENDPOINTS, and null otherwise. The error method reports network failures under
 * its own category with no endpoint filtering. No state is kept across calls.
 */
package com.miroro.sparkdriver.analytics

import com.lanletra.anivia.Event as AnalyticsEvent

/**
 * Matched by substring, so "/location" also excludes an endpoint such as
 * "api/driver/location/update".
 */
private val IGNORED_ENDPOINTS = arrayOf("configure/ccm", "/location")

/**
 * Also matched by substring, so query strings or prefixes around these paths still match.
 */
private val LOG_RESULT_FOR_ENDPOINTS = arrayOf("api/dispatcher/boosteroffer/slots", "api/driver/boosteroffer/schedule")

class NetworkAnalyticsManager(private val analytics: Analytics) {
    // Adds timing, HTTP status and an optional correlation id to the apiMetrics error event, so
    // failures can be paired with their requested event.
    private fun buildApiMetricsErrorEvent(e: Throwable, endpoint: String, timeTaken: Long, statusCode: Int, correlationId: String?): AnalyticsEvent {
        val event = analytics.buildErrorEvent(e, "apiMetrics")
        event.putString("endpoint", endpoint)
        event.putLong("responseTime", timeTaken)
        event.putInt("statusCode", statusCode)
        event.putString("correlationId", correlationId)

        return event
    }

    private fun buildNetworkEvent(e: Throwable) = analytics.buildErrorEvent(e, "network")

    private fun track(event: AnalyticsEvent) = analytics.track(event)

    //API Metrics
    fun apiErrorMetrics(exception: Throwable, endpoint: String, timeTaken: Long, statusCode: Int, correlationId: String?) {
        // The labelled return leaves the whole method, not just the lambda, so nothing is tracked
        // for an ignored endpoint.
        IGNORED_ENDPOINTS.forEach {
            if (endpoint.contains(it)) {
                return@apiErrorMetrics
            }
        }
        track(buildApiMetricsErrorEvent(exception, endpoint, timeTaken, statusCode, correlationId))
    }

    fun apiRequestedMetrics(endpoint: String, correlationId: String?) {
        IGNORED_ENDPOINTS.forEach {
            if (endpoint.contains(it)) {
                return@apiRequestedMetrics
            }
        }
        val event = analytics.buildEvent("apiMetrics", "requested")
        event.putString("endpoint", endpoint)
        event.putString("correlationId", correlationId)
        track(event)
    }

    fun apiSuccessMetrics(endpoint: String, timeTaken: Long, statusCode: Int, correlationId: String?, responseBody: String?) {
        // The response body is only logged for selected endpoints
        val updatedResponse = if (LOG_RESULT_FOR_ENDPOINTS.any { endpoint.contains(it) }) {
            responseBody
        } else {
            null
        }

        IGNORED_ENDPOINTS.forEach {
            if (endpoint.contains(it)) {
                return@apiSuccessMetrics
            }
        }

        val event = analytics.buildEvent("apiMetrics", "result")
        event.putString("endpoint", endpoint)
        event.putLong("responseTime", timeTaken)
        event.putInt("statusCode", statusCode)
        event.putString("correlationId", correlationId)
        event.putString("responseData", updatedResponse)

        track(event)
    }

    //Network Issues
    fun error(exception: Throwable) =
            track(buildNetworkEvent(exception))
}
