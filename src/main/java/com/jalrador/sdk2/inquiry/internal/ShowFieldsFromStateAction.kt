/*
 * Ends the inquiry with a Complete outcome built from the step carried by a ShowFieldsFromState
 * event, rather than from a captured step.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class ShowFieldsFromStateAction(
    private val action: InquiryHandler.Event
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // Other event types make the cast throw, and a null inquiryStatus on the carried step
        // makes the non-null assertion below throw.
        val event = this@ShowFieldsFromStateAction.action as InquiryHandler.Event.ShowFieldsFromState
        setOutput(
            InquiryOutcome.Complete(
                inquiryId = event.step.inquiryId,
                sessionToken = event.step.sessionToken,
                inquiryStatus = event.step.inquiryStatus!!,
                fields = event.step.fields
            )
        )
    }
}
