package com.miroro.sparkdriver.data.model.training

/**
 * Body of the certificate submission: who the driver is (dob as epoch millis, icCode the market),
 * the credential, the uploaded certificate's link and its details.
 */
data class CertificateSubmitRequest(
    val firstName: String?,
    val lastName: String?,
    val dob: Long,
    val icCode: String,
    val credentialId: String,
    val credentialName: String?,
    val certificateMediaData: String?,
    val certificateDetails: CertificateDetails? = null
)
