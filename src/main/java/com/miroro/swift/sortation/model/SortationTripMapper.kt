/*
 * Converts trip DTOs into SortationTrip objects, replacing each null field with a default. String
 * fields become empty, the task count becomes zero, the status becomes EMPTY_MANIFEST and the type
 * becomes SC_DDU. The start point, pickup location and task list are handed on to their own
 * mappers. The list overload runs each element through mapSingleTrip.
 */
package com.miroro.swift.sortation.model

import com.miroro.sparkdriver.data.model.TripStatus
import java.util.Date

class SortationTripMapper {
    companion object {
        fun map(dto: SortationTripDTO): SortationTrip = with(dto) {
            SortationTrip(
                tripId = getTripId(tripId),
                tripExternalId = getTripExternalId(tripExternalId),
                totalDeliveryTasks = getTotalDeliveryTasks(totalDeliveryTasks),
                accessCode = getAccessCode(accessCode),
                deliveryStartPoint = getDeliveryStartPoint(deliveryStartPoint),
                pickupLocation = getPickuplocation(pickupLocation),
                displayShiftStart = getShiftStart(displayShiftStart),
                deliveryTasks = getDeliveryTasks(deliveryTasks),
                status = getTripStatus(status),
                buDispatchPhoneNumber = getDispatcherNumber(buDispatchPhoneNumber),
                type = getType(type)
            )
        }

        /**
         * Produces one trip per DTO, in the same order as the input list.
         */
        fun map(dtos: List<SortationTripDTO>): List<SortationTrip> =
            dtos.map(transform = ::mapSingleTrip)

        fun mapSingleTrip(dto: SortationTripDTO): SortationTrip {
            return map(dto) // Unambiguous function reference for use as a transform in map(dtos)
        }

        private fun getTripId(tripId: String?): String =
            tripId ?: ""

        private fun getTripExternalId(externalId: String?): String =
            externalId ?: ""

        private fun getTotalDeliveryTasks(totalTasks: Int?): Int =
            totalTasks ?: 0

        private fun getAccessCode(accessCode: String?): String =
            accessCode ?: ""

        /**
         * A null DTO is passed on as is, so DeliveryStartPointMapper decides what a missing start
         * point becomes.
         */
        private fun getDeliveryStartPoint(deliveryStartPointDTO: SortationDeliveryStartPointDTO?): SortationDeliveryStartPoint =
            DeliveryStartPointMapper.map(deliveryStartPointDTO)

        /**
         * The call uses a plain dot on a nullable value, so the extension takes a nullable
         * receiver and handles a missing location itself.
         */
        private fun getPickuplocation(pickupLocation: SortationLocationDTO?): SortationLocation =
            pickupLocation.toSortationLocationData()

        /**
         * A missing shift start falls back to the time of mapping, so mapping the same DTO twice
         * can give different dates.
         */
        private fun getShiftStart(shiftStart: Date?) =
            shiftStart ?: Date()

        private fun getDeliveryTasks(deliveryTasks: List<SortationTaskDTO>?): List<SortationTask> =
            SortationTaskMapper.map(deliveryTasks)

        private fun getTripStatus(tripStatus: TripStatus?): TripStatus =
            tripStatus ?: TripStatus.EMPTY_MANIFEST

        private fun getDispatcherNumber(phoneNumber: String?): String =
            phoneNumber ?: ""

        private fun getType(type: TripType?): TripType =
            type ?: TripType.SC_DDU
    }
}
