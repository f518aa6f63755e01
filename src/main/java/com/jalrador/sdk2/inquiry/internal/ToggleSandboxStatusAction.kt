package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.n
import com.jalrador.sdk2.inquiry.sandbox.SandboxManager

internal class ToggleSandboxStatusAction(
    private val sandbox: InquiryWorkflow,
    private val workflowSink: n<InquiryWorkflow.InquiryProps, InquiryState, InquiryWorkflow.InquiryOutcome, Any>.a_2
) : () -> Unit {

    /**
     * Flips between Passed and Failed. The when must cover every status, so adding a status
     * requires a branch here.
     */
    override fun invoke() {
        sandbox.sandboxConfig.status = when (sandbox.sandboxConfig.status) {
            SandboxManager.Status.Passed -> SandboxManager.Status.Failed
            SandboxManager.Status.Failed -> SandboxManager.Status.Passed
        }
        workflowSink.b.c().d(androidx.camera.camera2.internal.compat.quirk.g.e(sandbox, NoOpOutputHandler))
    }
}
