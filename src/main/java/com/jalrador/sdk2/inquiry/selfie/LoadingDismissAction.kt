/*
 * Callback that binds the workflow's loading indicator to the render context each time it is
 * invoked.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class LoadingDismissAction(
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        // loadingIndicator is read at call time, so whatever indicator the workflow holds at that
        // moment is bound.
        sink.bindLoadingState(workflow.loadingIndicator)
    }

}
