/*
 * Decodes a response whose clientBuildingId field carries a building's client id.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class BuildingClientIdResponse(val clientBuildingId: String)
