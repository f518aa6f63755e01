/*
 * Reads the sandbox config's status fresh on each call, so later toggles are seen.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.sandbox.SandboxManager

internal class SandboxStatusGetter(
    private val sandbox: InquiryWorkflow,
) : () -> SandboxManager.Status {

    override fun invoke(): SandboxManager.Status {
        return sandbox.sandboxConfig.status
    }
}
