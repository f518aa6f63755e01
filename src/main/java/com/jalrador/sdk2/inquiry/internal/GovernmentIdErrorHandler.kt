/*
 * Handles a government ID step error the same way as the document handler: an invalid-transition
 * error replaces the state with toSessionState of the step, and any other error ends the inquiry
 * with an Error outcome whose debug message and code both come from ErrorMapper.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class GovernmentIdErrorHandler(
    val workflow: InquiryWorkflow,
    val result: GovernmentIdWorkflow.Output,
    val state: InquiryStep.GovernmentIdStepRunning
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) {
        // Throws ClassCastException for any output that is not an error.
        result as GovernmentIdWorkflow.Output.ErrorResult
        if (workflow.isInvalidTransitionError(result.error)) {
            updater.state = workflow.toSessionState(state)
        } else {
            updater.setOutput(
                InquiryWorkflow.InquiryOutcome.Error(
                    debugMessage = ErrorMapper.toDebugMessage(result.error),
                    errorCode = ErrorMapper.toErrorCode(result.error),
                    cause = result.error,
                    sessionToken = state.sessionToken
                )
            )
        }
    }
}
