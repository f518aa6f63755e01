package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class DismissLoadingAction(
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    /**
     * Same call as LoadingDismissAction; the indicator is read at invoke time and may be null.
     */
    override fun invoke() {
        bindLoadingState(sink, workflow.loadingIndicator)
    }
}
