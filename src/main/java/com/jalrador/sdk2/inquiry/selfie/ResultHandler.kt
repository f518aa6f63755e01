/*
 * Maps each face-detect result to a workflow action that applies ResultStateReducer against the
 * StartCaptureFaceDetected snapshot held here.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCaptureFaceDetected
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class ResultHandler(
    private val workflow: SelfieWorkflow,
    private val state: StartCaptureFaceDetected
) : (result: SelfieDetectWorker.DetectResult) -> WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent> {
    override fun invoke(result: SelfieDetectWorker.DetectResult): WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent> {
        // A new reducer is built for each result, pairing that result with the same held snapshot.
        // The action's name is empty.
        val reducer = ResultStateReducer(result, state)
        return workflow.action("", reducer)
    }
}
