/*
 * Carries a verification type and timestamp as strings; status defaults to "submitted".
 */
package com.miroro.sparkdriver.data.model.idVerification

data class IdVerificationRequest(
    val type: String,
    val status: String = "submitted",
    val timestamp: String
)
