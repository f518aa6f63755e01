package com.jalrador.sdk2.inquiry.governmentid.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

/**
 * Reports running out of disk space as an Output.Error. updater.b is not assigned, so the state is
 * unchanged.
 */
internal object NoDiskSpaceErrorAction : (com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) -> Unit {
    override fun invoke(updater: com.squareup.workflow1.w<GovernmentIdWorkflow.Props, GovernmentIdState, GovernmentIdWorkflow.Output>.b) {
        // A new NoDiskSpaceErrorInfo is created on every call.
        updater.a(
            GovernmentIdWorkflow.Output.Error(
                info = InternalErrorInfo.NoDiskSpaceErrorInfo()
            )
        )
    }
}
