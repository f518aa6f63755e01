/*
 * Builds a callback that sends the workflow an action wrapping ResetCameraStateUpdate, which
 * returns the state to waiting for the camera feed with countdown and processing off.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

@Suppress("FunctionName")
internal fun SendResetEvent(
    sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    workflow: SelfieWorkflow
): () -> Unit = {
    sink.actionSink.send(
        workflow.action("", ResetCameraStateUpdate
        )
    )
}
