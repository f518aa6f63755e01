/*
 * No-argument callback that, when invoked, clears the selfie workflow's loading state by calling
 * bindLoadingState with null on the render context it holds.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.selfie.bindLoadingState

internal class CancelVideoCaptureAction(
    private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
) : () -> Unit {
    override fun invoke() {
        sink.bindLoadingState(null)
    }
}
