/*
 * Builds a workflow state update that swaps one form component for a copy holding the first
 * option's value and recomputes the extra validation. It expects to be invoked with a workflow
 * action updater, whose state it overwrites.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.FormComponentModel
import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent

class ComponentStateUpdater(
    private val state: UiState.Displaying,
    private val component: UiComponent,
    private val items: List<OptionItem>,
    private val messages: DateFieldHelper
) : (Any?) -> Unit {
    override fun invoke(updater: Any?) {
        // An argument that is not an Updater, or a component that is not a FormComponentModel,
        // makes these casts throw ClassCastException.
        val action = updater as WorkflowAction<*, UiState, *>.Updater
        val modifiedComponent = component as FormComponentModel
        // The copy only takes the new value; the mutable flags are carried over by hand.
        val newComponent = modifiedComponent.copy(
            value = items.firstOrNull()?.value
        ).also {
            it.isDisabled = modifiedComponent.isDisabled
            it.isHidden = modifiedComponent.isHidden
            it.validators = modifiedComponent.validators
        }
        // With an empty item list the new value is null and shouldHack is true.
        action.state = state.copy(
            components = state.components.replaceComponent(
                componentToBeReplaced = component,
                newComponent = newComponent
            ),
            additionalValidation = messages.update(
                shouldHack = items.isEmpty(),
                errors = state.componentErrors,
                name = component.name
            )
        )
    }
}
