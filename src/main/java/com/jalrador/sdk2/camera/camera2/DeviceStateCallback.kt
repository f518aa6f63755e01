package com.jalrador.sdk2.camera.camera2

import android.hardware.camera2.CameraDevice
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with the opened camera, or with null when it is disconnected or fails
 * before opening; an error after opening fails the manager.
 */
internal class DeviceStateCallback(
    private val continuation: CancellableContinuation<CameraDevice?>,
    private val manager: Camera2Manager,
    private val cameraId: String,
) : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {
        if (continuation.isActive) continuation.resume(camera) else camera.close()
    }

    override fun onDisconnected(camera: CameraDevice) {
        camera.close()
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onError(camera: CameraDevice, error: Int) {
        camera.close()
        if (continuation.isActive) {
            continuation.resume(null)
        } else {
            manager.mutableState.value = Camera2Manager.State.Failed(
                Camera2Manager.Error.InitializationError(RuntimeException("Camera $cameraId error $error")),
            )
        }
    }
}
