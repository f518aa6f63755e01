package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

class GovernmentIdErrorHandler(
    val workflow: InquiryWorkflow,
    val result: GovernmentIdWorkflow.Output,
    val state: InquiryStep.GovernmentIdStepRunning
): (WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater)->Unit {
    override fun invoke(updater: WorkflowAction<*, InquiryStep, InquiryWorkflow.Output>.Updater) {
        result as GovernmentIdWorkflow.Output.ErrorResult
        if (workflow.isTerminalNetworkError(result.error)) {
            updater.state = workflow.toSessionState(state)
        } else {
            updater.setOutput(
                InquiryWorkflow.Output.ErrorResult(
                    debugMessage = ErrorMapper.toDebugMessage(result.error),
                    errorCode = ErrorMapper.toErrorCode(result.error),
                    error = result.error,
                    sessionToken = state.sessionToken
                )
            )
        }
    }
}
