package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class RetryAction(
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    private val workflow: SelfieWorkflow
) : () -> Unit {
    /**
     * Retry sends the same Next event as CancelAction and CloseAction.
     */
    override fun invoke() {
        workflow.sendEvent(sink, SelfieEvent.Next)
    }
}
