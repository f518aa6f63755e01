package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g

internal class ClearErrorAction(
    private val sink: com.squareup.workflow1.n<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.InquiryOutput, Any>.a_2,
    private val state: UiState,
    private val workflow: InquiryWorkflow
) : () -> Unit {
    override fun invoke() {
        sink.b.c().d(
            g.e(workflow) {
                // Only the error is cleared, and the components and all other fields keep their
                // values.
                b = (state as UiState.Displaying).copy(error = null)
            }
        )
    }
}
