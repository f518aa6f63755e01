/*
 * Callback that sends a document picker action, built from the stored props and state, to the
 * render context's action sink. The action goes through g.e with props before it is sent.
 */
package com.jalrador.sdk2.inquiry.governmentid

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.StatefulWorkflow

class SendActionToSink(
    private val sink: StatefulWorkflow<GovernmentIdWorkflow.Input, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.RenderContext,
    private val props: GovernmentIdWorkflow,
    private val state: GovernmentIdState,
) : () -> Unit {
    override fun invoke() {
        val actionSink = sink.actionSink
        actionSink.send(g.e(props, DocumentPickerAction(props, state)))
    }
}
