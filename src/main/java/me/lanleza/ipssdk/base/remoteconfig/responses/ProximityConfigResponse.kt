/*
 * Parses the optional remote proximity settings and turns them into a ProximityConfig, filling
 * gaps with defaults and converting second-based durations to whole milliseconds.
 */
package me.lanleza.ipssdk.base.remoteconfig.responses

import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import kotlinx.serialization.Serializable
import me.lanleza.ipssdk.base.remoteconfig.ProximityConfig

/**
 * Every field is nullable and defaults to null, so keys missing from the payload still
 * deserialize.
 */
@Keep
@Serializable
data class ProximityConfigResponse(
    val pendingRequestTimeoutSeconds: Double? = null,
    val positionUpdatesThrottlingSeconds: Double? = null,
    val closeWalkingDistanceMeters: Double? = null,
    val mediumWalkingDistanceMeters: Double? = null,
    val longWalkingDistanceMeters: Double? = null,
    val resolverErrorsToDropState: Int? = null
) {
    // Values missing from the remote config fall back to built-in defaults.
    fun toProximityConfig(): ProximityConfig {
        // Durations are multiplied by 1000 and truncated by toLong, so 0.25 seconds becomes 250 ms
        // and 0.0004 seconds becomes 0.
        return ProximityConfig(
            ((pendingRequestTimeoutSeconds
                ?: 5.0) * TimeUnit.SECONDS.toMillis(1)).toLong(),
            ((positionUpdatesThrottlingSeconds
                ?: 1.0) * TimeUnit.SECONDS.toMillis(1)).toLong(),

            closeWalkingDistanceMeters ?: 3.0,
            mediumWalkingDistanceMeters ?: 7.0,
            longWalkingDistanceMeters ?: 11.0,
            resolverErrorsToDropState ?: 5
        )
    }
}
