/*
 * Runs as an action's update: it marks the target step with its slide direction, then makes that
 * step the workflow's state.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome
import com.squareup.workflow1.WorkflowAction

/** Moves the inquiry to [newState], sliding back when [shouldTransitionBack]. */
internal class EnterStateUpdate(
    private val newState: InquiryStep,
    private val shouldTransitionBack: Boolean,
) : (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // This is set before the state changes, so the step already carries its direction when it
        // is first rendered.
        newState.shouldTransitionBack = shouldTransitionBack
        state = newState
    }
}
