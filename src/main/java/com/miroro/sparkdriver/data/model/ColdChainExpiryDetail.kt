/*
 * Holds one order's cold-chain expiry time, reason code and task identifier.
 */
package com.miroro.sparkdriver.data.model

data class ColdChainExpiryDetail(
    var orderId: String,
    var coldChainExpiryTime: Long,
    var reasonCode: String,
    var taskId: String
)
