package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

/**
 * Maps the selfie step's events: back goes to the previous step, next (cancel or close) asks to
 * cancel, done (the selfies are submitted) asks for the next step, and an error ends the inquiry.
 */
internal class SelfieStateHandler(
    private val host: InquiryWorkflow,
    private val step: InquiryStep.SelfieStepRunning
) : (SelfieEvent) -> WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {
    override fun invoke(
        action: SelfieEvent
    ): WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {
        return when (action) {
            SelfieEvent.SelfieEventBack -> host.action("") { state = step.copy(transitionStatus = InquiryState.TransitioningBack.INSTANCE) }
            SelfieEvent.SelfieEventNext -> host.action("") { setOutput(step.cancelOutcome(force = false)) }
            SelfieEvent.SelfieEventDone -> host.action("") { state = step.withTransitionStatus(InquiryState.CheckingForNextState()) }
            is SelfieEvent.SelfieEventError -> host.action("") { setOutput(ErrorMapper.toOutcome(action.errorInfo, step.sessionToken)) }
        }
    }
}
