/*
 * Unbinds the camera for the workflow's context, then dismisses the loading indicator if one is
 * set.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.jalrador.sdk2.camera.CameraHelper

internal suspend fun warmUpCamera(workflow: SelfieWorkflow) {
    CameraHelper.unbind(workflow.context)

    workflow.loadingIndicator?.dismiss()
}
