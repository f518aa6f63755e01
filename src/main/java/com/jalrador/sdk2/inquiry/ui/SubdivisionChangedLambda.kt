/*
 * Turns a new subdivision value from the address input into a workflow action by wrapping an
 * UpdateSubdivisionLambda, built from the captured form state, component, text and field factory,
 * with g.f.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class SubdivisionChangedLambda(
    val formState: UiState.Displaying,
    val component: UiComponent,
    val fieldFactory: AddressFieldFactory,
) : (String) -> WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> {
    override fun invoke(
        subdivision: String,
    ): WorkflowAction<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output> =
        g.f(UpdateSubdivisionLambda(formState, component, subdivision, fieldFactory))
}
