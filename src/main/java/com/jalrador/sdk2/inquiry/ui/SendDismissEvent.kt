package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g

internal class SendDismissEvent(
    private val sink: com.squareup.workflow1.n<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.InquiryOutput, Any>.a_2,
    private val workflow: InquiryWorkflow
) : () -> Unit {
    /**
     * Sends the shared DismissEventSender through the sink without reading or changing any state.
     */
    override fun invoke() {
        sink.b.c().d(g.e(workflow, DismissEventSender))
    }
}
