/*
 * Decodes a session reply with kotlinx.serialization, where @SerialName maps the keys
 * engineSessionId and sessionExpirationTimestamp onto id and expirationTimeStamp, and the id
 * arrives as a list of integers.
 */
package me.lanleza.positioningengine.ondevice.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class OnDeviceEngineSessionResponse(
    @SerialName("engineSessionId") val id: List<Int>,
    @SerialName("sessionExpirationTimestamp") val expirationTimeStamp: Double,
)
