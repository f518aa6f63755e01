/*
 * When a modal close event arrives, wraps ClearErrorStateUpdater with g.f and passes the result to
 * sink.b.c().d.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class ModalCloseHandler(
    private val sink: com.squareup.workflow1.n<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output, Any>.a_2
): (com.squareup.workflow1.ui.modal.f.b) -> Unit {
    override fun invoke(closeEvent: com.squareup.workflow1.ui.modal.f.b) {
        // The event's contents are ignored; every close is handled the same way.
        sink.b.c().d(androidx.camera.camera2.internal.compat.quirk.g.f(ClearErrorStateUpdater))
    }
}
