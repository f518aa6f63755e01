package com.miroro.sparkdriver.data.model.reason

/**
 * The reason codes the service answers for one action.
 */
data class ReasonsResponse(
    val returnReasonCodes: List<ReturnReason> = emptyList()
)
