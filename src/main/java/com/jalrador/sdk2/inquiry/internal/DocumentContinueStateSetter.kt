package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/** The document step asked to leave the inquiry: it asks to cancel, with the step's cancel dialog. */
internal class DocumentContinueStateSetter(val state: InquiryStep.DocumentStepRunning): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) {
        updater.setOutput(state.cancelOutcome(force = false))
    }
}
