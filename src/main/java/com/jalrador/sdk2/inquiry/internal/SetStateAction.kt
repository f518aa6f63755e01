/*
 * Makes the step loaded by InquiryStateWorker the new workflow state.
 */
package com.jalrador.sdk2.inquiry.internal

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.internal.InquiryWorkflow.InquiryOutcome

internal class SetStateAction(private val action: InquiryStateWorker.Output): (WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) -> Unit {
    override fun invoke(action: WorkflowAction<InquiryWorkflow.Props, InquiryStep, InquiryOutcome>.Updater) = with(action) {
        // The output must be Loaded, and the step object itself is flagged as initialized before
        // it becomes the state.
        val loaded = (this@SetStateAction.action as InquiryStateWorker.Output.Loaded).step.also {
            it.isInitialized = true
        }
        state = loaded
    }
}
