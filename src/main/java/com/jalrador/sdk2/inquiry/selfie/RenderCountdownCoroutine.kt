/*
 * Drives one step of the capture countdown. renderCountdownToCapture suspends for 600 ms and then
 * sends an action whose CountdownTickLambda either lowers countDown by one or replaces the state
 * with StartCapture. StartCapture carries over the selfies, poses, timestamps and camera
 * properties. Each call yields at most one tick.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import kotlinx.coroutines.delay

class RenderCountdownCoroutine(
  private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
  private val workflow: SelfieWorkflow,
  private val countdownState: SelfieState.CountdownToCapture
) {
  suspend fun renderCountdownToCapture() {
    // This must run in a coroutine. If the coroutine is cancelled during the delay, no action is
    // sent.
    delay(600L)

    sink.actionSink.send(
        workflow.action("", CountdownTickLambda(countdownState)
        )
    )
  }

  private class CountdownTickLambda(
    private val countdownState: SelfieState.CountdownToCapture
  ) : (WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
    /**
     * Reads the live state from the updater, so if the flow has left CountdownToCapture by the
     * time the action is applied, the tick does nothing.
     */
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
      // Counts down by one per tick; once the count is down to 1, capture starts.
      val currentState = updater.state as? SelfieState.CountdownToCapture ?: return

      // Example: countDown 3 becomes 2 and then 1, and a tick at 1 (or lower) switches to
      // StartCapture with selfieError cleared and backState from selectDisplayState(updater,
      // false).
      updater.state = when {
        currentState.countDown > 1 -> currentState.copy(
            countDown = currentState.countDown - 1
        )
        else -> SelfieState.StartCapture(
            selfies = currentState.selfies,
            posesNeeded = currentState.posesNeeded,
            startCaptureTimestamp = currentState.startCaptureTimestamp,
            startSelfieTimestamp = currentState.startSelfieTimestamp,
            cameraProperties = currentState.cameraProperties,
            selfieError = null,
            backState = selectDisplayState(updater, false)
        )
      }
    }
  }
}
