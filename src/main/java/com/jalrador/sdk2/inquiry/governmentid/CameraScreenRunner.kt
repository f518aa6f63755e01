package com.jalrador.sdk2.inquiry.governmentid

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalrador.sdk2.camera.CameraController
import com.jalrador.sdk2.camera.CameraEventListener
import com.jalrador.sdk2.camera.CameraOptions
import com.jalrador.sdk2.camera.CameraState
import com.jalrador.sdk2.camera.CameraXController
import com.jalrador.sdk2.camera.FinalizeRecordingError
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.jalrador.sdk2.camera.camera2.Camera2Controller
import com.jalrador.sdk2.camera.camera2.Camera2ManagerBuilder
import com.jalrador.sdk2.camera.camera2.Camera2PreviewView
import com.jalrador.sdk2.camera.camera2.CameraFacing
import com.jalrador.sdk2.camera.camera2.CameraSelection
import com.jalrador.sdk2.camera.video.VideoMode
import com.jalrador.sdk2.inquiry.webrtc.optional.module.loading.LoadingIndicator
import com.miroro.sparkdriver.R
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows the capture page of one ID side: the camera's preview under the side's instructions and,
 * once the rendering allows it, the capture button, which takes a photo with the camera and hands
 * its file to the rendering. Where the rendering records a video, the recording starts once the
 * camera is ready and ends when the rendering asks for its file. Camera failures go to the rendering.
 */
internal class CameraScreenRunner(
    private val view: View,
    val cameraController: CameraController,
) {
    private val instructions: TextView = view.findViewById(R.id.capture_instructions)
    private val captureButton: Button = view.findViewById(R.id.capture_button)
    private var started = false
    private var onCameraError: (Throwable) -> Unit = {}
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private var recording: Deferred<Boolean>? = null
    private var finishing = false

    init {
        view.findViewById<FrameLayout>(R.id.preview_container).addView(cameraController.view)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = Unit
            override fun onViewDetachedFromWindow(v: View) = scope.cancel()
        })
    }

    fun render(rendering: GovernmentIdWorkflow.Screen.Capture, viewEnvironment: ViewEnvironment) {
        onCameraError = rendering.onCameraError
        if (!started && rendering.cameraAllowed) {
            started = true
            // The controllers start their camera in stop(), and start recording in awaitTorch()
            // once the camera is ready (Stopping, as they name it).
            cameraController.stop()
            if (rendering.recordVideo) {
                recording = scope.async {
                    cameraController.state.first { it == CameraState.Stopping }
                    cameraController.awaitTorch()
                }
            }
        }
        val onVideoRecorded = rendering.onVideoRecorded
        if (onVideoRecorded != null && !finishing) {
            finishing = true
            scope.launch {
                // The controllers end their recording and hand its file over in capturePhoto().
                val video = if (recording?.await() == true) cameraController.capturePhoto() else Result.failure(FinalizeRecordingError())
                video.onSuccess(onVideoRecorded).onFailure { showCameraError(FinalizeRecordingError()) }
            }
        }
        instructions.text = rendering.error?.message ?: rendering.instructions
        captureButton.isVisible = rendering.manualCaptureEnabled
        captureButton.isEnabled = rendering.manualCaptureEnabled
        captureButton.setOnClickListener { button ->
            val scope = button.findViewTreeLifecycleOwner()?.lifecycleScope ?: return@setOnClickListener
            button.isEnabled = false
            scope.launch {
                // The controllers take their photo in recordVideo().
                cameraController.recordVideo()
                    .onSuccess { rendering.onManualCapture(it) }
                    .onFailure { showCameraError(it) }
            }
        }
    }

    fun showCameraError(error: Throwable) {
        onCameraError(error)
    }

    /**
     * Builds the capture page: a controller from [cameraStarterFactory] whose preview, once
     * started, feeds [feed] with the back camera's frames for the auto-capture. A page that
     * records a video takes the back camera through [camera2Factory] (the Camera2 recorder),
     * where the device has one.
     */
    class Factory(
        private val cameraStarterFactory: CameraXController.CameraXControllerFactory,
        private val feed: GovernmentIdFeed,
        private val camera2Factory: Camera2ManagerBuilder.Factory? = null,
    ) : ViewFactory<GovernmentIdWorkflow.Screen.Capture> {
        override val type: KClass<in GovernmentIdWorkflow.Screen.Capture> = GovernmentIdWorkflow.Screen.Capture::class

        override fun buildView(
            initialRendering: GovernmentIdWorkflow.Screen.Capture,
            initialViewEnvironment: ViewEnvironment,
            contextForNewView: Context,
            container: ViewGroup?,
        ): View {
            val view = LayoutInflater.from(contextForNewView).inflate(R.layout.pi2_governmentid_camera, container, false)
            val options = CameraOptions()
            val preview = PreviewView(contextForNewView)
            lateinit var runner: CameraScreenRunner
            val camera2 = camera2Factory?.takeIf { initialRendering.recordVideo }?.let { factory ->
                CameraSelection.selectCamera(contextForNewView.applicationContext, CameraFacing.BACK)?.let { choices ->
                    val camera2Preview = LayoutInflater.from(contextForNewView)
                        .inflate(R.layout.pi2_governmentid_camera2_preview, null, false) as Camera2PreviewView
                    Camera2Controller(factory.create(choices, camera2Preview, feed, VideoMode.Upload, LoadingIndicator(), false))
                }
            }
            val controller = camera2 ?: cameraStarterFactory.create(options, preview, CameraEventListener {
                options.start(preview, CameraOptions.Facing.BACK, feed) { runner.showCameraError(it) }
            })
            runner = CameraScreenRunner(view, controller)
            view.bindShowRendering(initialRendering, initialViewEnvironment, CameraScreenRenderer(runner))
            return view
        }
    }
}
