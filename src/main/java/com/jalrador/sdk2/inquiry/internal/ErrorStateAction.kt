package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.jalrador.sdk2.inquiry.ui.UiWorkflow

internal class ErrorStateAction(
    private val host: InquiryWorkflow,
    private val errorState: UiWorkflow.Output,
    private val step: InquiryState.UiStepRunning
): (WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome>.Updater) = with(action) {
        val networkError = errorState as UiWorkflow.Output.NetworkErrorEvent
        if (host.isTerminalNetworkError(networkError.errorInfo)) {
            state = host.toSessionState(step)
        } else {
            setOutput(
                InquiryOutcome.ErrorResult(
                    message = networkError.message ?: "There was a problem reaching the server.",
                    collectedData = ErrorDataMapper.toCollectedData(networkError.errorInfo),
                    internalError = networkError.errorInfo,
                    sessionToken = step.sessionToken
                )
            )
        }
    }
}
