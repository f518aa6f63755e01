package me.lanleza.internal.services.dataModel.engine

/** The engine's location-reporting settings. */
internal data class EngineConfig(
    val enableLocationReporting: Boolean,
    val locationReportingIntervalSeconds: Double,
    val locationReportingTimeoutSeconds: Double,
    val locationReportingTimeoutsToFail: Int,
    val locationReportingQueueLimit: Int,
    val locationReportingConnectionRetryInitialIntervalMillis: Long,
    val locationReportingConnectionRetryMaxIntervalMillis: Long,
)
