/*
 * Replaces the whole workflow state with the step carried by a SetValue event.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class SetValueAction(
    private val action: InquiryHandler.Event
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // Any event other than SetValue makes this cast throw ClassCastException.
        state = (this@SetValueAction.action as InquiryHandler.Event.SetValue).value
    }
}
