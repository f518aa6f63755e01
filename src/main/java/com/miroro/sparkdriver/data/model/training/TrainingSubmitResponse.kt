package com.miroro.sparkdriver.data.model.training

/**
 * The answer to a training status submission: the credential's new status.
 */
data class TrainingSubmitResponse(
    val status: CertificateStatus? = null
)
