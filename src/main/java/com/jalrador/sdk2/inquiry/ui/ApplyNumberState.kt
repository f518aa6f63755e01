/*
 * Builds the next Displaying state when a number field changes. The component is swapped for a
 * copy holding the new number, and its error entry is recomputed from whether the number is null.
 * The casts assume a NumberComponentFactory component and the listed builder type, and any other
 * type throws ClassCastException.
 */
package com.jalrador.sdk2.inquiry.ui

import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.NumberComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

internal class ApplyNumberState(
    private val state: UiState.Displaying,
    private val component: UiComponent,
    private val number: Number?,
    private val helper: AddressFieldFactory
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(eventBuilder: Any?) {
        eventBuilder as com.squareup.workflow1.w<InquiryWorkflow.InquiryProps, UiState, InquiryWorkflow.InquiryOutput>.b
        // A null number is passed to computeErrors as true, so clearing the field is what feeds
        // the error check.
        eventBuilder.b = state.copy(
            components = ComponentFactory.replaceComponent(
                state.components,
                component,
                (component as NumberComponentFactory).createNumberComponent(number)
            ),
            componentErrors = helper.computeErrors(
                number == null,
                state.componentErrors,
                component.name
            )
        )
    }
}
