package com.jalrador.sdk2.inquiry.governmentid.capture

import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/**
 * Reports running out of disk space as an Output.Error. updater.state is not assigned, so the state is
 * unchanged.
 */
internal object NoDiskSpaceErrorAction : (WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.Updater) {
        // A new NoDiskSpaceErrorInfo is created on every call.
        updater.setOutput(
            GovernmentIdWorkflow.Output.ErrorResult(
                error = InternalErrorInfo.NoDiskSpaceErrorInfo()
            )
        )
    }
}
