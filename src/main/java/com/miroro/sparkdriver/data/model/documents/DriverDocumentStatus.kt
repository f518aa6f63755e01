package com.miroro.sparkdriver.data.model.documents

/**
 * Body of the document status calls: the driver's answer (acceptanceStatus) to one version of a
 * legal document, with the signed proof when one was asked for.
 */
data class DriverDocumentStatus(
    val userId: String,
    val docType: String,
    val currentVersion: String?,
    val acceptedTimestamp: Long,
    val acceptanceStatus: String,
    val deviceType: String,
    val osVerType: String,
    val acceptanceProof: AcceptanceProof? = null
)
