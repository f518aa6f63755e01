package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class LoadingDismissHandler(
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    /**
     * Another wrapper around bindLoadingState; the indicator is read on each call and may be null.
     */
    override fun invoke() {
        bindLoadingState(sink, workflow.loadingIndicator)
    }

}
