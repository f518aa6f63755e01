package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdOutput
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow.GovernmentIdProps
import com.jalrador.sdk2.inquiry.governmentid.live_hint.LiveHint

internal class UpdateLiveHintState(
  private val liveHint: LiveHint
) : (w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) -> Unit {
  override fun invoke(updater: w.b<GovernmentIdProps, GovernmentIdState, GovernmentIdOutput>) {
    // Ignored unless the state is already a LiveHintState. Every field, including previousState,
    // is carried over, and only the hint changes.
    val liveHintState = updater.b as? GovernmentIdState.LiveHintState
    liveHintState
      ?.let { state ->
        updater.b = GovernmentIdState.LiveHintState(
          state.step,
          state.captures,
          state.config,
          state.capture,
          state.steps,
          state.stepIndex,
          state.previousState,
          liveHint)
      }
  }
}
