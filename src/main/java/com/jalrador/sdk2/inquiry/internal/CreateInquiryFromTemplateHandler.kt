/*
 * Turns the one result of the template-creation worker into the inquiry's next move. On success
 * the state becomes the session-creation step for the new inquiry id, so the session worker runs
 * next. On error the inquiry ends with an error outcome.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/** A created inquiry goes on to open its session; a failure ends the inquiry with the error. */
internal class CreateInquiryFromTemplateHandler(
    private val host: InquiryWorkflow,
    private val step: InquiryStep.CreateInquiryFromTemplate,
) : (CreateInquiryFromTemplateWorker.Output) -> WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome> {
    override fun invoke(output: CreateInquiryFromTemplateWorker.Output) = host.action("createInquiry") {
        // No session exists yet at this point, so ErrorMapper gets a null session token.
        when (output) {
            is CreateInquiryFromTemplateWorker.Output.Success -> state = InquiryStep.CreateInquirySession(output.inquiryId)
            is CreateInquiryFromTemplateWorker.Output.Error -> setOutput(ErrorMapper.toOutcome(output.error, null))
        }
    }
}
