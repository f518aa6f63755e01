/*
 * Reacts to a failed load from InquiryStateWorker. A terminal network error on a step that
 * supplies styles falls back to the host's session state, and any other failure ends the inquiry
 * with an ErrorResult.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class ErrorOrStateAction(
    private val host: InquiryWorkflow,
    private val action: InquiryStateWorker.Output,
    private val step: InquiryStep,
    private val message: String
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // The worker output must be Failed; any other output makes the cast throw.
        val failed = this@ErrorOrStateAction.action as InquiryStateWorker.Output.Failed
        if (host.isTerminalNetworkError(failed.error) &&
            step is StepStyleSource) {
            state = host.toSessionState(step)
        } else {
            // The result's sessionToken is taken from the message string passed at construction.
            setOutput(
                InquiryOutcome.ErrorResult(
                    message = "",
                    collectedData = ErrorDataMapper.toCollectedData(failed.error),
                    internalError = failed.error,
                    sessionToken = message
                )
            )
        }
    }
}
