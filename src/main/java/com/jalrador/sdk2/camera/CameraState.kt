package com.jalrador.sdk2.camera

/**
 * Camera lifecycle states.
 */
sealed interface CameraState {

    /**
     * Idle, Recording, Starting and Stopping are singletons without equals, so they compare by
     * identity.
     */
    object Idle : CameraState

    /**
     * Closed compares by value, so two instances with the same flag are equal.
     * [wasRecordingInterrupted] tells whether a recording was cut short when the camera closed.
     */
    data class Closed(@JvmField val wasRecordingInterrupted: Boolean) : CameraState

    object Recording : CameraState

    object Starting : CameraState

    object Stopping : CameraState
}
