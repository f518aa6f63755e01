/*
 * Flips the status stored on the workflow's sandbox config between Passed and Failed, then sends
 * an action whose update is NoOpOutputHandler through the render context's sink. The status change
 * happens directly on shared config, outside the action; the sent action itself changes neither
 * state nor output.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import com.jalrador.sdk2.inquiry.sandbox.SandboxManager

internal class ToggleSandboxStatusAction(
    private val sandbox: InquiryWorkflow,
    private val workflowSink: StatefulWorkflow<InquiryWorkflow.Props, InquiryStep, InquiryWorkflow.InquiryOutcome, Any>.RenderContext
) : () -> Unit {

    override fun invoke() {
        // The when has no else, so it compiles only while Passed and Failed are the only statuses;
        // adding one needs a branch here.
        sandbox.sandboxConfig.status = when (sandbox.sandboxConfig.status) {
            SandboxManager.Status.Passed -> SandboxManager.Status.Failed
            SandboxManager.Status.Failed -> SandboxManager.Status.Passed
        }
        // Must come after the status write so that processing of the sent action happens with the
        // new value already set.
        workflowSink.actionSink.send(sandbox.action("", NoOpOutputHandler))
    }
}
