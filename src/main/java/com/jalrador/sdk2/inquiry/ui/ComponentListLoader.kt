/*
 * Looks up the component's option list under its own optionsKey, wraps it as InputSelectOptions,
 * and passes it to the renderer together with q(component, 2).
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.datastore.core.q
import com.jalrador.sdk2.inquiry.steps.ui.components.FormComponentModel
import com.jalrador.sdk2.inquiry.steps.ui.components.InputSelectOptions
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class ComponentListLoader(
    private val component: UiComponent,
    private val renderer: ComponentRenderer
) : Function0<Unit> {
    override fun invoke() {
        val component = component as FormComponentModel
        val stringMap = component.optionsByKey
        // A null map or a missing key gives a null list, so null rather than an empty
        // InputSelectOptions reaches the renderer. A non-null entry that is not a List makes this
        // cast throw.
        val list = stringMap?.get(component.optionsKey) as List<String>?
        val value =
            list?.let { InputSelectOptions(component = component, options = it) }
        renderer.renderWithCallbacks(
            value, q(component, 2)
        )
    }
}
