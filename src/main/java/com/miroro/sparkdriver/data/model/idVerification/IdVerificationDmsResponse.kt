/*
 * Carries the driver's UUID and user id alongside an IdvStatus and the IdVerificationType.
 */
package com.miroro.sparkdriver.data.model.idVerification

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.IdvStatus

data class IdVerificationDmsResponse(
    val driverUUID: String,
    val driverUserId: String,
    val status: IdvStatus,
    val type: IdVerificationType
)
