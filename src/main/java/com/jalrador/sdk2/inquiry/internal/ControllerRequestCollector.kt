package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.CoroutineScope

/** Runs the host's cancel requests to an inline inquiry: each asks to cancel, as a dismissed sheet does. */
internal class ControllerRequestCollector(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryStep, InquiryOutcome, Any>.RenderContext,
    private val step: InquiryStep,
    private val host: InquiryWorkflow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.externalInquiryController.cancelRequests.collect {
            context.actionSink.send(host.action("controllerCancel") { setOutput(state.cancelOutcome(force = false)) })
        }
    }
}
