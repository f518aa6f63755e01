package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

/**
 * The Unit argument is ignored. Every trigger produces the same update for the stored state.
 */
internal class ShowCaptureButtonTrigger(private val state: GovernmentIdState.Capture) : (Unit) -> com.squareup.workflow1.F<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
    override fun invoke(unit: Unit): com.squareup.workflow1.F<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
        return androidx.camera.camera2.internal.compat.quirk.g.f(ShowCaptureButtonUpdater(state))
    }
}
