/*
 * Builds a fresh workflow action with an empty name for each LiveHint, with UpdateLiveHintState as
 * its update. The hint therefore lands only if the state is a countdown when the action runs.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

internal object LiveHintUpdateFactory : (LiveHint) -> WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> {
  override fun invoke(liveHint: LiveHint): WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output> =
    action("", UpdateLiveHintState(liveHint))
}
