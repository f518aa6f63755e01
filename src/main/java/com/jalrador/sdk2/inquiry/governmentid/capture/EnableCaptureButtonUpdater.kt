package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdScreen
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

/**
 * Re-enables the capture button after a failed capture that was not caused by disk space.
 */
internal class EnableCaptureButtonUpdater(
    private val state: GovernmentIdState.Capture
) : (com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) -> Unit {
    override fun invoke(updater: com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) {
        // Only Hidden becomes Enabled. The copy is made from the constructor's snapshot, not from
        // updater.b.
        if (state.buttonState == GovernmentIdScreen.GovernmentIdRenderingProps.Visibility.Hidden) {
            updater.b = state.copy(
                buttonState = GovernmentIdScreen.GovernmentIdRenderingProps.Visibility.Enabled
            )
        }
    }
}
