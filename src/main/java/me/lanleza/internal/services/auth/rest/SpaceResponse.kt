/*
 * Wire form of a space, read from the spaceId and spaceDesc JSON keys.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import me.lanleza.internal.services.auth.Space

@Serializable
internal data class SpaceResponse(
    @SerialName(value = "spaceId") val id: String,
    @SerialName(value = "spaceDesc") val name: String
) {
    /**
     * Maps to the domain Space, whose equality compares only the id.
     */
    fun toSpace() = Space(id, name)
}
