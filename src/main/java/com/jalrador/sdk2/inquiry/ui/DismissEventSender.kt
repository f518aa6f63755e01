/*
 * A shared, stateless update that only sets the dismiss event as output and leaves state alone;
 * SendDismissEvent passes it as an action body.
 */
package com.jalrador.sdk2.inquiry.ui

internal object DismissEventSender : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(eventBuilder: Any?) {
        (eventBuilder as com.squareup.workflow1.WorkflowAction<UiWorkflow.Input, UiState, UiWorkflow.Output>.Updater)
            .setOutput(UiWorkflow.Output.DismissEvent)
    }
}
