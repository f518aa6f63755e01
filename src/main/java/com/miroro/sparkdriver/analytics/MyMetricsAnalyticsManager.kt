/*
 * Sends analytics events for the my-metrics fetch: one when it is requested, one when it fails,
 * and one with the result. On success, logMyMetricsSuccess flattens the whole DriverPerformance
 * into nested maps under the key "driverPerformance". setupDriverPerformanceMap drives this and
 * hands off to the helpers for the driver, the trip metric, each performance metric and their
 * value details. No state is kept, so every log call builds and tracks its own event.
 */
package com.miroro.sparkdriver.analytics

import com.miroro.sparkdriver.data.model.performance.DriverInfo
import com.miroro.sparkdriver.data.model.performance.DriverPerformance
import com.miroro.sparkdriver.data.model.performance.PerformanceMetric
import com.miroro.sparkdriver.data.model.performance.TripMetric
import com.miroro.sparkdriver.data.model.performance.ValueDetails
import com.lanletra.anivia.Event as AnalyticsEvent

class MyMetricsAnalyticsManager(private val analytics: Analytics) {
    private fun buildSuccess() = analytics.buildEvent("myMetrics", "result")

    /**
     * A null shoppersMetrics or metrics list stays null in the map rather than becoming an empty
     * list, because the safe call yields null. Each non-null element becomes its own map, in list
     * order.
     */
    private fun setupDriverPerformanceMap(driverPerformance: DriverPerformance): Map<String, Any?> {
        return hashMapOf("driver" to setupDriverData(driverPerformance.driver),
                "tripMetric" to setupTripMetric(driverPerformance.tripMetric),
                "shoppersMetrics" to (driverPerformance.shoppersMetrics?.map {
                    setupPerformanceMetricMap(
                        it
                    )
                }),
                "metrics" to (driverPerformance.metrics?.map {
                    setupPerformanceMetricMap(
                        it
                    )
                }), "summaryV2ZoneEnabled" to driverPerformance.summaryV2ZoneEnabled)
    }

    private fun setupDriverData(driver: DriverInfo): Map<String, Any?> {
        return hashMapOf(("driverId" to driver.driverId), ("stressTestOrder" to driver.stressTestOrder))
    }

    private fun setupTripMetric(tripMetric: TripMetric): Map<String, Any?> {
        return hashMapOf(("name" to tripMetric.name), ("title" to tripMetric.title),
                ("description" to tripMetric.description),
                ("valueDetails" to setupValuedetailsMap(tripMetric.valueDetails)))
    }

    /**
     * performanceZone is reduced to its name property, so the map holds that name, or null when
     * the metric has no zone.
     */
    private fun setupPerformanceMetricMap(performanceMetrics: PerformanceMetric): Map<String, Any?> {
        return hashMapOf(("name" to performanceMetrics.name), ("title" to performanceMetrics.title),
                ("description" to performanceMetrics.description), ("position" to performanceMetrics.position),
                ("valueDetails" to setupValuedetailsMap(performanceMetrics.valueDetails)),
                ("performanceZone" to performanceMetrics.performanceZone?.name))
    }

    /**
     * Trip metrics and performance metrics both use this, so value details always nest under the
     * same two keys.
     */
    private fun setupValuedetailsMap(valueDetails: ValueDetails): Map<String, Any?> {
        return hashMapOf(("displayValue" to valueDetails.displayValue), ("unit" to valueDetails.unit))
    }

    private fun track(event: AnalyticsEvent) = analytics.track(event)

    //Error
    fun logMyMetricsError(exception: Throwable) {
        // The message is fixed and does not say which step failed; the exception itself is passed
        // on to buildErrorEvent.
        track(analytics.buildErrorEvent(exception, "myMetrics",

            "Error in fetching metrics"))
    }

    //Requested
    fun logMyMetricsRequested() {
        track(analytics.buildEvent("myMetrics", "requested"))
    }

    //Response
    fun logMyMetricsSuccess(response: DriverPerformance) {
        val event = buildSuccess()
        // putValue takes the value first and the key second, the reverse of putString's argument
        // order.
        event.putValue(setupDriverPerformanceMap(response), "driverPerformance")
        track(event)
    }
}
