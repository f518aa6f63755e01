/*
 * Maps each output of the UI workflow for a running UI step to a host action. Cancel, network
 * error, dismiss, back and show-fields each go to their own Updater function, all built around the
 * same captured step.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.jalrador.sdk2.inquiry.ui.UiWorkflow

internal class UiStateMapper(
    private val host: InquiryWorkflow,
    private val props: InquiryStep.UiStepRunning
) : (UiWorkflow.Output) -> WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {

    override fun invoke(
        action: UiWorkflow.Output
    ): WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {
        return when {
            // CancelEvent is matched by equality and the other outputs by type; any unlisted
            // output throws NoWhenBranchMatchedException.
            action == UiWorkflow.Output.CancelEvent -> host.action("", CancelDialogAction(props))
            action is UiWorkflow.Output.NetworkErrorEvent -> host.action("", ErrorStateAction(host, action, props))
            action is UiWorkflow.Output.DismissEvent -> host.action("", ResetStateAction(props))
            action is UiWorkflow.Output.BackEvent -> host.action("", ClearStateAction(props))
            action is UiWorkflow.Output.ShowFieldsEvent -> host.action("", ShowFieldsAction(props))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
