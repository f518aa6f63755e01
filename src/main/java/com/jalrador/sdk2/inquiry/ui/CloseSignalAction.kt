package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.w

object CloseSignalAction : (w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) -> Unit {
    override fun invoke(updater: w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) {
        // Passes DismissEvent and assigns no new state.
        updater.a(InquiryWorkflow.InquiryOutput.DismissEvent)
    }
}
