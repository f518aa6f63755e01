/*
 * Stores a live hint on the current state. When updater.state is a WaitForAutocapture, it writes
 * back a copy with the hint replaced.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

internal class LiveHintUpdater(private val hint: LiveHint) : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        val state = updater.state
        // This reads the live state, so fields set since are kept; for any other state type the
        // hint is dropped.
        if (state is GovernmentIdState.WaitForAutocapture) {
            updater.state = state.copy(
                hint = hint
            )
        }
    }
}
