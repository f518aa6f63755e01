/*
 * Builds a callback that, each time it runs, binds the workflow's loading indicator to the render
 * context through bindLoadingState.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

@Suppress("FunctionName")
internal fun ShowLoadingIndicator(
    sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    workflow: SelfieWorkflow,
): () -> Unit = {
    sink.bindLoadingState(workflow.loadingIndicator)
}
