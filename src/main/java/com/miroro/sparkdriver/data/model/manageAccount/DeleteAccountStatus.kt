package com.miroro.sparkdriver.data.model.manageAccount

/**
 * Whether the driver's account may be deleted now, and the reason given when it may not.
 */
data class DeleteAccountStatus(
    val isEligibleForDeletion: Boolean = false,
    val reason: String? = null
)
