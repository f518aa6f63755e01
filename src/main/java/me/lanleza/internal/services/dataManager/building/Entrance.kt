/*
 * Serializable record of one building entrance: identifier, description, main-entrance flag and
 * x/y position.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class Entrance(
    val id: String,
    val entranceDescription: String,
    val isMain: Boolean,
    val x: Double,
    val y: Double
)
