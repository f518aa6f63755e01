/*
 * Maps each document child output to an inquiry action, choosing the update block by output kind,
 * and only ErrorResult goes through DocumentErrorHandler, which also needs the workflow. Every
 * block captures the step as it was when mapping ran and writes a copy of that snapshot, not of
 * the updater's current state.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow

internal class DocumentResultMapper(
    val workflow: InquiryWorkflow,
    val state: InquiryStep.DocumentStepRunning
): (DocumentWorkflow.DocumentOutput)->WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome>{
    override fun invoke(result: DocumentWorkflow.DocumentOutput): WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome> = when (result) {
        DocumentWorkflow.DocumentOutput.Back -> workflow.action(
            "",
            DocumentStateSetter(state)
        )
        DocumentWorkflow.DocumentOutput.Continue -> workflow.action("", DocumentContinueStateSetter(state))
        is DocumentWorkflow.DocumentOutput.ErrorResult -> workflow.action(
            "",
            DocumentErrorHandler(
                workflow = workflow,
                result = result,
                state = state
            )
        )
        DocumentWorkflow.DocumentOutput.Next -> workflow.action("", DocumentStateReset(state))
    }
}
