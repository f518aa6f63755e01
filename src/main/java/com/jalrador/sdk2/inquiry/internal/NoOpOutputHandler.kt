/*
 * Serves as the update of a workflow action whose body is empty, so applying it changes neither
 * the state nor the output.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction

/**
 * An action update that does nothing.
 */
internal object NoOpOutputHandler : (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) -> Unit {

    override fun invoke(output: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>.Updater) {}
}
