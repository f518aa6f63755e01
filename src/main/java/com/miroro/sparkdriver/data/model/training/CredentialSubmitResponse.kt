package com.miroro.sparkdriver.data.model.training

/**
 * The answer to a certificate or agreement submission: the credential's new status.
 */
data class CredentialSubmitResponse(
    val status: CertificateStatus? = null
)
