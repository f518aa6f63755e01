/*
 * Starts the front camera once a camera event says it is done, using the selfie preview view as
 * the target and the direction feed as listener.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.camera.CameraEventListener
import com.jalrador.sdk2.camera.CameraOptions
import com.jalrador.sdk2.camera.SelfieDirectionFeed
import com.jalrador.sdk2.inquiry.selfie.databinding.SelfieBinding

internal class CameraStarter(
    private val binding: SelfieBinding,
    private val cameraController: CameraOptions,
    private val cameraListener: SelfieDirectionFeed,
    private val screen: SelfieWorkflow.Screen.CameraScreen,
) : CameraEventListener {

    override fun onDone() {
        // Start errors go to the screen's onError, so the rendering decides what the user sees.
        cameraController.start(
            previewTarget = binding.previewViewSelfieCamera,
            desiredFacing = CameraOptions.Facing.FRONT,
            cameraListener = cameraListener,
            onError = { screen.onError(it) }
        )
    }
}
