package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.selfie.SelfieState.PoseCaptured
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Any state other than PoseCaptured, or a PoseCaptured with no previousState, is left as it is.
 */
internal object StateUnwrapper : (WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieRenderProps, SelfieState, SelfieEvent>.Updater) {
        // Restores the state that was active before the pose capture, if one was kept.
        (updater.state as? PoseCaptured)?.previousState?.let {
            updater.state = it
        }
    }

}
