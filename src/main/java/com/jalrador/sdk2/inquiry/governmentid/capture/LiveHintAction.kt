package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

/**
 * Stateless, so one instance serves every hint. Each call builds a new update.
 */
internal object LiveHintAction : (LiveHint) -> com.squareup.workflow1.F<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
    override fun invoke(hint: LiveHint): com.squareup.workflow1.F<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
        return androidx.camera.camera2.internal.compat.quirk.g.f(LiveHintUpdater(hint))
    }
}
