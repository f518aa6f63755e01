/*
 * Checks that SortationTripUseCase keeps its local status updates with the current trip in the
 * preference file. First, a use case over an empty file reports that no trip is set. Next, a trip
 * is stored straight through a repository, and three local updates are applied through the use
 * case. Last, the trip is read back through a new use case over another repository, so the updates
 * can only come from what was written to the preferences.
 */
package com.miroro.swift.sortation.trips

import android.content.Context
import com.google.gson.Gson
import com.miroro.sparkdriver.data.model.TaskEventStatus
import com.miroro.sparkdriver.data.model.TaskEventStatusType
import com.miroro.sparkdriver.data.model.TripStatus
import com.miroro.sparkdriver.data.model.common.CurrentTripNotSetException
import com.miroro.swift.sortation.model.OrderLineDTO
import com.miroro.swift.sortation.model.OrderLineStatus
import com.miroro.swift.sortation.model.SortationTaskDTO
import com.miroro.swift.sortation.model.SortationTripDTO
import com.miroro.swift.sortation.model.SortationTripMapper
import com.miroro.swift.sortation.model.TripType
import com.miroro.swift.sortation.sharedprefs.SortationTripSharedPrefRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The current trip is kept in its preference file, and the local status updates rewrite it there,
 * so a new repository over the same file reads them back.
 */
@RunWith(RobolectricTestRunner::class)
class SortationTripUseCaseTest {

    /**
     * Each call builds a new repository over the same named preference file, so the repositories
     * share state only through what is stored there.
     */
    private fun repository() = SortationTripSharedPrefRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences("com.miroro.swift.SW_SORTATION_TRIP", Context.MODE_PRIVATE),
        Gson()
    )

    @Test
    fun localStatusUpdatesAreKeptWithTheCurrentTrip() {
        val useCase = SortationTripUseCase(repository())
        // No trip has been stored yet, so getCurrentTrip emits exactly one error, and it must be
        // CurrentTripNotSetException.
        assertTrue(useCase.getCurrentTrip().test().errors().single() is CurrentTripNotSetException)

        val line = OrderLineDTO("line-1", "L1", "S1", null)
        // The task starts as SCHEDULED, so reading ARRIVED_AT_PICKUP later shows that the pickup
        // update was written.
        val task = SortationTaskDTO("task-1", null, "1", "SCHEDULED", listOf(line), null, null, null, null, null, null, null)
        // The trip is stored through a separate repository rather than the use case, so the use
        // case has to find it in the preferences.
        repository().setCurrentTrip(SortationTripMapper.map(
            SortationTripDTO("trip-1", null, 1, null, null, null, null, listOf(task), TripStatus.ASSIGNED, null, TripType.DDU_SC)))

        useCase.setPickupTaskStatusLocally(TaskEventStatus("task-1", TaskEventStatusType.ARRIVED_AT_PICKUP, 1L))
        useCase.setOrderlineStatusLocally("line-1", OrderLineStatus.LOADED)
        // Only the trip-status update is awaited here; blockingAwait holds the test until that
        // update completes, before the trip is read back.
        useCase.setTripStatusLocally(TripStatus.LOADING).blockingAwait()

        // A new use case over a new repository sees only what the updates above stored.
        val trip = SortationTripUseCase(repository()).getCurrentTrip().blockingGet()
        assertEquals(TripStatus.LOADING, trip.status)
        assertEquals("ARRIVED_AT_PICKUP", trip.deliveryTasks.single().deliveryStatus)
        assertEquals(OrderLineStatus.LOADED, trip.deliveryTasks.single().orderLines.single().lineStatus)
        // hasStarted is checked on the reloaded trip, after its status moved from ASSIGNED to
        // LOADING.
        assertTrue(trip.hasStarted())
    }
}
