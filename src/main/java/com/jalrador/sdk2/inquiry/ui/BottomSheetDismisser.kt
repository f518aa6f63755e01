/*
 * A callback that hides the current step's bottom sheet and clears the toolbar component; the
 * component it is given is ignored.
 */
package com.jalrador.sdk2.inquiry.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * Hides the bottom sheet and clears the toolbar component.
 */
internal class BottomSheetDismisser(
    private val host: ComponentRenderer,
) : Function1<UiComponent, Unit> {
    override fun invoke(component: UiComponent) {
        val containerHolder = host.containerHolder
        val stepLayout = containerHolder.stepLayout
        // With no step layout or no behavior this does nothing, but the toolbar component is still
        // cleared.
        stepLayout?.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        containerHolder.toolbarComponent = null
    }
}
