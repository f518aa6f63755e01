/*
 * Reducer that reports, as a workflow output, that WebRTC capture was required but has not been
 * configured.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

class WebRtcNotConfiguredHandler(
    private val workflow: SelfieWorkflow,
) : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // Sets only the output and leaves the state as it is. The output is a SelfieEventError
        // wrapping a WebRtcIntegrationErrorInfo with a fixed message.
        updater.setOutput(
            SelfieEvent.SelfieEventError(
                InternalErrorInfo.WebRtcIntegrationErrorInfo("WebRTC is listed as the preferred or only capture method, but it has not been configured for this project.")
            )
        )
    }

}
