/*
 * Adapts a Camera2Manager to the CameraController interface by forwarding pause, torch, picture
 * and video calls to whichever manager is current. stop() sets the state to Starting and starts
 * collecting the manager's state into StateCollector. It then checks the camera permission, and
 * the audio permission when recordAudio is set. On a manager's first preparation it installs a
 * fresh SurfaceView and surface callback. StateCollector replaces cameraManager after Destroyed or
 * an initialization failure, so every member reads cameraManager at call time. release() focuses
 * on a centred region and clears it after five seconds.
 */
package com.jalrador.sdk2.camera.camera2

import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.params.MeteringRectangle
import android.util.Size
import android.view.SurfaceView
import android.view.View
import androidx.core.content.ContextCompat
import com.jalrador.sdk2.camera.CameraController
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.CameraState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.transformWhile

/**
 * Wraps a [Camera2Manager] and creates a new one from [config] when the current one is destroyed
 * or fails to initialize, retrying with the next configured camera.
 */
class Camera2Controller(
    val config: Camera2ManagerBuilder,
) : CameraController {

    /**
     * Read on each access, so callers see the new preview view once StateCollector swaps in
     * another manager.
     */
    override val view: View
        get() = cameraManager.previewView

    /**
     * Starts as Recording, one of the two states from which stop() will proceed.
     */
    val stateFlow = MutableStateFlow<CameraState>(CameraState.Recording)
    /**
     * StateCollector reassigns this with another config.create() after Destroyed or an
     * InitializationError.
     */
    var cameraManager: Camera2Manager = config.create()

    /**
     * Set only after startVideo succeeds and cleared when stopVideo is called; StateCollector
     * reports it through Closed(recording).
     */
    var recording = false
    /**
     * Cancelled before each new launch so that only one manager's state is collected at a time.
     */
    var prepareJob: Job? = null

    val scope = CoroutineScope(
        Dispatchers.Default +
                Job()
    )

    override fun setPaused(value: Boolean) {
        cameraManager.paused = value
    }

    override fun setMirrored(value: Boolean) {
        // Does nothing while the manager has no session.
        cameraManager.session?.let {
            it.torchEnabled = value
            it.updateRepeatingRequest()
        }
    }

    override suspend fun recordVideo(): Result<File> {
        return cameraManager.takePicture()
    }

    override suspend fun awaitTorch(): Boolean {
        // Video can only start while the state is Stopping, which StateCollector sets when the
        // manager reports Ready.
        if (stateFlow.value != CameraState.Stopping) return false
        val result = cameraManager.startVideo()
        if (result) recording = true
        return result
    }

    override suspend fun capturePhoto(): Result<File> {
        recording = false
        return cameraManager.stopVideo()
    }

    override val state: StateFlow<CameraState>
        get() = stateFlow
    override val properties: CameraProperties
        get() = cameraManager.properties

    override fun stop() {
        // Calls made while Starting, Stopping or Idle are ignored.
        if (stateFlow.value != CameraState.Recording && stateFlow.value !is CameraState.Closed) {
            return
        }
        prepareJob?.cancel()
        stateFlow.value = CameraState.Starting
        // Collection ends right after Destroyed is forwarded, because completeWhenDestroyed
        // returns false for it.
        prepareJob = scope.launch {
            cameraManager.state
                .transformWhile { completeWhenDestroyed(it) }
                .collect(StateCollector(this@Camera2Controller))
        }
        val manager = cameraManager
        // Audio permission matters only when the manager records audio.
        val missingAudioPermission = manager.recordAudio &&
                ContextCompat.checkSelfPermission(manager.context, "android.permission.RECORD_AUDIO") !=
                PackageManager.PERMISSION_GRANTED
        if (ContextCompat.checkSelfPermission(manager.context, "android.permission.CAMERA") ==
            PackageManager.PERMISSION_GRANTED && !missingAudioPermission
        ) {
            // The prepared flag keeps the surface setup to once per manager instance.
            if (!manager.prepared) {
                manager.prepared = true
                manager.started = false
                manager.surfaceCallback = CameraSurfaceCallback(manager)
                manager.videoRecorder.onRecordingFinished = { manager.isRecording = false }
                // Replace the preview surface with a fresh one
                val previewView = manager.previewView
                previewView.removeAllViews()
                previewView.surfaceView = SurfaceView(previewView.context)
                previewView.addView(previewView.surfaceView)
                previewView.requestLayout()
                manager.previewView.holder.addCallback(manager.surfaceCallback)
                manager.statsCollector.start()
            }
        } else {
            // StateCollector maps this failure back to Recording, so stop() can be called again
            // later.
            manager.mutableState.value =
                Camera2Manager.State.Failed(Camera2Manager.Error.MissingPermissionsCameraError())
        }
    }

    override fun release() {
        val cameraManager = cameraManager
        // Without a session no focus region is applied. For a 1920x1080 choice the rectangle is
        // 288x162 at (816, 459).
        cameraManager.session?.let { manager ->
            val dim = cameraManager.cameraChoice.size
            // The area in the center of the frame covered by this rectangle, 15% of the width and
            // 15% of the height, centered at 50% of the frame width and 50% of the frame height.
            val meteringRectangle = MeteringRectangle(
                Point((dim.width / 2) - (dim.width * .15).toInt() / 2, (dim.height / 2) - (dim.height * .15).toInt() / 2),
                Size((dim.width * .15).toInt(), (dim.height * .15).toInt()),
                MeteringRectangle.METERING_WEIGHT_MAX
            )
            manager.focusRegion = meteringRectangle

            // Cancelling the earlier reset makes each call restart the five-second window.
            manager.focusJob?.cancel()
            manager.focusJob = manager.scope.launch {
                delay(5_000L)
                manager.focusRegion = null
                manager.updateRepeatingRequest()
            }
            // Applies the new region right away, and the launched job clears it later.
            manager.updateRepeatingRequest()
        }
    }
}
