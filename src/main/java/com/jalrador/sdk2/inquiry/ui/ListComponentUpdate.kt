/*
 * Applies a changed choice list to a form component. The component's selected value becomes the
 * value of the last choice, and the component is swapped into the displaying state. The step
 * context then rebuilds the error map from whether the list is empty.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.FormComponentModel
import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class ListComponentUpdate(
    val state: UiState.Displaying,
    val component: UiComponent,
    val choices: List<OptionItem>,
    val stepContext: DateFieldHelper
) : (w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) -> Unit {
    override fun invoke(updater: w.b<UiState, InquiryWorkflow.InquiryWorkerOutcome, InquiryWorkflow.InquiryOutput>) {
        val formComponent = component as FormComponentModel
        // With choices [a, b] the selected value is b's value, and with no choices it is null.
        val updatedComponent = formComponent.copy(
            selectedValue = choices.lastOrNull()?.value
        )
        // copy() does not carry these properties over
        updatedComponent.inputController = formComponent.inputController
        // Reassigning on the copy makes the new component share the same controller and view state
        // objects as the old one it replaces.
        updatedComponent.errorController = formComponent.errorController
        updatedComponent.viewState = formComponent.viewState
        updater.b = state.copy(
            components = ComponentFactory.replaceComponent(
                state.components,
                component,
                updatedComponent
            ),
            componentErrors = stepContext.createFor(
                componentBlank = choices.isEmpty(),
                errorsMap = state.componentErrors,
                componentId = component.name
            )
        )
    }
}
