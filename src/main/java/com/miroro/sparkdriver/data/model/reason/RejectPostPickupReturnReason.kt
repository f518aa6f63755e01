package com.miroro.sparkdriver.data.model.reason

/**
 * The reason an order cancelled after pickup goes back with: the cancellation's own reason code.
 */
class RejectPostPickupReturnReason(reasonCode: String) : ReturnReason(reasonCode, "", RejectActionType.REJECT)
