/*
 * Carries login retry and refresh timing values as one immutable object that kotlinx.serialization
 * can encode and decode.
 */
package me.lanleza.internal.services.dataModel.auth

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class AuthConfig(
    val loginRetryAttempts: Int,
    val loginRetryIntervalMillis: Long,
    val timeIntervalBeforeRefreshMillis: Long,
    val maxRefreshAttempts: Int,
    val refreshBaseIntervalMillis: Long,
    val refreshIntervalMultiplier: Double,
)
