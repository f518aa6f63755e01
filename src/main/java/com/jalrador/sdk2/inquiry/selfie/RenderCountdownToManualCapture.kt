/*
 * Runs a manual-capture countdown one tick at a time. Each call to run waits one second and then
 * sends a single DecrementCountdown action. That action rebuilds the CountdownToManualCapture
 * state with the count lowered by one. A further tick needs run to be called again.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.inquiry.selfie.SelfieState.CountdownToManualCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import kotlinx.coroutines.delay

internal class RenderCountdownToManualCapture(
    private val renderContext: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow
) {
    /**
     * Shared, stateless object, so every tick reuses the same action body.
     */
    object DecrementCountdown : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) -> Unit {
        override fun invoke(builder: WorkflowAction<SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent>.Updater) {
            // If the state is no longer a countdown by the time the action runs, the tick is
            // dropped without any change.
            val state = builder.state as? CountdownToManualCapture ?: return
            // The count never goes below zero. For example, 1 becomes 0, and a later tick at 0
            // leaves the state as it is.
            if (state.countDown < 1) return

            val countDown = state.countDown
            val startSelfieTimestamp = state.startSelfieTimestamp
            val backState = state.backState
            val selfieError = state.selfieError
            val cameraProperties = state.cameraProperties
            val posesNeeded = state.posesNeeded
            val startCaptureTimestamp = state.startCaptureTimestamp
            val autoCaptureSupported = state.autoCaptureSupported

            // All fields except countDown are carried over unchanged into a new state object. For
            // example, a countDown of 3 becomes 2 with the same selfies, poses and timestamps.
            builder.state = CountdownToManualCapture(
                countDown = countDown - 1,
                selfieError = selfieError,
                cameraProperties = cameraProperties,
                posesNeeded = posesNeeded,
                startCaptureTimestamp = startCaptureTimestamp,
                autoCaptureSupported = autoCaptureSupported,
                startSelfieTimestamp = startSelfieTimestamp,
                backState = backState,
                selfies = state.selfies,
            )
        }
    }

    // Waits one second, then lowers the countdown by one.
    suspend fun run() {
        delay(1000)
        // Because the decrement goes through the action sink, it is applied to whatever state is
        // current when it runs, not to the state current when run started.
        renderContext.actionSink.send(workflow.action("", DecrementCountdown))
    }
}
