package com.evreren.mobile_sdk

/**
 * How a challenge handed to [EvreRen.handleResponse] ended: SOLVED lets the caller retry its request.
 */
enum class EvreRenChallengeResult {
    SOLVED,
    CANCELLED
}
