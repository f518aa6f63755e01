package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

/**
 * Replaces the live hint of a Capture state.
 */
internal class LiveHintUpdater(private val hint: LiveHint) : (com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) -> Unit {
    override fun invoke(updater: com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) {
        val state = updater.b
        // Outside Capture the hint is dropped, not saved for later.
        if (state is GovernmentIdState.Capture) {
            updater.b = state.copy(
                liveHint = hint
            )
        }
    }
}
