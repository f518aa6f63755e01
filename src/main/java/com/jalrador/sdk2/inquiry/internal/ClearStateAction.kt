package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class ClearStateAction(
    private val step: InquiryState.UiStepRunning
): (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome>.Updater) = with(action) {
        state = step.copyWithTransitionStatus(TransitionStatus.TransitioningBack)
    }
}
