package com.jalrador.sdk2.inquiry.governmentid.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import kotlinx.coroutines.delay

/**
 * Waits out the post-recording delay, then flags the capture as buffered.
 */
internal class RenderFinalizeVideoCaptureJob(
  private val state: GovernmentIdState.FinalizeLocalVideoCapture,
  private val sink: StatefulWorkflow<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext
) {
  suspend operator fun invoke() {
    // The delay is cancellable, so if this coroutine is cancelled first, nothing is sent.
    delay(state.minDurationMs)

    // Mark the current capturing state as buffered once the delay has passed
    sink.actionSink.send(
      action("") {
        val current = state
        // The state may have changed during the delay. Only a state that is still finalizing gets
        // the flag, and any other state is left alone.
        if (current is GovernmentIdState.FinalizeLocalVideoCapture) {
          state = current.copy(isDelayComplete = true)
        }
      }
    )
  }
}
