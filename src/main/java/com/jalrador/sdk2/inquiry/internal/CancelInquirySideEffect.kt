package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.CoroutineScope

/**
 * The host cancelled the inquiry: the session's cancellation is reported to the server (a failed
 * report doesn't hold the cancel up), then the inquiry ends cancelled.
 */
internal class CancelInquirySideEffect(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryStep, InquiryOutcome, Any>.RenderContext,
    private val step: InquiryStep,
    private val host: InquiryWorkflow,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessionToken = step.stepTitle
        if (sessionToken != null) {
            ErrorReportingManager(host.sessionDeps.inquiryTemplateDescriptor, host.sessionDeps.moshi).reportSessionCancelled(sessionToken)
        }
        context.actionSink.send(host.action("cancel") { setOutput(step.cancelOutcome(force = true)) })
    }
}
