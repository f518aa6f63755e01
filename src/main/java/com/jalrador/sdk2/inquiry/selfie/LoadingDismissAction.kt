package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class LoadingDismissAction(
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    /**
     * The indicator is read when invoked, not at construction, and may be null.
     */
    override fun invoke() {
        bindLoadingState(sink, workflow.loadingIndicator)
    }

}
