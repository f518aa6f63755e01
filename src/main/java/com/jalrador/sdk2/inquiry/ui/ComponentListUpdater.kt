/*
 * A workflow updater that swaps a select component for a copy built from new options. It
 * recomputes the step's component errors and writes both into a copied Displaying state.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem
import com.jalrador.sdk2.inquiry.steps.ui.components.SelectComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Replaces the select component with one built from the new options and updates its errors.
 */
internal class ComponentListUpdater(
    private val state: UiState.Displaying,
    private val component: UiComponent,
    private val options: List<OptionItem>,
    private val dateHelper: DateFieldHelper,
) : Function1<WorkflowAction<UiProps, UiState, ScreenResult>.Updater, Unit> {
    override fun invoke(updater: WorkflowAction<UiProps, UiState, ScreenResult>.Updater) {
        // Precondition: the component must implement SelectComponentFactory, or the cast throws
        // before any state is written.
        val updatedComponents =
            ComponentFactory.replaceComponent(
                state.components,
                component,
                (component as SelectComponentFactory).createComponent(options)
            )
        // The new state copies the captured state rather than the updater's current one. The
        // helper gets whether the options list is empty as a flag, along with the component's
        // name.
        updater.state = state.copy(
            components = updatedComponents,
            componentErrors =
                dateHelper.createUpdateComponentErrors(
                    options.isEmpty(),
                    state.componentErrors,
                    component.name
                )
        )
    }
}
