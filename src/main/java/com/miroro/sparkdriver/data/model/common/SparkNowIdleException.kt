package com.miroro.sparkdriver.data.model.common

/**
 * The driver went idle in Spark Now: the idle alert's trigger and expiry times, in epoch millis.
 */
class SparkNowIdleException(
    val alertTriggerTimeEpoch: Long?,
    val alertExpiryTimeEpoch: Long?
) : Exception("Driver is idle")
