package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.w
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieEvent
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow.SelfieRenderProps

/**
 * Holds one fixed SelfieEvent and passes that same instance to every updater it is invoked with.
 */
internal class OutputEmitterLambda(
    private val event: SelfieWorkflow.SelfieEvent
) : (w<SelfieRenderProps, SelfieState, SelfieEvent>.b) -> Unit {
    override fun invoke(updater: w<SelfieRenderProps, SelfieState, SelfieEvent>.b) {
        updater.a(event)
    }
}
