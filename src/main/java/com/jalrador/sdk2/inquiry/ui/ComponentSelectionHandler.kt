/*
 * Turns the screen's two-argument onComponentSelected callback into a one-argument one by fixing
 * the showable view as the first argument.
 */
package com.jalrador.sdk2.inquiry.ui

import com.jalrador.sdk2.inquiry.steps.ui.components.ShowableComponentView
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Forwards a selected component to the screen's `onComponentSelected` callback.
 */
internal class ComponentSelectionHandler(
    private val host: InquiryWorkflow.Screen.EntryScreen,
    private val component: ShowableComponentView,
) : Function1<UiComponent, Unit> {
    override fun invoke(component: UiComponent) {
        // this.component is the captured view; the parameter with the same name goes second.
        host.onComponentSelected.invoke(this.component, component)
    }
}
