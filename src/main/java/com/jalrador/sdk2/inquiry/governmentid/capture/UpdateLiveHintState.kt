/*
 * Swaps a new live hint into a countdown state by building a fresh CountdownToCapture from the old
 * one's fields.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

internal class UpdateLiveHintState(
  private val liveHint: LiveHint
) : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
  /**
   * Works on the state property of WorkflowAction.Updater and is wrapped into an action by
   * LiveHintUpdateFactory. The other updates in this package go through w.b instead.
   */
  override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
    // Ignored unless the state is already a CountdownToCapture. Every field, including backState,
    // is carried over, and only the hint changes.
    val liveHintState = updater.state as? GovernmentIdState.CountdownToCapture
    liveHintState
      ?.let { state ->
        updater.state = GovernmentIdState.CountdownToCapture(
          state.currentPart,
          state.uploadingIds,
          state.captureConfig,
          state.idForReview,
          state.parts,
          state.partIndex,
          state.backState,
          liveHint)
      }
  }
}
