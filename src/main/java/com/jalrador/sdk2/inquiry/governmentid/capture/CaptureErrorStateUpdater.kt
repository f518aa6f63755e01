/*
 * Moves a loading state into a capture state that carries an error. When updater.b is a
 * GovernmentIdState.Loading, it builds a GovernmentIdState.Capture. Settings, setups and config
 * come from the Loading snapshot given at construction, while capture settings and index come from
 * the live Loading value. The new state starts Disconnected and holds a PostConnectionUpdate built
 * from the same sink and resolver.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.buttonStateFor
import com.jalrador.sdk2.inquiry.governmentid.currentState
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState
import com.jalrador.sdk2.inquiry.governmentid.video_capture.VideoCaptureModeResolver

internal class CaptureErrorStateUpdater(
    private val state: GovernmentIdState.Loading,
    private val event: GovernmentIdWorkflow.Props,
    private val error: Throwable,
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2,
    private val cameraSource: VideoCaptureModeResolver
) : (com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) -> Unit {
    /**
     * Nothing happens unless updater.b is a Loading state; inside the let, it is that live value,
     * while state is the constructor snapshot.
     */
    override fun invoke(updater: com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) {
        (updater.b as? GovernmentIdState.Loading)?.let {
            // The button state combines updater.a with the snapshot's capture mode.
            val buttonState = state.settings.let { settings ->
                buttonStateFor(
                    props = updater.a,
                    captureMode = settings.captureMode,
                )
            }
            // Computed from updater before updater.b is reassigned below; the result becomes
            // previousState of the new Capture.
            val nextState = currentState(updater, isRestored = false)
            val captureSource = event.captureSource.source
            // Stored in the new state as postConnectionUpdate; invoking it later reuses this same
            // sink and resolver.
            val postConnection = PostConnectionUpdate(sink, cameraSource)
            updater.b = nextState.let { current ->
                GovernmentIdState.Capture(
                    settings = state.settings,
                    captureSetups = state.captureSetups,
                    config = state.config,
                    buttonState = buttonState,
                    captureSettings = it.captureSettings,
                    index = it.index,
                    previousState = current,
                    cameraConnectionState = CameraConnectionState.Disconnected,
                    captureSource = captureSource,
                    error = error,
                    postConnectionUpdate = postConnection
                )
            }
        }
    }
}
