/*
 * Builds the home sheet's trip list from real resources under Robolectric and checks its order,
 * headings and stop labels. The factory is wired once from real mappers and resource wrappers.
 * trip() makes minimal trips that differ only in id, status and stop count. The test passes them
 * in the reverse of the expected order, so the order in the result must come from the factory.
 */
package com.miroro.sparkdriver.chaining.home

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.mapper.ButtonListItemMapper
import com.miroro.sparkdriver.chaining.home.mapper.HomeSharedCardMapper
import com.miroro.sparkdriver.chaining.home.wrapper.HomeBottomSheetResourceWrapper
import com.miroro.sparkdriver.chaining.home.wrapper.SharedHomeCardResourceWrapper
import com.miroro.sparkdriver.chaining.home.wrapper.TripCardResourceWrapper
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLite
import com.miroro.sparkdriver.data.model.chaining.tripDetail.ChainTripLiteSchedule
import com.miroro.sparkdriver.data.model.chaining.tripDetail.PriceDetail
import com.miroro.sparkdriver.data.model.chaining.tripDetail.StartPoint
import com.miroro.sparkdriver.data.model.chaining.tripDetail.TripMetaData
import com.miroro.sparkdriver.sharedprefs.FeatureFlagRepository
import com.miroro.sparkdriver.wrapper.ResourceWrapperImpl
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The home sheet's trip cards: a started trip comes first, under the current trip heading; the
 * others follow under the upcoming trips heading, each with its stop count.
 */
@RunWith(RobolectricTestRunner::class)
class TripListUIModelFactoryTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = ResourceWrapperImpl(app.resources)
    /**
     * The flag provider reads a preferences file that this test never writes, so it sees only what
     * the repository returns for an empty file.
     */
    private val factory = TripListUIModelFactory(
        TripCardMapper(TripCardResourceWrapper(resources), HomeSharedCardMapper(SharedHomeCardResourceWrapper(resources))),
        FeatureFlagProvider(FeatureFlagRepository(app.getSharedPreferences("trip-list-test", 0))),
        ButtonListItemMapper(HomeBottomSheetResourceWrapper(resources))
    )

    /**
     * The id is also the display id, and stops fills both totalTasks and stopCount, so the test
     * cannot tell which of the two the stop label reads.
     */
    private fun trip(id: String, status: String, stops: Int) = ChainTripLite(
        tripId = id, lastUpdatedTimestamp = 0L, schedule = ChainTripLiteSchedule(isASAP = true, pickUpTime = 0L),
        status = status,
        tripMetaData = TripMetaData(displayId = id, hasAlcohol = false, hasPharmacy = false, hasPerishable = false,
            hasShopper = false, totalTasks = stops, stopCount = stops, pickUpActivityCount = 1),
        totalPrice = PriceDetail(), startPoint = StartPoint(stopType = "STORE", label = "Store")
    )

    @Test
    fun startedTripComesFirstUnderTheCurrentTripHeading() {
        // The started trip is passed second, so finding it first shows the factory reorders the
        // trips rather than keeping input order. The subjects are fresh and unobserved, since
        // nothing here taps a card.
        val sections = factory.createTripCardUIModels(
            listOf(trip("upcoming", "CREATED", 3), trip("started", "INPROGRESS", 2)),
            anyTripInProgress = true,
            startTripObserver = PublishSubject.create(),
            openTripDetailsObserver = PublishSubject.create()
        )

        assertEquals(listOf("started", "upcoming"), sections.map { it.tripCardUiModel.tripId })
        assertEquals(listOf(R.string.current_trip, R.string.upcoming_trips), sections.map { it.headingRes })
        // With 2 and 3 stops the labels read "2 stops" and "3 stops", so each label is filled from
        // its own trip's count.
        assertEquals(listOf("2 stops", "3 stops"), sections.map { it.tripCardUiModel.totalStopCountTitle })
    }
}
