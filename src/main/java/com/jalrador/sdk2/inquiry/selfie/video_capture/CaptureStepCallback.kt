/*
 * No-argument callback that starts the selfie camera-permission request, taking the Android
 * context from the held LocalVideoCaptureRenderer and passing the render context, props and a true
 * flag to requestCameraPermissions.
 */
package com.jalrador.sdk2.inquiry.selfie.video_capture

import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.inquiry.selfie.SelfieState
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.jalrador.sdk2.inquiry.selfie.requestCameraPermissions

internal class CaptureStepCallback internal constructor(
    private val callback: LocalVideoCaptureRenderer,
    private val sink: StatefulWorkflow<SelfieWorkflow.SelfieRenderProps, SelfieState, SelfieWorkflow.SelfieEvent, Any>.RenderContext,
    private val props: SelfieWorkflow.SelfieRenderProps,
): () -> Unit {
    override fun invoke() {
        requestCameraPermissions(callback.context, sink, props, true)
    }
}
