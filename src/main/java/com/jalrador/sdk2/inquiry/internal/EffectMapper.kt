package com.jalrador.sdk2.inquiry.internal

import androidx.camera.camera2.internal.compat.quirk.g
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class EffectMapper(
    private val host: InquiryWorkflow,
    private val message: String,
) : (InquiryHandler.Event) -> WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome> {

    override fun invoke(
        action: InquiryHandler.Event
    ): WorkflowAction<InquiryWorkflow.Props, InquiryState, InquiryOutcome> {
        return when {
            action is InquiryHandler.Event.SetValue -> g.e(host, SetValueAction(action))
            action is InquiryHandler.Event.ShowError -> g.e(host, ShowErrorAction(action, message))
            action is InquiryHandler.Event.ShowFieldsFromState -> g.e(host, ShowFieldsFromStateAction(action))
            action is InquiryHandler.Event.ClearValue -> g.e(host, ClearValueAction(action))
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
