/*
 * Carries map grid settings: a URL expiry time in minutes, a fetching strategy and a grid type.
 */
package me.lanleza.internal.services.dataModel.engine

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * No field has a default, so serialized input must supply all three or decoding fails.
 */
@Serializable
@Keep
internal data class ExtraEngineConfig(
    val mapGridUrlExpirationTimeMinutes: Double,
    val mapGridFetchingStrategy: MapGridFetchingStrategy,
    val mapGridType: MapGridType,
)
