/*
 * Callback that, when invoked, sends through the render context's action sink the action returned
 * by g.e for the workflow and a ConnectionStateUpdater.
 */
package com.jalrador.sdk2.inquiry.governmentid

import com.squareup.workflow1.StatefulWorkflow

class ConnectionStatusAction(
    private val context: StatefulWorkflow<GovernmentIdWorkflow.Props, State, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val workflow: GovernmentIdWorkflow
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(
            androidx.camera.camera2.internal.compat.quirk.g.e(workflow, ConnectionStateUpdater(workflow))
        )
    }
}
