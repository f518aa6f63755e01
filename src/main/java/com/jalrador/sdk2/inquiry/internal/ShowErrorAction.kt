/*
 * Ends the inquiry with an Error outcome for a ShowError event, mapping the event's error to an
 * error code and keeping it as the cause.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class ShowErrorAction(
    private val action: InquiryHandler.Event,
    private val message: String
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        val event = this@ShowErrorAction.action as InquiryHandler.Event.ShowError
        // The session token is the message string passed at construction.
        setOutput(
            InquiryOutcome.Error(
                debugMessage = "",
                errorCode = ErrorMapper.toErrorCode(event.error),
                cause = event.error,
                sessionToken = message
            )
        )
    }
}
