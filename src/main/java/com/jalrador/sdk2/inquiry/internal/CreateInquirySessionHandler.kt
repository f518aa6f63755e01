package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/** An opened session shows the spinner while the first step is fetched; a failure ends the inquiry. */
internal class CreateInquirySessionHandler(
    private val host: InquiryWorkflow,
    private val step: InquiryStep.CreateInquirySession,
) : (CreateInquirySessionWorker.Output) -> WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {
    override fun invoke(output: CreateInquirySessionWorker.Output) = host.action("createSession") {
        when (output) {
            is CreateInquirySessionWorker.Output.Success -> state = host.toLoadingSpinner(output.session)
            is CreateInquirySessionWorker.Output.Error -> setOutput(ErrorMapper.toOutcome(output.error, null))
        }
    }
}
