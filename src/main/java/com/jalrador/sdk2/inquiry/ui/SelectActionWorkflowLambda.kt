/*
 * Receives the outcome of VerifyReusablePersonaWorker and hands g.e the workflow plus an action
 * body. That body is VerificationCompletedLambda on completion, or VerificationFailedLambda, given
 * the error result, workflow and form state, on an error.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction

/** Maps the verification result to the matching workflow action. */
class SelectActionWorkflowLambda(
    val workflow: InquiryWorkflow,
    val formState: UiState.Displaying,
) : (VerifyReusablePersonaWorker.VerifyResult) -> WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> {

    override fun invoke(
        workflowResult: VerifyReusablePersonaWorker.VerifyResult,
    ): WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> =

        when (workflowResult) {
            // The when has no else branch, so a new VerifyResult subtype fails to compile until it
            // gets a branch here.
            VerifyReusablePersonaWorker.VerifyResult.CompleteResult ->
                g.e(workflow, VerificationCompletedLambda)
            is VerifyReusablePersonaWorker.VerifyResult.ErrorResult ->
                g.e(workflow, VerificationFailedLambda(workflowResult, workflow, formState))
        }
}
