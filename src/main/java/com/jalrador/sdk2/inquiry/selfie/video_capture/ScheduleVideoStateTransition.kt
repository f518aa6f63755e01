/*
 * Callback that moves the selfie workflow from finalizing a local video to uploading it. It holds
 * the FinalizeLocalVideoCapture state seen when it was built. When invoked, it sends an action
 * that checks the live state instead and switches only once FileCapturedHandler has set
 * isFinalizeComplete.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.selfie.selectDisplayState

internal class ScheduleVideoStateTransition(
    private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val state: SelfieState.FinalizeLocalVideoCapture,
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(
            action {
                val updater = this
                val finalizeState = updater.state as? SelfieState.FinalizeLocalVideoCapture
                if (finalizeState != null && finalizeState.isFinalizeComplete) {
                    // Selfies come from the live state, so the appended video file is included,
                    // while the camera properties and start timestamp come from the stored
                    // snapshot.
                    val selfies = updater.state.selfies
                    val cameraProperties = this@ScheduleVideoStateTransition.state.cameraProperties
                    val displayState = selectDisplayState(updater, false)
                    val startSelfieTimestamp = this@ScheduleVideoStateTransition.state.startSelfieTimestamp
                    updater.state = SelfieState.UploadVideo(
                        selfies,
                        null,
                        cameraProperties,
                        startSelfieTimestamp,
                        displayState,
                    )
                }
            }
        )
    }
}
