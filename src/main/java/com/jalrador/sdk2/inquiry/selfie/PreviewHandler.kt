package com.jalrador.sdk2.inquiry.selfie

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.selfie.SelfieState.StartCaptureFaceDetected
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

internal class PreviewHandler(
    private val workflow: SelfieWorkflow,
    private val state: StartCaptureFaceDetected,
) : (Unit) -> w<SelfieRenderProps, SelfieState, SelfieEvent> {
    /**
     * The Unit argument is ignored; each call builds a reducer bound to the
     * StartCaptureFaceDetected state captured at construction.
     */
    override fun invoke(value: Unit): w<SelfieRenderProps, SelfieState, SelfieEvent> {
        val reducer = PreviewStateReducer(state)
        return g.e(workflow, reducer)
    }

}
