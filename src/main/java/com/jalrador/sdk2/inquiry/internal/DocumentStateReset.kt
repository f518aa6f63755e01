package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction

class DocumentStateReset(val state: InquiryStep.DocumentStepRunning): (WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater) {
        updater.state = state.copyWithTransitionStatus(InquiryState.CheckingForNextState(0))
    }
}
