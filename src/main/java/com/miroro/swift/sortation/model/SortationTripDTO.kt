/*
 * Carries one trip as received, every field nullable; SortationTripMapper turns it into a
 * SortationTrip, filling a default wherever a value is missing.
 */
package com.miroro.swift.sortation.model

import com.miroro.sparkdriver.data.model.TripStatus
import java.util.Date

data class SortationTripDTO(
    val tripId: String?,
    val tripExternalId: String?,
    val totalDeliveryTasks: Int?,
    val accessCode: String?,
    val deliveryStartPoint: SortationDeliveryStartPointDTO?,
    val pickupLocation: SortationLocationDTO?,
    val displayShiftStart: Date?,
    val deliveryTasks: List<SortationTaskDTO>?,
    var status: TripStatus?,
    val buDispatchPhoneNumber: String?,
    val type: TripType?
)
