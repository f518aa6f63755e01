/*
 * Pairs a session id string with an expiration timestamp stored as a Double.
 */
package me.lanleza.positioningengine.ondevice.models

data class OnDeviceEngineSession(
    val id: String,
    val expirationTimeStamp: Double
)
