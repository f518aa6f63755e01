package me.lanleza.positioningengine.ondevice.util.locationReporter

import me.lanleza.ipssdk.base.auth.ApiKey

/** How a location reporter sends positions: how often, how long it waits, how many it queues and how it reconnects. */
internal data class LocationReporterConfig(
    val apiKey: ApiKey,
    val spaceId: String,
    val locationReportingIntervalMillis: Long,
    val locationReportingTimeoutMillis: Long,
    val locationReportingTimeoutsToConsiderDisconnection: Int,
    val locationReportingQueueLimit: Int,
    val locationReportingConnectionRetryInitialIntervalMillis: Long,
    val locationReportingConnectionRetryMaxIntervalMillis: Long,
)
