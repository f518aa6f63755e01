/*
 * Casts the incoming value to a list of OptionItem and wraps it, with the held state, component
 * and step context, in a ListComponentUpdate for g.f.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.OptionItem
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class ListUpdateTransform(
    val state: UiState.Displaying,
    val component: UiComponent,
    val stepContext: DateFieldHelper
) : (Any) -> Any {
    override fun invoke(choices: Any): Any =
        g.f(ListComponentUpdate(state, component, choices as List<OptionItem>, stepContext))
}
