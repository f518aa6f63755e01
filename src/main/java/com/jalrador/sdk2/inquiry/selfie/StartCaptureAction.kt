/*
 * Receives the file path of a manually taken selfie during StartCapture. It wraps the path as a
 * SelfieCapture with the pose and the current time, then queues an action.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCapture
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class StartCaptureAction(
    private val source: SelfieCapture.PoseType,
    private val runtime: StatefulWorkflow<SelfieRenderProps, SelfieState, SelfieEvent, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val state: StartCapture,
    private val props: SelfieRenderProps
) : (String) -> Unit {
    override fun invoke(path: String) {
        // The timestamp is taken when the callback runs, in epoch milliseconds, and the capture
        // method is always Manual.
        val captureOptions = SelfieCapture(path, SelfieCapture.CaptureMethod.Manual, source, System.currentTimeMillis())
        // The queued action wraps a RenderStateUpdate built from the workflow, the StartCapture
        // snapshot, the props, this capture and the render context.
        runtime.actionSink.send(
            workflow.action("", RenderStateUpdate(
                    workflow,
                    state,
                    props,
                    captureOptions,
                    runtime
                )
            )
        )
    }

}
