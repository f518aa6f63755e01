package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action

/** The sheet was dismissed: the inquiry asks to be cancelled, with the step's cancel dialog. */
internal class DismissInquiryHandler(
    private val context: StatefulWorkflow<InquiryWorkflow.Props, InquiryStep, InquiryOutcome, Any>.RenderContext,
    private val host: InquiryWorkflow,
    private val step: InquiryStep,
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(host.action("dismiss") { setOutput(step.cancelOutcome(force = false)) })
    }
}

/** The cancel outcome of a step: its inquiry, session and cancel dialog; [force] skips the dialog. */
internal fun InquiryStep.cancelOutcome(force: Boolean): InquiryOutcome.Cancel = InquiryOutcome.Cancel(
    inquiryId = stepId,
    sessionToken = stepTitle,
    styles = stepStyle,
    title = cancelDialog?.title,
    message = cancelDialog?.prompt,
    resumeButtonText = cancelDialog?.btnResume,
    cancelButtonText = cancelDialog?.btnSubmit,
    force = force,
)
