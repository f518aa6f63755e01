/*
 * Copies the captured government ID step with its transition status set to
 * CheckingForNextState(0), keeping every other field, so it mirrors DocumentStateReset for that
 * step type.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class GovernmentIdStateReset(val state: InquiryStep.GovernmentIdStepRunning): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) {
        updater.state = state.copy(transitionStatus = InquiryState.CheckingForNextState(0))
    }
}
