/*
 * Turns task DTOs into SortationTask values. The list overload sends each element to the
 * single-DTO overload, which fills missing texts with "", hands order lines, customer info and
 * locations to their own mappers, and renders the four times through getTime.
 */
package com.miroro.swift.sortation.model

import com.miroro.sparkdriver.util.DateUtils
import java.util.Date

class SortationTaskMapper {
    companion object {
        /**
         * A null list maps to no tasks. Missing texts become "", and times are shown as hours and
         * minutes ("" when missing).
         */
        fun map(dtos: List<SortationTaskDTO>?): List<SortationTask> = dtos?.map(::map) ?: emptyList()

        /**
         * A null pickup or drop-off location becomes a location with "" texts and 0.0 coordinates
         * through toSortationLocationData; nested order lines and customer info go to their
         * mappers unchecked.
         */
        fun map(dto: SortationTaskDTO): SortationTask = with(dto) {
            SortationTask(
                id = id ?: "",
                orderId = orderId ?: "",
                dropNumber = dropNumber ?: "",
                deliveryStatus = deliveryStatus ?: "",
                orderLines = OrderlineMapper.map(orderLines),
                customerInfo = CustomerInfoMapper.map(customerInfo),
                pickupLocation = pickupLocation.toSortationLocationData(),
                dropOffLocation = dropOffLocation.toSortationLocationData(),
                schedulerStartTime = getTime(schedulerStartTime),
                schedulerEndTime = getTime(schedulerEndTime),
                dispatchedDateTime = getTime(dispatchedDateTime),
                actualDeliveryTime = getTime(actualDeliveryTime)
            )
        }

        /**
         * A missing date gives "" without calling DateUtils, so the four time texts are never
         * null.
         */
        private fun getTime(date: Date?): String = date?.let { DateUtils.getHourMinutesZeroAndSpace(it) } ?: ""
    }
}
