/*
 * Maps the outcome of a capture to the next action. A success becomes a CaptureReadyStateUpdater
 * carrying the returned setup. A failure is sorted by its message text. Each branch's updater is
 * wrapped with g.f and returned to the caller rather than sent from here.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.CaptureSetup
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdConfig
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class CaptureResultHandler(
    private val state: GovernmentIdState.Capture,
    private val captureConfig: GovernmentIdConfig
) : (Result<CaptureSetup>) -> com.squareup.workflow1.F<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
    override fun invoke(result: Result<CaptureSetup>): com.squareup.workflow1.F<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
        return result.fold(
            onSuccess = {
                androidx.camera.camera2.internal.compat.quirk.g.f(
                    CaptureReadyStateUpdater(
                        state = state,
                        captureConfig = captureConfig,
                        hint = it
                    )
                )
            },
            onFailure = {
                when {
                    (it.message?.contains("ENOSPC") ?: false) -> {
                        // Chosen when the message contains ENOSPC, the standard no-space-left
                        // error; the state is left as is and an error output is set.
                        androidx.camera.camera2.internal.compat.quirk.g.f(
                            NoDiskSpaceErrorAction
                        )
                    }

                    else -> {
                        // Any other failure, including one with a null message, lands here because
                        // the null check falls back to false.
                        androidx.camera.camera2.internal.compat.quirk.g.f(
                            EnableCaptureButtonUpdater(
                                state = state
                            )
                        )
                    }
                }
            }
        )
    }
}
