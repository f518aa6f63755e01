package com.jalrador.sdk2.inquiry.internal

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.jalrador.sdk2.inquiry.ui.UiWorkflow

internal class UiStateMapper(
    private val host: InquiryWorkflow,
    private val props: InquiryState.UiStepRunning
) : (UiWorkflow.Output) -> WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome> {

    override fun invoke(
        action: UiWorkflow.Output
    ): WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome> {
        return when {
            action == UiWorkflow.Output.CancelEvent -> g.e(host, CancelDialogAction(props))
            action is UiWorkflow.Output.NetworkErrorEvent -> g.e(host, ErrorStateAction(host, action, props))
            action is UiWorkflow.Output.DismissEvent -> g.e(host, ResetStateAction(props))
            action is UiWorkflow.Output.BackEvent -> g.e(host, ClearStateAction(props))
            action is UiWorkflow.Output.ShowFieldsEvent -> g.e(host, ShowFieldsAction(props))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
