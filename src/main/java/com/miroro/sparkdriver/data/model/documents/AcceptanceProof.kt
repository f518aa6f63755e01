package com.miroro.sparkdriver.data.model.documents

import com.miroro.sparkdriver.data.model.DriverAddress

/**
 * The driver's signed acceptance of a legal document: who signed, the signature and the address.
 */
data class AcceptanceProof(
    val fullName: String,
    val driverUserId: String,
    val d2dSignature: String,
    val driverContactNumber: String,
    val address: DriverAddress,
    val email: String? = null
)
