/*
 * Turns each SelfieAnalyzeResult into a workflow action. The handler holds the workflow, the
 * Capture state at build time, the props and the render context, and it leaves the state change to
 * a CaptureEventReducer.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.selfie.SelfieAnalyzeWorker.SelfieAnalyzeResult
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class CaptureEventHandler(
    private val workflow: SelfieWorkflow,
    private val renderState: Capture,
    private val props: SelfieRenderProps,
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext
) : (SelfieAnalyzeResult) -> WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent> {
    override fun invoke(result: SelfieAnalyzeResult): WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent> {
        // Builds a new reducer for each result, so every action carries its own result while
        // sharing the same renderState snapshot. The action's name is empty.
        return workflow.action("", CaptureEventReducer(
            result,
            workflow,
            renderState,
            props,
            sink
        ))
    }

}
