/*
 * Wraps each incoming LiveHint in a workflow action whose update is a LiveHintUpdater for that
 * hint.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

internal object LiveHintAction : (LiveHint) -> WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
    override fun invoke(hint: LiveHint): WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
        // A fresh action and updater are created per hint, so no hint is shared between calls.
        return action("", LiveHintUpdater(hint))
    }
}
