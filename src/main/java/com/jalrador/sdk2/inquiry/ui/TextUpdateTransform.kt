/*
 * Casts the incoming value to String and wraps it, with the held state, component and step
 * context, in a TextComponentUpdate for g.f.
 */
package com.jalrador.sdk2.inquiry.ui

import androidx.camera.camera2.internal.compat.quirk.g
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class TextUpdateTransform(
    val state: UiState.Displaying,
    val component: UiComponent,
    val stepContext: DateFieldHelper
) : (Any) -> Any {
    override fun invoke(text: Any): Any = g.f(TextComponentUpdate(state, component, text as String, stepContext))
}
