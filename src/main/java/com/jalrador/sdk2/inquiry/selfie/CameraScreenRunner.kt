package com.jalrador.sdk2.inquiry.selfie

import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jalrador.sdk2.camera.CameraController
import com.jalrador.sdk2.camera.CameraState
import com.jalrador.sdk2.camera.FinalizeRecordingError
import com.jalrador.sdk2.camera.video.VideoMode
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.inquiry.selfie.databinding.SelfieBinding
import com.jalrador.sdk2.inquiry.selfie.view.LeftDrawableProvider
import com.jalrador.sdk2.inquiry.selfie.view.RightDrawableProvider
import com.squareup.workflow1.ui.ViewEnvironment
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Shows the selfie camera page: the camera's preview, the title, the hint and the countdown. Once
 * the rendering allows a manual capture, the button takes a photo with the camera and hands its
 * file to the rendering; camera failures go to the rendering's onError. A page with a video mode
 * records from when the camera is ready until the rendering asks for the video's file.
 */
internal class CameraScreenRunner(
    val binding: SelfieBinding,
    private val cameraStarter: CameraController,
    val cameraDirectionFeed: SelfieDirectionFeed,
) {
    val cameraController: CameraController get() = cameraStarter
    var onError: ((Throwable) -> Unit)? = null
    private var started = false
    private var recording: Deferred<Boolean>? = null
    private var finishing = false

    fun showRendering(rendering: SelfieWorkflow.Screen.CameraScreen, viewEnvironment: ViewEnvironment) {
        onError = rendering.onError
        if (!started) {
            started = true
            // The controllers start their camera in stop().
            cameraController.stop()
            binding.root.doOnAttach { view ->
                val scope = view.findViewTreeLifecycleOwner()?.lifecycleScope ?: return@doOnAttach
                scope.launch { RegisterCameraStateListener(this@CameraScreenRunner).run() }
                // A page with a video mode records once the camera is ready (Stopping, as the
                // controllers name it): they start recording in awaitTorch().
                if (rendering.videoMode != VideoMode.None) {
                    recording = scope.async {
                        cameraController.state.first { it == CameraState.Stopping }
                        cameraController.awaitTorch()
                    }
                }
            }
        }
        val onVideoRecorded = rendering.onVideoRecorded
        val scope = binding.root.findViewTreeLifecycleOwner()?.lifecycleScope
        if (onVideoRecorded != null && !finishing && scope != null) {
            finishing = true
            scope.launch {
                // The controllers end their recording and hand its file over in capturePhoto().
                val video = if (recording?.await() == true) cameraController.capturePhoto() else Result.failure(FinalizeRecordingError())
                video.onSuccess(onVideoRecorded).onFailure { onError?.invoke(FinalizeRecordingError()) }
            }
        }
        binding.title.text = rendering.title
        binding.hintMessage.text = rendering.hint
        // A side pose shows which way to look above its hint.
        val context = binding.root.context
        val lookTo = when (rendering.pose) {
            SelfieCapture.PoseType.Left -> LeftDrawableProvider(context)()
            SelfieCapture.PoseType.Right -> RightDrawableProvider(context)()
            SelfieCapture.PoseType.Center, null -> null
        }
        binding.hintMessage.setCompoundDrawablesWithIntrinsicBounds(null, lookTo, null, null)
        val countDown = rendering.countDown
        binding.countdown.isVisible = countDown != null && countDown > 0
        binding.countdown.text = countDown?.toString()
        binding.button.isVisible = rendering.manualCaptureEnabled
        binding.button.setOnClickListener { button ->
            val scope = button.findViewTreeLifecycleOwner()?.lifecycleScope ?: return@setOnClickListener
            button.isEnabled = false
            LaunchTakePhotoAction(scope, this, SelfieRecordScreen.TakePhoto.Capture(rendering.onPhotoCaptured, rendering.onError))()
        }
        binding.button.isEnabled = rendering.manualCaptureEnabled
    }
}
