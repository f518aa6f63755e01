/*
 * On invocation, passes GovernmentIdWorkflow.Output.Close to sink.d, with no state or checks of
 * its own.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class CloseCaptureEventSender(
    private val sink: com.braze.ui.inappmessage.c,
) : () -> Unit {
    override fun invoke() {
        sink.d(
            GovernmentIdWorkflow.Output.Close
        )
    }
}
