/*
 * Ends a running government ID step with a Cancel outcome built from the step's own ids and
 * styles, and as a function over the updater it can serve as an action's update block.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class CancelDialogHandler(val state: InquiryStep.GovernmentIdStepRunning): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) {
        // A missing dialog is allowed: the null-aware reads then leave all four texts null while
        // the ids still carry over.
        val cancelDialog = state.cancelDialog
        updater.setOutput(
            InquiryWorkflow.InquiryOutcome.Cancel(
                inquiryId = state.inquiryId,
                sessionToken = state.sessionToken,
                styles = state.styles,
                title = cancelDialog?.title,
                message = cancelDialog?.prompt,
                resumeButtonText = cancelDialog?.btnResume,
                cancelButtonText = cancelDialog?.btnSubmit,
                force = false,
            )
        )
    }
}
