/*
 * Copies the captured document step with its transition status set to the shared TransitioningBack
 * instance, keeping every other field; DocumentResultMapper uses it for the Back output.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction

internal class DocumentStateSetter(val state: InquiryStep.DocumentStepRunning): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) {
        updater.state = state.copy(transitionStatus = InquiryState.TransitioningBack.INSTANCE)
    }
}
