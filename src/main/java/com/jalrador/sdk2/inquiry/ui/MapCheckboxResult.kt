/*
 * Maps a checkbox's Boolean result to an action. The action replaces the component in the captured
 * Displaying state with a copy that holds the new checked value.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.steps.ui.components.CheckboxComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.replaceComponent
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

internal class MapCheckboxResult(
    private val state: UiState.Displaying,
    private val component: UiComponent
) : (Any?) -> Any {
    override fun invoke(checked: Any?): Any {
        // A null or non-Boolean value throws here, before any action is created.
        val isChecked = checked as Boolean
        return action<UiWorkflow.Input, UiState, UiWorkflow.Output>("") {
            this.state = this@MapCheckboxResult.state.copy(
                components = replaceComponent(
                    this@MapCheckboxResult.state.components,
                    component,
                    (component as CheckboxComponentFactory<*>).createCheckbox(isChecked)
                )
            )
        }
    }
}
