/*
 * Checks which screen the stop arrival mapper picks, and what it shows, for a customer drop-off
 * and for a curbside store pickup. The mapper is built once from real resources and a flag
 * provider over a preferences file. stop() varies only the stop type, the single activity's type
 * and the access point's fulfilment type. model() fixes every other argument, so those three
 * inputs alone decide the screen.
 */
package com.miroro.sparkdriver.chaining.stoparrival.mapper

import android.content.Context
import com.miroro.sparkdriver.chaining.stoparrival.models.StopArrivalScreenType
import com.miroro.sparkdriver.chaining.stoparrival.wrapper.StopArrivalResourceWrapper
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.Activity
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.ActivityType
import com.miroro.sparkdriver.data.model.chaining.tripDetail.activity.FeatureFlag
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.AccessPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Address
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.Stop
import com.miroro.sparkdriver.data.model.chaining.tripDetail.stops.StopSchedule
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StopArrivalMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val mapper = StopArrivalMapper(
        StopArrivalResourceWrapper(ResourceWrapperImpl(context.resources)),
        FeatureFlagProvider(FeatureFlagRepository(context.getSharedPreferences("flags", Context.MODE_PRIVATE)))
    )

    /**
     * fulfillmentType defaults to null, so the drop-off stop carries none and only the pickup stop
     * is marked curbside.
     */
    private fun stop(type: String, activityType: ActivityType, fulfillmentType: String? = null) = Stop(
        seqNo = 3, type = type, stopId = "stop-1", status = "ARRIVED", lastUpdatedTimestamp = 0L,
        schedule = StopSchedule(), totalShoppingTime = 0,
        accessPoint = AccessPoint(name = "Main St", address = Address(city = "Austin"), fulfillmentType = fulfillmentType),
        instructions = null,
        activities = listOf(Activity(1, "act-1", activityType, "CREATED", 0L, FeatureFlag(), listOf("task-1"), null, emptyList()))
    )

    /**
     * Every argument after the stop is fixed: two trip strings, false, two unobserved subjects and
     * a zero timestamp. None of them varies between the cases.
     */
    private fun model(stop: Stop) =
        mapper.getStopArrivalUIModel(stop, "trip-1", "T-100", false, PublishSubject.create(), PublishSubject.create(), 0L)

    @Test
    fun `a drop-off screen hides the swipe sheet and pick status, a curbside pickup shows both`() {
        val dropOff = model(stop("CUSTOMER", ActivityType.DROPOFF))
        assertEquals(StopArrivalScreenType.CUSTOMER_DROP_OFF, dropOff.screenType)
        assertFalse(dropOff.bottomSheetViewInfo.isBottomSheetVisible)
        assertFalse(dropOff.pickUpStatusViewInfo.shouldShowPickUpStatusView)
        // The toolbar's stop number comes straight from the stop's seqNo of 3.
        assertEquals(3, dropOff.toolbarInfo.stopNumber)

        // The same arrived stop, now with a PICKUP activity at a STORE with CURBSIDE fulfilment,
        // flips the screen type and turns on both the bottom sheet and the pick status view.
        val curbside = model(stop("STORE", ActivityType.PICKUP, "CURBSIDE"))
        assertEquals(StopArrivalScreenType.CURBSIDE_PICK_UP, curbside.screenType)
        assertTrue(curbside.bottomSheetViewInfo.isBottomSheetVisible)
        assertTrue(curbside.pickUpStatusViewInfo.shouldShowPickUpStatusView)
    }
}
