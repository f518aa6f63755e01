/*
 * Click handler for the capture method screen: each call builds an action from the workflow and a
 * ChooseCaptureMethodStateUpdater for the captured state, then sends that action to the render
 * context's action sink.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

internal class ChooseCaptureMethodEventSender(
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val props: GovernmentIdWorkflow,
    private val state: GovernmentIdState
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(
            androidx.camera.camera2.internal.compat.quirk.g.e(props, ChooseCaptureMethodStateUpdater(state))
        )
    }
}
