package com.evreren.mobile_sdk

/**
 * Errors the SDK reports to its caller.
 */
enum class EvreRenErrorCode {
    INTERNAL_ERROR;

    fun message(): String = "EvreRen error: $name"
}
