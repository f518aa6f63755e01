package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.CheckboxComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.ComponentFactory
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

internal class MapCheckboxResult(
    private val state: UiState.Displaying,
    private val component: UiComponent
) : (Any?) -> Any {
    /**
     * A non-Boolean argument throws. The checkbox is rebuilt with the new value and swapped into
     * the list, and errors stay unchanged.
     */
    override fun invoke(checked: Any?): Any {
        val isChecked = checked as Boolean
        return g.f {
            b = state.copy(
                components = ComponentFactory.replaceComponent(
                    state.components,
                    component,
                    (component as CheckboxComponentFactory).createCheckbox(isChecked)
                )
            )
        }
    }
}
