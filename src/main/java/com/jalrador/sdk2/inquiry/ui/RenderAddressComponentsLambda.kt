/*
 * Callback that takes an address sheet component and the component that triggered it, then sends
 * one action into the render context's sink. The action is built by passing the workflow and an
 * UpdateAddressComponentLambda over the captured form state to g.e.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.steps.ui.components.CreatePersonaSheetComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class RenderAddressComponentsLambda(
    val renderContext: StatefulWorkflow<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.Output, Any>.RenderContext,
    val formState: UiState,
    val workflow: InquiryWorkflow,
) : (CreatePersonaSheetComponent, UiComponent) -> Unit {
    override fun invoke(addressState: CreatePersonaSheetComponent, component: UiComponent) {
        renderContext.actionSink.send(
            g.e(workflow, UpdateAddressComponentLambda(formState, addressState, component))
        )
    }
}
