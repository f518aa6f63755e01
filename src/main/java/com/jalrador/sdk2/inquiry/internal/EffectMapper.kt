/*
 * Maps each InquiryHandler event to a workflow action on the host. SetValue, ShowError,
 * ShowFieldsFromState and ClearValue each get their own Updater function, and ShowError also
 * receives the message string given at construction.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class EffectMapper(
    private val host: InquiryWorkflow,
    private val message: String,
) : (InquiryHandler.Event) -> WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {

    override fun invoke(
        action: InquiryHandler.Event
    ): WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {
        // Any other event type reaches the else branch and throws NoWhenBranchMatchedException.
        return when {
            action is InquiryHandler.Event.SetValue -> host.action("", SetValueAction(action))
            action is InquiryHandler.Event.ShowError -> host.action("", ShowErrorAction(action, message))
            action is InquiryHandler.Event.ShowFieldsFromState -> host.action("", ShowFieldsFromStateAction(action))
            action is InquiryHandler.Event.ClearValue -> host.action("", ClearValueAction(action))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
