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
import com.jalrador.sdk2.camera.CameraXController
import com.jalrador.sdk2.camera.GovernmentIdFeed
import com.miroro.sparkdriver.R
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewFactory
import com.squareup.workflow1.ui.bindShowRendering
import kotlin.reflect.KClass
import kotlinx.coroutines.launch

/**
 * Shows the capture page of one ID side: the camera's preview under the side's instructions and,
 * once the rendering allows it, the capture button, which takes a photo with the camera and hands
 * its file to the rendering. Camera failures go to the rendering.
 */
internal class CameraScreenRunner(
    private val view: View,
    val cameraController: CameraController,
) {
    private val instructions: TextView = view.findViewById(R.id.capture_instructions)
    private val captureButton: Button = view.findViewById(R.id.capture_button)
    private var started = false
    private var onCameraError: (Throwable) -> Unit = {}

    init {
        view.findViewById<FrameLayout>(R.id.preview_container).addView(cameraController.view)
    }

    fun render(rendering: GovernmentIdWorkflow.Screen.Capture, viewEnvironment: ViewEnvironment) {
        onCameraError = rendering.onCameraError
        if (!started) {
            started = true
            // The controllers start their camera in stop().
            cameraController.stop()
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
     * started, feeds [feed] with the back camera's frames for the auto-capture.
     */
    class Factory(
        private val cameraStarterFactory: CameraXController.CameraXControllerFactory,
        private val feed: GovernmentIdFeed,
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
            val controller = cameraStarterFactory.create(options, preview, CameraEventListener {
                options.start(preview, CameraOptions.Facing.BACK, feed) { runner.showCameraError(it) }
            })
            runner = CameraScreenRunner(view, controller)
            view.bindShowRendering(initialRendering, initialViewEnvironment, CameraScreenRenderer(runner))
            return view
        }
    }
}
