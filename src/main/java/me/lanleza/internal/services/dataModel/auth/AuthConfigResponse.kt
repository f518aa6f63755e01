/*
 * Holds an auth configuration whose fields may all be absent and turns it into an AuthConfig,
 * filling each missing field with a fixed default and converting second-based intervals to
 * milliseconds; the multiplier and attempt counts pass through unconverted.
 */
package me.lanleza.internal.services.dataModel.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.util.concurrent.TimeUnit

@Serializable
@Keep
data class AuthConfigResponse(
    val loginRetryAttempts: Int? = null,
    val loginRetryInterval: Double? = null,
    val timeIntervalBeforeRefresh: Double? = null,
    val maxRefreshAttempts: Int? = null,
    val refreshBaseInterval: Double? = null,
    val refreshIntervalMultiplier: Double? = null
) {
    fun toAuthConfig() = AuthConfig(
        loginRetryAttempts ?: 1,
        (loginRetryInterval ?: 3.0).sec2Ms(),
        (timeIntervalBeforeRefresh ?: 60.0).sec2Ms(),
        maxRefreshAttempts ?: 10,
        (refreshBaseInterval ?: 2.0).sec2Ms(),
        refreshIntervalMultiplier ?: 2.0
    )

    companion object {
        private val SEC_TO_MILLIS = TimeUnit.SECONDS.toMillis(1L)
        // Multiplies by 1000 and truncates toward zero, so 2.5 seconds becomes 2500 ms and 0.0005
        // becomes 0.
        private fun Double.sec2Ms() = (this * SEC_TO_MILLIS).toLong()
    }
}
