/*
 * Receives the file path of a manually taken selfie. It wraps the path as a SelfieCapture with the
 * pose and the current time, then sends an action that applies it to the Capturing state.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.selfie.SelfieState.Capturing
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class CaptureStartAction(
    private val source: SelfieCapture.PoseType,
    private val sink: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val renderState: Capturing,
    private val props: SelfieRenderProps
) : (String) -> Unit {
    override fun invoke(path: String) {
        // The timestamp is taken when the callback runs, in epoch milliseconds, and the capture
        // method is always Manual.
        val captureOptions = SelfieCapture(path, SelfieCapture.CaptureMethod.Manual, source, System.currentTimeMillis())
        // The action is queued through actionSink, and the state change itself happens in
        // CaptureStateUpdater.
        sink.actionSink.send(workflow.action("", CaptureStateUpdater(
            workflow,
            renderState,
            props,
            captureOptions,
            sink
        )))
    }

}
