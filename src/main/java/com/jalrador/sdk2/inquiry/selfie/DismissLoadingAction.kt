/*
 * Callback that binds the workflow's loading indicator to the render context when it is invoked.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class DismissLoadingAction(
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        // loadingIndicator is read on each call, not at construction, so the indicator the
        // workflow holds at that moment is used.
        sink.bindLoadingState(workflow.loadingIndicator)
    }
}
