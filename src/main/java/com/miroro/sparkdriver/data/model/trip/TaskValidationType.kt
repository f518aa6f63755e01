/*
 * Three task validation kinds: alcohol, pharmacy and payment.
 */
package com.miroro.sparkdriver.data.model.trip

enum class TaskValidationType {
    ALCOHOL,
    PHARMACY,
    PAYMENT
}
