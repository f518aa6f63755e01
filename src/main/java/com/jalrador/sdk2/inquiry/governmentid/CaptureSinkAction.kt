/*
 * Builds a callback that, when invoked, sends an action through the render context's sink to move
 * a PreCapture state into CameraCapture. The new state mixes the state captured at construction
 * with the state current when the action runs.
 */
package com.jalrador.sdk2.inquiry.governmentid

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import com.jalrador.sdk2.inquiry.governmentid.video_capture.CameraConnectionState

class CaptureSinkAction(
    val context: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    val state: GovernmentIdState,
    val props: GovernmentIdWorkflowProps,
    val workflow: GovernmentIdWorkflow
) : () -> Unit {

    override operator fun invoke() {
        val sink = context.actionSink
        // Moves from the pre-capture state into camera capture, starting with a disconnected camera.
        sink.send(g.e(workflow) { updater: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater ->
            val current = updater.state as? GovernmentIdState.PreCapture
            // The update applies only if the state is still PreCapture when the action runs;
            // otherwise the state is left unchanged.
            if (current != null) {
                // The constructor's state must also be PreCapture, or this cast throws.
                val captured = state as GovernmentIdState.PreCapture
                // Current part, captured images and ID config come from the constructor's state,
                // while parts and partIndex come from the live state.
                updater.state = GovernmentIdState.CameraCapture(
                    captured.currentPart,
                    state.capturedImages(),
                    captured.idConfig,
                    CaptureUtils.overlayFor(props, captured.currentPart.side),
                    current.parts,
                    current.partIndex,
                    CaptureUtils.stateForBack(updater, true),
                    CameraConnectionState.Disconnected,
                    props.strings.captureTitle,
                    onCameraError = ConnectionStatusAction(context, workflow)
                )
            }
        })
    }
}
