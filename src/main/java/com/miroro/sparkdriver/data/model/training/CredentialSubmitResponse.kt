package com.miroro.sparkdriver.data.model.training

/**
 * The answer to a certificate or agreement submission: the credential's new status (NOT_SET when
 * the answer carries none, as CertificateStatusAdapter reads an unknown one).
 */
data class CredentialSubmitResponse(
    val status: CertificateStatus = CertificateStatus.NOT_SET
)
