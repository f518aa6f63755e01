/*
 * Builds SortationTripDTOs with nearly every field null through two helpers, maps them with
 * SortationTripMapper, and checks the derived flags on the resulting trip and its delivery tasks.
 * task puts the status in the DTO's fourth slot and names the task after it. trip passes the
 * tasks, status and type and leaves the rest null.
 */
package com.miroro.swift.sortation.model

import com.miroro.sparkdriver.data.model.TripStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules that decide a sortation trip's and its stops' state, on trips as the mapper makes
 * them from partial payloads.
 */
class SortationTripRulesTest {

    private fun task(status: String?) = SortationTaskDTO(
        "t-$status", null, null, status, null, null, null, null, null, null, null, null
    )

    private fun trip(type: TripType?, status: TripStatus?, vararg tasks: String?) = SortationTripMapper.map(
        SortationTripDTO(null, null, null, null, null, null, null, tasks.map { task(it) }, status, null, type)
    )

    @Test
    fun aPayloadWithoutStatusOrTypeIsAnUnstartedScDduTrip() {
        // Builds one task with a null status and null locations; the mapper supplies the defaults
        // checked below.
        val trip = trip(null, null, null)
        assertEquals(TripType.SC_DDU, trip.type)
        assertEquals(TripStatus.EMPTY_MANIFEST, trip.status)
        assertFalse(trip.hasStarted())
        assertEquals("", trip.deliveryTasks.single().dropOffLocation.sortAddress())
    }

    @Test
    fun aTripHasStartedByItsStatusOrForPickupTripsByItsTasks() {
        assertTrue(trip(TripType.SC_DDU, TripStatus.ENROUTE_TO_PICKUP, "DISPATCHED").isTripInProgressForTripBtnText)
        // For SC_DDU, a task's ENROUTE_TO_PICKUP does not count as a start; only the trip status
        // does.
        assertFalse(trip(TripType.SC_DDU, TripStatus.ASSIGNED, "ENROUTE_TO_PICKUP").hasStarted())
        // For DDU_SC, a task at ARRIVED_AT_PICKUP marks the trip started, even while
        // isTripInProgress stays false.
        val pickupTrip = trip(TripType.DDU_SC, TripStatus.ASSIGNED, "ARRIVED_AT_PICKUP")
        assertTrue(pickupTrip.hasStarted())
        assertFalse(pickupTrip.isTripInProgress)
        assertFalse(trip(TripType.DDU_SC, TripStatus.ASSIGNED, "SCHEDULED").hasStarted())
    }

    @Test
    fun stopsAndPickupsCountAsDoneWhenFinishedOrSkipped() {
        val (delivered, rejected, dispatched, loading) =
            trip(TripType.DDU_SC, null, "DELIVERED", "REJECTED", "DISPATCHED", "LOADING").deliveryTasks
        assertTrue(delivered.isStopCompleted && rejected.isStopCompleted)
        assertFalse(dispatched.isStopCompleted)
        assertTrue(dispatched.isPickupCompleted && rejected.isPickupCompleted)
        assertTrue(loading.inProgressBeforeDispatched() && loading.isLoadingOrArrivedAtPickupStatus())
        // The task was built with no order lines, and this check counts that like a rejection.
        assertTrue(dispatched.isTaskRejectedOrOrderLineEmpty())
    }
}
