/*
 * Opens the chosen camera if no device is held yet. It then collects the target surfaces: the
 * preview, the image reader and, in Upload mode, the recorder's input. With these it creates a
 * capture session on the manager and starts its repeating request. If creating the session throws,
 * it retries once with zoom reset to 1 and a new image reader, and a second failure propagates.
 * The device, reader, session and zoom all live on the manager.
 */
package com.jalrador.sdk2.camera.camera2

import android.annotation.SuppressLint
import android.hardware.camera2.CameraDevice
import com.jalrador.sdk2.camera.video.VideoMode
import kotlinx.coroutines.suspendCancellableCoroutine

internal class InitializeCameraCoroutine(private val manager: Camera2Manager) {

    @SuppressLint("MissingPermission")
    suspend operator fun invoke() {
        if (manager.cameraDevice == null) {
            // Suspends until DeviceStateCallback resumes with the opened device or with null. The
            // open runs on the manager's background handler.
            manager.cameraDevice = suspendCancellableCoroutine<CameraDevice?> { continuation ->
                val cameraId = manager.cameraChoice.id
                manager.cameraManager.openCamera(cameraId, DeviceStateCallback(continuation, manager, cameraId), manager.backgroundHandler)
            }
        }

        // A null device means opening failed, and error throws IllegalStateException.
        val cameraDevice = manager.cameraDevice ?: error("Unable to open camera")
        val imageSink = manager.imageReader
        val previewSurface = manager.previewView.holder.surface
        val imageReaderSurface = imageSink.surface

        val surfaces = arrayListOf(previewSurface, imageReaderSurface)

        if (manager.videoState == VideoMode.Upload) {
            // The recording flag is set before preparing, so later calls during the same recording
            // do not configure the recorder again.
            if (!manager.videoRecorder.recording) {
                manager.videoRecorder.recording = true
                manager.videoRecorder.configureAndPrepare(true)
            }
            // The recorder's inputSurface is used when present, and otherwise the MediaRecorder's
            // own surface.
            val mediaRecorderSurface = manager.videoRecorder.inputSurface ?: manager.videoRecorder.mediaRecorder.surface
            surfaces.add(mediaRecorderSurface)
        }

        manager.session = try {
            CameraCaptureSessionWrapper.createSession(
                choice = manager.cameraChoice,
                characteristics = manager.cameraCharacteristics,
                surfaces = surfaces,
                device = cameraDevice,
                handler = manager.backgroundHandler
            )
        } catch (e: Exception) {
            // On failure, try again with no zoom and a new imageSink
            manager.zoomRatio = 1f
            // The old reader is closed and replaced, so the retry's surface list is rebuilt from
            // the new reader. The recorder is not prepared again.
            imageSink.close()
            manager.imageReader = manager.createImageReader()

            val newSurfaces = arrayListOf(manager.previewView.holder.surface, manager.imageReader.surface)

            if (manager.videoState == VideoMode.Upload) {
                val mediaRecorderSurface = manager.videoRecorder.inputSurface ?: manager.videoRecorder.mediaRecorder.surface
                newSurfaces.add(mediaRecorderSurface)
            }

            CameraCaptureSessionWrapper.createSession(
                choice = manager.cameraChoice,
                characteristics = manager.cameraCharacteristics,
                surfaces = newSurfaces,
                device = cameraDevice,
                handler = manager.backgroundHandler
            )
        }

        // Starts repeating capture on the new session and is skipped when the session is null.
        manager.session?.updateRepeatingRequest()
    }
}
