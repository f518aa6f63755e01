/*
 * Checks available-offer fetching through OfferRepository with a real Retrofit
 * OrchestratorApiService on a loopback server. One Analytics instance, posting to a separate
 * events server, backs all three analytics managers and the PXManager. One queued answer holds a
 * priced offer and an offer without offerPrice. The test checks that only the priced offer is
 * returned, and that the other is reported as a bad offer event.
 */
package com.miroro.sparkdriver.data.offer

import com.google.gson.Gson
import com.miroro.sparkdriver.analytics.EvreRenAnalyticsManager
import com.miroro.sparkdriver.analytics.OfferAnalyticsManager
import com.miroro.sparkdriver.analytics.TripLiteAnalyticsManager
import com.miroro.sparkdriver.analytics.eventServer
import com.miroro.sparkdriver.analytics.loopbackTripAnalytics
import com.miroro.sparkdriver.analytics.postedEvent
import com.miroro.sparkdriver.features.offers.available.analytics.AvailableOffersAnalytics
import com.miroro.sparkdriver.rest.OrchestratorApiService
import com.miroro.sparkdriver.rest.RestClient
import com.miroro.sparkdriver.security.PXManager
import com.miroro.sparkdriver.util.log.LogMessagesUtilV2
import com.miroro.sparkdriver.wrapper.PXWrapper
import com.miroro.sparkdriver.wrapper.TimberWrapper
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetAddress

/**
 * Available offers come from the orchestrator service, answered by a server on loopback.
 */
@RunWith(RobolectricTestRunner::class)
class OfferRepositoryTest {

    /**
     * Started in the field initializer, so each test instance gets its own server and shuts it
     * down in stop().
     */
    private val api = MockWebServer().apply { start(InetAddress.getLoopbackAddress(), 0) }
    /**
     * Receives the analytics posts, which postedEvent later reads back.
     */
    private val events = eventServer()

    @After
    fun stop() {
        api.shutdown()
        events.shutdown()
    }

    @Test
    fun offersWithoutAPriceAreHiddenAndReported() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = loopbackTripAnalytics(app, app.getSharedPreferences("offers-test", 0), events)
        val service = RestClient(Gson(), api.url("/").toString(), OkHttpClient()).retrofit
            .create(OrchestratorApiService::class.java)
        val repository = OfferRepository(
            service, OfferAnalyticsManager(analytics), AvailableOffersAnalytics(analytics), TripLiteAnalyticsManager(analytics),
            PXManager(PXWrapper(app), LogMessagesUtilV2(TimberWrapper()), EvreRenAnalyticsManager(analytics))
        )
        // The unpriced trip has no offerPrice object at all, not a zero price.
        api.enqueue(MockResponse().setBody("""{"status":"OK","payload":{"offers":[
            {"trip":{"tripId":"priced","deliveryTasks":[],"offerPrice":{"priceOffered":{"currencyAmount":12.5,"currencyUnit":"USD"}}}},
            {"trip":{"tripId":"unpriced","deliveryTasks":[]}}]}}"""))

        val offers = repository.fetchAvailableOffers("driver-1").blockingGet()

        // The unpriced offer is dropped from what the caller gets.
        assertEquals(listOf("priced"), offers.map { it.trip.tripId })
        // The driver id is sent as a query parameter.
        assertEquals("/api/aos/driver/v2/availableoffers?driverId=driver-1", api.takeRequest().path)
        // The analytics event posted under incomingOffers, read back as JSON.
        val event = events.postedEvent("incomingOffers")
        assertEquals("badOfferResponse", event.getString("action"))
        // The report names the dropped offer by its tripId.
        assertEquals("unpriced", event.getJSONObject("offer").getString("tripId"))
    }
}
