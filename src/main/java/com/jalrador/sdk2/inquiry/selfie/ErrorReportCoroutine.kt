package com.jalrador.sdk2.inquiry.selfie

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Takes no input beyond sink and workflow, so the reported WebRTC error is always the same.
 */
internal fun reportWebRtcNotConfigured(
    sink: n<SelfieRenderProps, SelfieState, SelfieEvent, Any>.a_2,
    workflow: SelfieWorkflow
) {
    sink.b.c().d(
        g.e(
            workflow,
            WebRtcNotConfiguredHandler(workflow)
        )
    )
}
