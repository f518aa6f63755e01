/*
 * Handles a network error reported by the UI workflow. An invalid-transition error returns the
 * step to the host's session state, and any other error ends the inquiry with an Error outcome.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.jalrador.sdk2.inquiry.ui.UiWorkflow

internal class ErrorStateAction(
    private val host: InquiryWorkflow,
    private val errorState: UiWorkflow.Output,
    private val step: InquiryStep.UiStepRunning
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // The output must be a NetworkErrorEvent, or the cast throws.
        val networkError = errorState as UiWorkflow.Output.NetworkErrorEvent
        if (host.isInvalidTransitionError(networkError.errorInfo)) {
            state = host.toSessionState(step)
        } else {
            // A null message is replaced by a fixed text, the error code comes from ErrorMapper
            // and the session token from the captured step.
            setOutput(
                InquiryOutcome.Error(
                    debugMessage = networkError.message ?: "There was a problem reaching the server.",
                    errorCode = ErrorMapper.toErrorCode(networkError.errorInfo),
                    cause = networkError.errorInfo,
                    sessionToken = step.sessionToken
                )
            )
        }
    }
}
