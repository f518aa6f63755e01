/*
 * Turns a cancel request from a running UI step into a Cancel outcome for the parent. The outcome
 * carries the step's inquiry id, session token and styles, plus the texts of its cancel dialog.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class CancelDialogAction(
    private val step: InquiryStep.UiStepRunning
) : (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {

    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // With no cancel dialog on the step, all four texts are null, and force stays false.
        setOutput(
            InquiryOutcome.Cancel(
                inquiryId = step.inquiryId,
                sessionToken = step.sessionToken,
                styles = step.styles,
                title = step.cancelDialog?.title,
                message = step.cancelDialog?.prompt,
                resumeButtonText = step.cancelDialog?.btnResume,
                cancelButtonText = step.cancelDialog?.btnSubmit,
                force = false
            )
        )
    }
}
