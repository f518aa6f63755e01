/*
 * Pairs a driver's UUID and user id for an ID verification request.
 */
package com.miroro.sparkdriver.data.model.idVerification

data class IdVerificationDmsRequest(
    val driverUUID: String,
    val driverUserId: String
)
