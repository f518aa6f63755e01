/*
 * Suspending helper that enforces a minimum finalize duration: it waits the state's minDurationMs,
 * then sends MarkVideoCaptureFinalized to set isDelayComplete.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import kotlinx.coroutines.delay

internal suspend fun finalizeVideoCapture(
    state: SelfieState.FinalizeLocalVideoCapture,
    sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
) {
    // Wait before marking the delay as complete.
    delay(state.minDurationMs)
    // A zero or negative minDurationMs makes delay return at once, so the flag is set right away.
    sink.actionSink.send(action("", MarkVideoCaptureFinalized))
}
