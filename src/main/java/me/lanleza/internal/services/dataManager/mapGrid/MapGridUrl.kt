/*
 * Serializable map grid url, which may be null, paired with its map version, major version and
 * creator.
 */
package me.lanleza.internal.services.dataManager.mapGrid

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class MapGridUrl(
        val url: String?,
        val mapVersion: Int,
        val majorVersion: Int,
        val createdBy: String
)
