/*
 * Ends the inquiry with a Complete outcome built from the running UI step's inquiry id, status,
 * session token and fields.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class ShowFieldsAction(
    private val step: InquiryStep.UiStepRunning
): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // The step's inquiryStatus must be set; a null one makes the non-null assertion throw
        // NullPointerException.
        setOutput(
            InquiryOutcome.Complete(
                inquiryId = step.inquiryId,
                inquiryStatus = step.inquiryStatus!!,
                sessionToken = step.sessionToken,
                fields = step.fields
            )
        )
    }
}
