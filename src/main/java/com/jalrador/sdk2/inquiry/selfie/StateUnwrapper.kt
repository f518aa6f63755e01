package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.selfie.SelfieState.PoseCaptured
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Any state other than PoseCaptured, or a PoseCaptured with no previousState, is left as it is.
 */
internal object StateUnwrapper : (w<SelfieRenderProps, SelfieState, SelfieEvent>.b) -> Unit {
    override fun invoke(updater: w<SelfieRenderProps, SelfieState, SelfieEvent>.b) {
        // Restores the state that was active before the pose capture, if one was kept.
        (updater.b as? PoseCaptured)?.previousState?.let {
            updater.b = it
        }
    }

}
