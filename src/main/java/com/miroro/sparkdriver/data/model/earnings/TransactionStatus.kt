/*
 * Enumerates the states an earnings transaction can report, plus UNKNOWN.
 */
package com.miroro.sparkdriver.data.model.earnings

enum class TransactionStatus {
    DDI_PAID,
    DDI_PENDING,
    DDI_REQUEST_FAILED,
    DDI_REQUEST_SENT,
    DDI_INPROCESS,
    DDI_FAILED,
    UNKNOWN
}
