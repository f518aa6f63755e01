/*
 * Tracks requests for a resources hub redirection URL through "redirectionURL" events: requested,
 * success and error. Each event carries the request fields under "payload", and only success adds
 * the response under "data". The private extensions return the same event, so they chain before
 * track.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionRequest
import com.miroro.sparkdriver.data.model.resourcesHub.ResourceHubRedirectionResponse
import com.lanletra.anivia.Event as c

class ResourcesHubAnalyticsManager constructor(
    private val analytics: Analytics
) {

    fun redirectionUrlRequested(payload: ResourceHubRedirectionRequest) {
        analytics.buildEvent("redirectionURL", "requested")
            .addPayload(payload)
            .track()
    }

    fun redirectionUrlSuccess(payload: ResourceHubRedirectionRequest, response: ResourceHubRedirectionResponse) {
        analytics.buildEvent("redirectionURL", "success")
            .addPayload(payload)
            .addResponse(response)
            .track()
    }

    fun redirectionUrlError(payload: ResourceHubRedirectionRequest, exception: Throwable) {
        analytics.buildErrorEvent(exception, "redirectionURL", "Error for redirection URL")
            .addPayload(payload)
            .track()
    }

    private fun c.track() = analytics.track(this)

    private fun c.addPayload(payload: ResourceHubRedirectionRequest): c = apply {
        putValue(payload.toAnalyticsMap(), "payload")
    }

    private fun c.addResponse(payload: ResourceHubRedirectionResponse): c = apply {
        putValue(payload.toAnalyticsMap(), "data")
    }

    /**
     * Renames fields for analytics: driverId is sent as "driverUUID" and userId as "driverId", so
     * the keys do not match the property names.
     */
    private fun ResourceHubRedirectionRequest.toAnalyticsMap(): Map<String, String?> {
        return mapOf(
            "driverUUID" to driverId,
            "market" to driverMarket,
            "externalId" to alertEntityId,
            "driverId" to userId
        )
    }

    /**
     * The response uuid goes out under "driverUUID", the same key the request map uses for
     * driverId.
     */
    private fun ResourceHubRedirectionResponse.toAnalyticsMap(): Map<String, String?> {
        return mapOf(
            "url" to url,
            "driverUUID" to uuid
        )
    }
}
