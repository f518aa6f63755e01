/*
 * Acts as an error callback that passes any Throwable it receives straight to the workflow's
 * handleFailure, along with the captured render context.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow

internal class HandleSelfieErrorAction(
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        workflow.handleFailure(renderContext, throwable)
    }
}
