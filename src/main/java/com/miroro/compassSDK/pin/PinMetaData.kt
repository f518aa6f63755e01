/*
 * Immutable value holder pairing client, device and session identifier strings.
 */
package com.miroro.compassSDK.pin

data class PinMetaData(
    val clientId: String,
    val deviceId: String,
    val sessionId: String
)
