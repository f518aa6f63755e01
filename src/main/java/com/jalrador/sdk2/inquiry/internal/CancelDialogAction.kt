package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class CancelDialogAction(
    private val step: InquiryState.UiStepRunning
) : (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome>.Updater) = with(action) {
        setOutput(
            InquiryOutcome.Cancel(
                inquiryId = step.inquiryId,
                sessionToken = step.sessionToken,
                inquiryStyles = step.styles,
                title = step.cancelDialog?.title,
                prompt = step.cancelDialog?.prompt,
                btnResume = step.cancelDialog?.btnResume,
                btnSubmit = step.cancelDialog?.btnSubmit,
                false
            )
        )
    }
}
