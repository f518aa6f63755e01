package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

/**
 * Clears the error shown on the capture screen.
 */
internal object ClearErrorStateUpdater : (com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) -> Unit {
    override fun invoke(updater: com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) {
        val state = updater.b
        // States other than Capture are left as they are.
        if (state is GovernmentIdState.Capture) {
            updater.b = state.copy(
                error = null
            )
        }
    }
}
