/*
 * Turns a hidden manual capture button into an enabled one, building the result from a
 * WaitForAutocapture snapshot.
 */
package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.ButtonState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow

internal class EnableCaptureButtonUpdater(
    private val state: GovernmentIdState.WaitForAutocapture
) : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    /**
     * updater.state is never read, so the assignment happens whatever type the current state has.
     */
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // Only Hidden becomes Enabled. The copy is made from the constructor's snapshot, not from
        // updater.state.
        if (state.manualCapture == ButtonState.GovernmentIdRenderingProps.ManualCaptureMode.Hidden) {
            // Fields of the current state that differ from the snapshot, such as a newer hint or a
            // cleared error, are replaced by the snapshot's values.
            updater.state = state.copy(
                manualCapture = ButtonState.GovernmentIdRenderingProps.ManualCaptureMode.Enabled
            )
        }
    }
}
