/*
 * Moves a capture state back to loading with a chosen capture setup. When updater.b is a
 * GovernmentIdState.Capture, it replaces it with a GovernmentIdState.Loading whose captureSetup is
 * the hint given at construction.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdConfig
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.currentState

internal class CaptureReadyStateUpdater(
    private val state: GovernmentIdState.Capture,
    private val captureConfig: GovernmentIdConfig,
    private val hint: CaptureSetup,
) : (com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) -> Unit {
    override fun invoke(updater: com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) {
        (updater.b as? GovernmentIdState.Capture)?.let {
            // Read from the live updater.b, not from the constructor snapshot, whose settings are
            // used below instead.
            val captureSetups = updater.b.captureSetups()
            // Computed from updater before updater.b is replaced; the result is stored as
            // previousState.
            val nextState = currentState(updater, isRestored = false)
            // captureSettings, index and liveHint come from the live Capture, settings from the
            // snapshot, and config from the constructor.
            updater.b = nextState.let { current ->
                GovernmentIdState.Loading(
                    settings = state.settings,
                    captureSetups = captureSetups,
                    config = captureConfig,
                    captureSetup = hint,
                    captureSettings = it.captureSettings,
                    index = it.index,
                    previousState = current,
                    liveHints = it.liveHint
                )
            }
        }
    }
}
