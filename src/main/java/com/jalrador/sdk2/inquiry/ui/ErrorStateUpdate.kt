/*
 * Turns a failed verify result into a displaying state with the back step cleared. Only a network
 * error also sets a fatal error message, taken from the network-connection string resource.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.w
import com.miroro.sparkdriver.R
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

class ErrorStateUpdate(
    val params: VerifyReusablePersonaWorker.VerifyResult,
    val context: InquiryWorkflow,
    val state: UiState.Displaying
) : (w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) -> Unit {
    override fun invoke(updater: w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) {
        // The cast assumes an ErrorResult. For any other kind of error info, the fatal error field
        // keeps its value from the current state.
        if ((params as VerifyReusablePersonaWorker.VerifyResult.ErrorResult).errorInfo is InternalErrorInfo.NetworkErrorInfo) {
            updater.b = state.copy(
                fatalError = context.appContext.getString(
                    R.string.pi2_network_connection_error
                ),
                backStep = null
            )
        } else
            updater.b = state.copy(
                backStep = null
            )
    }
}
