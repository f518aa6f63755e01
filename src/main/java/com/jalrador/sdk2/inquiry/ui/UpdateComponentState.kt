/*
 * Builds the next Displaying state when a text field changes. The component is swapped for a copy
 * with the new text, and its error entry is recomputed.
 */
package com.jalrador.sdk2.inquiry.ui

import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.TextComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

internal class UpdateComponentState(
    private val state: UiState.Displaying,
    private val component: UiComponent,
    private val text: String,
    private val helper: AddressFieldFactory
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(eventBuilder: Any?) {
        eventBuilder as com.squareup.workflow1.w<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.InquiryOutput>.b
        // Only an empty string passes true to computeErrors. For example, "" counts as empty while
        // a single space does not.
        eventBuilder.b = state.copy(
            components = ComponentFactory.replaceComponent(
                state.components,
                component,
                (component as TextComponentFactory).createTextComponent(text)
            ),
            componentErrors = helper.computeErrors(
                text.isEmpty(),
                state.componentErrors,
                component.name
            )
        )
    }
}
