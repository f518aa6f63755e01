/*
 * A camera backend for the capture screens: view shows the preview, and state reports its phase.
 * The suspending calls wait for the torch, a photo or a video, and the photo and video calls
 * return a Result holding a File.
 */
package com.jalrador.sdk2.camera

import android.view.View
import java.io.File
import kotlinx.coroutines.flow.StateFlow

/**
 * Camera backend. The torch, photo and video calls may suspend.
 */
interface CameraController {
    val view: View

    val state: StateFlow<CameraState>

    val properties: CameraProperties

    suspend fun awaitTorch(): Boolean

    suspend fun capturePhoto(): Result<File>

    suspend fun recordVideo(): Result<File>

    fun release()

    fun setMirrored(mirrored: Boolean)

    fun setPaused(paused: Boolean)

    fun stop()
}
