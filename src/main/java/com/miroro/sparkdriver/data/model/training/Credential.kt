package com.miroro.sparkdriver.data.model.training

import java.io.Serializable

/**
 * One training, certification or agreement that the driver's market lists, with the driver's
 * status for it. Every field has a default, so Gson builds it through the no-argument constructor.
 */
data class Credential(
    val institutionName: String = "",
    val id: String = "",
    val trainingUrl: String = "",
    var status: CertificateStatus = CertificateStatus.NOT_SET,
    val category: String? = null,
    val subCategory: String? = null,
    val required: Boolean = false,
    val certificateDetails: CertificateDetails? = null
) : Serializable
