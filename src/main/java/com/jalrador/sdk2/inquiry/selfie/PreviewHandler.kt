/*
 * Maps a Unit signal to an action that runs PreviewStateReducer against the
 * StartCaptureFaceDetected snapshot held here.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCaptureFaceDetected
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class PreviewHandler(
    private val workflow: SelfieWorkflow,
    private val state: StartCaptureFaceDetected,
) : (Unit) -> WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent> {
    override fun invoke(value: Unit): WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent> {
        // The Unit value carries no data. Only the held state feeds the reducer, and a new reducer
        // is built for each signal.
        val reducer = PreviewStateReducer(state)
        return workflow.action("", reducer)
    }

}
