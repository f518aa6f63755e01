package com.miroro.sparkdriver.data.model.documents

import java.io.Serializable

/**
 * A legal document the driver accepted: its kind (a DocumentType name), where to read it, and the
 * version accepted against the current one.
 */
data class Documents(
    val docType: String? = null,
    val url: String? = null,
    val currentVersion: String? = null,
    val driverAcceptedVersion: String? = null,
    val showUpdatedDoc: Boolean = false
) : Serializable
