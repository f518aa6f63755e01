/*
 * Handles a ClearValue event by keeping the current state and setting its transition status to a
 * CheckingForNextState built from the event's value.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class ClearValueAction(
    private val action: InquiryHandler.Event
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // The event must be a ClearValue; any other type makes the cast throw ClassCastException.
        state = state.withTransitionStatus(
            InquiryState.CheckingForNextState((this@ClearValueAction.action as InquiryHandler.Event.ClearValue).value)
        )
    }
}
