package com.miroro.swift.sortation.model

import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import java.io.Serializable
import java.util.Date

/**
 * A sortation trip as the screens use it, made by SortationTripMapper; only status changes in place.
 */
data class SortationTrip(
    val tripId: String,
    val tripExternalId: String,
    val totalDeliveryTasks: Int,
    val accessCode: String,
    val deliveryStartPoint: SortationDeliveryStartPoint,
    val pickupLocation: SortationLocation,
    val displayShiftStart: Date,
    val deliveryTasks: List<SortationTask>,
    var status: TripStatus,
    val buDispatchPhoneNumber: String,
    val type: TripType
) : Serializable {

    val isDDUSCTrip: Boolean
        get() = type == TripType.DDU_SC

    val isDDUSCOrXDDDUTrip: Boolean
        get() = type == TripType.DDU_SC || type == TripType.XD_DDU

    /** The trip's own status is one of the started ones. */
    val isTripInProgress: Boolean
        get() = TripStatus.containsStartedStatus(status)

    val isTripInProgressForTripBtnText: Boolean
        get() = hasStarted()

    /**
     * A DDU_SC trip is started from its tasks (the pickup start posts task statuses only), so it
     * also counts as started once any task has left NOT_STARTED.
     */
    fun hasStarted(): Boolean = isTripInProgress || isDDUSCTrip && deliveryTasks.any {
        TaskEventStatusType.getByValue(it.deliveryStatus) != TaskEventStatusType.NOT_STARTED
    }
}
