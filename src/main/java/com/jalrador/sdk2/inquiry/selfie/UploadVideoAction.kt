/*
 * Callback object that, when invoked, sends the workflow an action moving to an upload-video
 * state. The selfies, session ID, camera properties and start timestamp are taken from the
 * UploadSelfie state given at construction, not from the state current when the action runs.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

internal class UploadVideoAction(
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val props: SelfieState.UploadSelfie,
) : () -> Unit {

    override fun invoke() {
        sink.actionSink.send(
            workflow.action {
                val updater = this
                // Inside the action lambda this is the updater, so the class's props need
                // this@UploadVideoAction; the display state comes from selectDisplayState with
                // false.
                updater.state = SelfieState.UploadVideo(
                    selfies = this@UploadVideoAction.props.selfies,
                    sessionId = this@UploadVideoAction.props.sessionId,
                    cameraProperties = this@UploadVideoAction.props.cameraProperties,
                    startSelfieTimestamp = this@UploadVideoAction.props.startSelfieTimestamp,
                    displayState = updater.selectDisplayState(false)
                )
            }
        )
    }
}
