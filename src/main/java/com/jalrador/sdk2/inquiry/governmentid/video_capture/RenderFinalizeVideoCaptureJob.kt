package com.jalrador.sdk2.inquiry.governmentid.video_capture

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdWorkflowProps
import kotlinx.coroutines.delay

/**
 * Waits out the post-recording delay, then flags the capture as buffered.
 */
internal class RenderFinalizeVideoCaptureJob(
  private val state: GovernmentIdState.Capturing,
  private val sink: StatefulWorkflow<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput, Any>.RenderContext
) {
  suspend operator fun invoke() {
    // The delay is cancellable, so if this coroutine is cancelled first, nothing is sent.
    delay(state.delayMs)

    // Mark the current capturing state as buffered once the delay has passed
    sink.actionSink.send(
      g.f { updater: WorkflowAction<GovernmentIdWorkflowProps, GovernmentIdState, GovernmentIdWorkflowOutput>.Updater ->
        val current = updater.state
        // The state may have changed during the delay. Only a state that is still Capturing gets
        // the flag, and any other state is left alone.
        if (current is GovernmentIdState.Capturing) {
          updater.state = current.copy(isPostRecordingBuffered = true)
        }
      }
    )
  }
}
