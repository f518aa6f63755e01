package com.miroro.sparkdriver.data.model.reason

/**
 * The reason codes of one action: sent without codes to ask for them, answered with them.
 */
data class ReasonGroup(
    val entityType: String,
    val action: RejectActionType?,
    val program: String?,
    val returnReasonCodes: List<ReturnReason>? = null
)
