/*
 * Callback that passes any throwable it receives to the workflow's failure handling along with the
 * render context.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class ReportFailureHandler(
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // The error is forwarded unchanged; deciding what to do with it is left entirely to
        // handleFailure.
        workflow.handleFailure(sink, error)
    }

}
