/*
 * Hands the form component's optionsRequest to the renderer along with a kind-0 SwitchedLambda,
 * which stores a returned list as selectedValues, clears pendingValues and empties queryText.
 */
package com.jalrador.sdk2.inquiry.ui

import com.jalrador.sdk2.inquiry.steps.ui.components.FormComponentModel
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

class BackButtonSetup(
    private val component: UiComponent,
    private val renderer: ComponentRenderer
) : Function0<Unit> {
    override fun invoke() {
        renderer.renderWithCallbacks(
            (component as FormComponentModel).optionsRequest,
            SwitchedLambda(component, 0)
        )
    }
}
