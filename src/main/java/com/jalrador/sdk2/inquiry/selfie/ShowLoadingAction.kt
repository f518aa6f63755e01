/*
 * Acts as a no-argument callback that binds the workflow's shared loading indicator to the
 * captured render context.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow

internal class ShowLoadingAction(
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    override fun invoke() {
        // The indicator comes from the workflow, so it is the same one CameraResetAction later
        // hides.
        renderContext.bindLoadingState(workflow.loadingIndicator)
    }
}
