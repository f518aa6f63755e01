package com.miroro.sparkdriver.data.model.login

/**
 * The service error codes that a picker sign-in can fail with.
 */
enum class ErrorType(val code: String) {
    INVALID_TOKEN("INVALID_TOKEN"),
    EXPIRED_TOKEN("EXPIRED_TOKEN"),
    ORDER_ESCALATED("ORDER_ESCALATED"),
    ORDER_TERMINATED("ORDER_TERMINATED"),
    EARLY_PICKING("EARLY_PICKING")
}
