/*
 * Receives the recorded video file and stores it in the selfie state through a workflow action,
 * also setting isFinalizeComplete, the flag ScheduleVideoStateTransition waits for before moving
 * on to upload.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import java.io.File

internal class FileCapturedHandler(
    private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
) : (File) -> Unit {
    override fun invoke(capturedVideoFile: File) {
        val captures = ArrayList<SelfieCapture>()
        captures.add(SelfieCapture.CapturedFile(capturedVideoFile.absolutePath))
        sink.actionSink.send(
            action {
                val updater = this
                // The state is checked when the action is applied, not when the file arrives; in
                // any other state the file is dropped.
                val finalizeState = updater.state as? SelfieState.FinalizeLocalVideoCapture
                if (finalizeState != null) {
                    // The file is appended to the existing selfies, so two earlier captures become
                    // three, with this file's absolute path last.
                    updater.state = finalizeState.copy(
                        selfies = updater.state.selfies + captures,
                        isFinalizeComplete = true,
                    )
                }
            }
        )
    }
}
