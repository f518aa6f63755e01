/*
 * A CameraController that does nothing around a Camera2PreviewView: it shows that view, reports no
 * torch and CameraProperties() with every field unknown, and fails each photo and video with
 * NoSuitableCameraError. Release, mirroring, pausing and stopping have no effect.
 */
package com.jalrador.sdk2.camera

import android.view.View
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class FallbackCameraController(camera2Preview: Camera2PreviewView) : CameraController {
    override val view: View = camera2Preview

    override suspend fun awaitTorch(): Boolean = false

    override val properties: CameraProperties
        get() = CameraProperties()

    /**
     * Nothing here ever sets this flow, so collectors see Recording for the whole life of the
     * controller.
     */
    override val state: StateFlow<CameraState> = MutableStateFlow(CameraState.Recording)

    override fun release() {
    }

    override fun setMirrored(mirrored: Boolean) {
    }

    override fun setPaused(paused: Boolean) {
    }

    override suspend fun capturePhoto(): Result<File> = Result.failure(NoSuitableCameraError())

    override suspend fun recordVideo(): Result<File> = Result.failure(NoSuitableCameraError())

    override fun stop() {
    }
}
