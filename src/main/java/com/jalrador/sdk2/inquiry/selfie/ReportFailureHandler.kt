package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Forwards every Throwable, unfiltered, to handleFailure together with the sink stored at
 * construction.
 */
class ReportFailureHandler(
    private val sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    private val workflow: SelfieWorkflow
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        workflow.handleFailure(sink, error)
    }

}
