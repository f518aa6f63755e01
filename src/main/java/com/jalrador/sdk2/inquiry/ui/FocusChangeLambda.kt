/*
 * Turns a focus change on an address input into a workflow action by wrapping an
 * UpdateFocusLambda, built from the captured form state, component and focus flag, with g.f.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class FocusChangeLambda(
    val formState: UiState.Displaying,
    val component: UiComponent,
) : (Boolean) -> WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> {
    override fun invoke(
        hasFocus: Boolean,
    ): WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> =
        g.f(UpdateFocusLambda(formState, component, hasFocus))
}
