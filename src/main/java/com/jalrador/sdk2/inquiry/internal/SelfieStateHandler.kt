package com.jalrador.sdk2.inquiry.internal

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent

internal class SelfieStateHandler(
    private val host: InquiryWorkflow,
    private val props: InquiryState.SelfieStepRunning
) : (SelfieEvent) -> WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome> {

    override fun invoke(
        action: SelfieEvent
    ): WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome> {
        return when (action) {
            SelfieEvent.SelfieEventBack -> g.e(host, HandleSelfieBack(props))
            is SelfieEvent.Submit -> g.e(host, HandleSubmit(host, action, props))
            SelfieEvent.SelfieEventNext -> g.e(host, HandleSelfieNext(props))
            SelfieEvent.Retake -> g.e(host, HandleRetake(props))
        }
    }
}
