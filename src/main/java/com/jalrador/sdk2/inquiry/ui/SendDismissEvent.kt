/*
 * Sends an action whose only effect is DismissEventSender setting the dismiss output, so state
 * stays as it is.
 */
package com.jalrador.sdk2.inquiry.ui

import com.squareup.workflow1.action

internal class SendDismissEvent(
    private val sink: com.squareup.workflow1.StatefulWorkflow<UiWorkflow.Input, UiState, UiWorkflow.Output, Any>.RenderContext,
    private val workflow: UiWorkflow
) : () -> Unit {
    override fun invoke() {
        sink.actionSink.send(workflow.action("", DismissEventSender))
    }
}
