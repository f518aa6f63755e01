/*
 * Watches the camera controller's state flow until the camera closes. It turns two states into
 * errors on the runner's optional onError callback.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.camera.CameraState
import com.jalrador.sdk2.camera.RecordingInterrupted
import com.jalrador.sdk2.camera.UnsupportedDevice
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transformWhile

/**
 * run suspends until a Closed state arrives, so it has to be called from a coroutine that can wait
 * that long.
 */
internal class RegisterCameraStateListener(
    private val runner: CameraScreenRunner,
) {

    class CameraStateCollector(
        private val runner: CameraScreenRunner,
    ) : FlowCollector<CameraState> {
        override suspend fun emit(value: CameraState) {
            val cameraState = value
            // An Idle state is reported as UnsupportedDevice. If onError is null, nothing is
            // reported.
            if (cameraState == CameraState.Idle) {
                runner.onError?.invoke(UnsupportedDevice())
            } else if (cameraState is CameraState.Closed && cameraState.wasRecordingInterrupted) {
                runner.onError?.invoke(RecordingInterrupted())
            }
        }
    }

    suspend fun run() {
        runner.cameraController.state
            // Passes camera states on up to and including the closed state.
            .transformWhile { state ->
                emit(state)
                // Returning false after emitting Closed ends the flow. With states Idle then
                // Closed, the collector sees both, and then run returns.
                state !is CameraState.Closed
            }
            .collect(CameraStateCollector(runner))
    }
}
