/*
 * Names a trip stop, its StopType and the IdVerificationType to update; implements
 * java.io.Serializable.
 */
package com.miroro.sparkdriver.data.model.idVerification

import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopType

import java.io.Serializable

data class IdvStatusUpdateRequest(
    val tripId: String,
    val stopId: String,
    val stopType: StopType,
    val type: IdVerificationType
) : Serializable
