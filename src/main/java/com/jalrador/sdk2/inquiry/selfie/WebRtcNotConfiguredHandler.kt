package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Each call builds a new ErrorEvent whose WebRtcIntegrationErrorInfo carries one fixed message
 * about WebRTC being the preferred or only capture method.
 */
class WebRtcNotConfiguredHandler(
    private val workflow: SelfieWorkflow,
) : (w<SelfieRenderProps, SelfieState, SelfieEvent>.b) -> Unit {
    override fun invoke(updater: w<SelfieRenderProps, SelfieState, SelfieEvent>.b) {
        updater.a(
            SelfieEvent.ErrorEvent(
                InternalErrorInfo.WebRtcIntegrationErrorInfo("WebRTC is listed as the preferred or only capture method, but it has not been configured for this project.")
            )
        )
    }

}
