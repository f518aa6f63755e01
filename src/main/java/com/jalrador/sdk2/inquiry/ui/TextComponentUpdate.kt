/*
 * Applies typed text to a form component. It copies the component with the new input value and
 * keeps its controllers and view state. It then swaps the copy into the displaying state and
 * rebuilds the component's errors from whether the text is empty.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.FormComponentModel
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class TextComponentUpdate(
    val state: UiState.Displaying,
    val component: UiComponent,
    val text: String,
    val stepContext: DateFieldHelper
) : (w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) -> Unit {
    override fun invoke(updater: w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) {
        val formComponent = component as FormComponentModel
        val updatedComponent = formComponent.copy(
            inputValue = text
        )
        // copy() does not carry these properties over
        updatedComponent.inputController = formComponent.inputController
        // The controllers and view state are set on the copy before it goes into the state, so the
        // published component already carries them.
        updatedComponent.errorController = formComponent.errorController
        updatedComponent.viewState = formComponent.viewState
        updater.b = state.copy(
            components = ComponentFactory.replaceComponent(
                state.components,
                component,
                updatedComponent
            ),
            componentErrors = stepContext.createFor(
                componentBlank = text.isEmpty(),
                errorsMap = state.componentErrors,
                componentId = component.name
            )
        )
    }
}
