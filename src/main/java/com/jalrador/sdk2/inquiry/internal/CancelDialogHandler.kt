package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction

class CancelDialogHandler(val state: InquiryStep.GovernmentIdStepRunning): (WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater) {
        val cancelDialog = state.cancelDialog
        updater.setOutput(
            InquiryWorkflow.Output.Cancel(
                inquiryId = state.inquiryId,
                sessionToken = state.sessionToken,
                inquiryStepStyle = state.styles,
                cancelDialogTitle = cancelDialog?.title,
                cancelDialogBody = cancelDialog?.prompt,
                cancelDialogConfirm = cancelDialog?.btnResume,
                cancelDialogCancel = cancelDialog?.btnSubmit,
                false,
            )
        )
    }
}
