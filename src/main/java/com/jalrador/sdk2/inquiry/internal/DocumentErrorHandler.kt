package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.document.DocumentWorkflow

class DocumentErrorHandler(
    val workflow: InquiryWorkflow,
    val result: DocumentWorkflow.DocumentOutput,
    val state: InquiryStep.DocumentStepRunning,
): (WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater) {
        result as DocumentWorkflow.DocumentOutput.ErrorResult
        if (workflow.isTerminalNetworkError(result.error)) {
            updater.state = workflow.toSessionState(state)
        } else {
            updater.setOutput(
                InquiryWorkflow.Output.ErrorResult(
                    debugMessage = "",
                    errorCode = ErrorMapper.toErrorCode(result.error),
                    error = result.error,
                    sessionToken = state.sessionToken,
                )
            )
        }
    }
}
