/*
 * Calling it runs the manager's initializeCameraAndSetState.
 */
package com.jalrador.sdk2.camera.camera2

internal class StartCameraCoroutine(private val manager: Camera2Manager) {

    suspend operator fun invoke() {
        manager.initializeCameraAndSetState()
    }
}
