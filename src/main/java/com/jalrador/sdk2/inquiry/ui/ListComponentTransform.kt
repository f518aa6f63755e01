/*
 * Treats a new value as a list of choices and wraps it, with the held state, component and step
 * context, in a ComponentListUpdater for g.f.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class ListComponentTransform(
    val state: UiState.Displaying,
    val component: UiComponent,
    val stepContext: DateFieldHelper
) : (Any) -> Any {
    override fun invoke(newValue: Any): Any {
        // A non-list value throws ClassCastException, and the element types are not checked here.
        val newChoices = newValue as List<*>
        return g.f(ComponentListUpdater(state, component, newChoices, stepContext))
    }
}
