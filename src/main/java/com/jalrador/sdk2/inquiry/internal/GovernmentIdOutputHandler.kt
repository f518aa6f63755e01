package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Maps the government id step's outputs: finished (the captures are uploaded) asks for the next
 * step, back goes to the previous one, cancel asks with the step's cancel dialog, and an error
 * ends the inquiry.
 */
internal class GovernmentIdOutputHandler(
    private val workflow: InquiryWorkflow,
    private val state: InquiryStep.GovernmentIdStepRunning,
) : (GovernmentIdWorkflow.Output) -> WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome> {
    override fun invoke(output: GovernmentIdWorkflow.Output) = when (output) {
        GovernmentIdWorkflow.Output.Finished -> workflow.action("", GovernmentIdStateReset(state))
        GovernmentIdWorkflow.Output.Back -> workflow.action("") { this.state = this@GovernmentIdOutputHandler.state.copy(transitionStatus = InquiryState.TransitioningBack.INSTANCE) }
        GovernmentIdWorkflow.Output.Cancel -> workflow.action("", CancelDialogHandler(state))
        is GovernmentIdWorkflow.Output.ErrorResult -> workflow.action("", GovernmentIdErrorHandler(workflow, output, state))
    }
}
