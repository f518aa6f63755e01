/*
 * Maps new text to a workflow action by wrapping an UpdateComponentState built from the captured
 * state, component and date helper.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Builds the action that applies changed text to a component.
 */
internal class ComponentActionFactory(
    private val state: UiState.Displaying,
    private val component: UiComponent,
    private val dateHelper: DateFieldHelper,
) : Function1<String, WorkflowAction<UiProps, UiState, ScreenResult>> {
    override fun invoke(text: String): WorkflowAction<UiProps, UiState, ScreenResult> {
        // Each call builds a fresh action carrying its own text, but every action uses the state
        // captured at construction.
        return g.f(UpdateComponentState(state, component, text, dateHelper))
    }
}
