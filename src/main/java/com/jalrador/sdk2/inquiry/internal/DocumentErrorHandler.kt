/*
 * Handles a document step error in one of two ways: an invalid-transition error replaces the state
 * with what toSessionState gives for the step, and any other error ends the inquiry with an Error
 * outcome.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow

internal class DocumentErrorHandler(
    val workflow: InquiryWorkflow,
    val result: DocumentWorkflow.DocumentOutput,
    val state: InquiryStep.DocumentStepRunning,
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) {
        // Smart-casts result, and any other output type throws ClassCastException, so only the
        // ErrorResult branch of DocumentResultMapper may build this handler.
        result as DocumentWorkflow.DocumentOutput.ErrorResult
        if (workflow.isInvalidTransitionError(result.error)) {
            updater.state = workflow.toSessionState(state)
        } else {
            updater.setOutput(
                InquiryWorkflow.InquiryOutcome.Error(
                    debugMessage = "",
                    errorCode = ErrorMapper.toErrorCode(result.error),
                    cause = result.error,
                    sessionToken = state.sessionToken,
                )
            )
        }
    }
}
