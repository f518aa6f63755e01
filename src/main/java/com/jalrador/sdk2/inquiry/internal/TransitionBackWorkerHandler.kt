package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * The previous step slides back in. When the server refuses to go back (an invalid transition)
 * the step stays; any other error ends the inquiry.
 */
internal class TransitionBackWorkerHandler(
    private val host: InquiryWorkflow,
    private val step: InquiryStep,
    private val inquiryId: String,
) : (InquiryHandler.Event) -> WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {
    override fun invoke(event: InquiryHandler.Event) = host.action("transitionBack") {
        when (event) {
            is InquiryHandler.Event.SetValue -> EnterStateUpdate(event.value, true)(this)
            is InquiryHandler.Event.ShowError ->
                if (host.isInvalidTransitionError(event.error)) {
                    state = step.withTransitionStatus(null)
                } else {
                    setOutput(ErrorMapper.toOutcome(event.error, step.stepTitle))
                }
            is InquiryHandler.Event.ShowFieldsFromState -> ShowFieldsFromStateAction(event)(this)
            is InquiryHandler.Event.ClearValue -> ClearValueAction(event)(this)
        }
    }
}
