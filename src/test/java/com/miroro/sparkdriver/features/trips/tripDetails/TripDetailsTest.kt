/*
 * Opens each trip details screen with a signed-in driver and a trip that is either stored or
 * answered by a local server. The home screen lists the trip and opens the order lines from an
 * item count. Swiping its start button sends the new status with the driver's place and opens the
 * trip screen. The offer screen sends an acceptance and finishes with RESULT_OK, and the completed
 * screen loads its trip by external id. Screens that a test starts are built from the recorded
 * intent, because Robolectric only records it.
 */
package com.miroro.sparkdriver.features.trips.tripDetails

import android.app.Activity
import android.view.View
import com.google.gson.Gson
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.data.model.offer.AvailableOffer
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.features.trips.tripDetails.available.TripDetailsAvailableActivity
import com.miroro.sparkdriver.features.trips.tripDetails.completed.TripDetailsCompletedActivity
import com.miroro.sparkdriver.features.trips.OrderLineHostActivity
import com.miroro.sparkdriver.features.trips.enable
import com.miroro.sparkdriver.features.trips.newTrip.NewTripActivity
import com.miroro.sparkdriver.features.trips.placeDriverAt
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.tripDetails.home.TripDetailsHomeActivity
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.withText
import com.miroro.sparkdriver.features.trips.assertOnScreen
import com.miroro.sparkdriver.features.trips.fingerTap
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.swipe
import com.miroro.sparkdriver.features.trips.swipeButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The trip details screens, opened as the home and the offer and history lists open them. */
@RunWith(RobolectricTestRunner::class)
class TripDetailsTest {
    /**
     * Rebuilt with each test instance and shut down after each test.
     */
    private val server = TripServer()
    /**
     * The context that the createInstance helpers build their intents from.
     */
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun homeListsTheStoreAndEachOrderAndItsItemCountOpensTheOrderLines() {
        val driver = signIn()
        // Enabled before the trip is stored and the screen is built, so the screen reads it when
        // it starts.
        enable(FeatureFlag.ORDER_LINE_PRETRIP_START_SUPPORT)
        val trip = storeTrip(server, tripJson(), driver)
        val home = Robolectric.buildActivity(
            TripDetailsHomeActivity::class.java,
            TripDetailsHomeActivity.createInstance(app, trip, false, true, driver)
        ).setup().get()
        val root = home.window.decorView
        // Waits for the trip's data to show before reading all the texts.
        waitFor { "Robin Lee" in root.shownTexts() }
        val texts = root.shownTexts()
        // Each expected text must be on screen; the printed list shows what was there if one is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Trip T-100", "Main Street Store", "Casey Jones", "12 Elm St\nSpringfield, PA, 19000", "34 Oak Ave\nSpringfield, PA, 19001", "1 item (1 unit)")))
        // The trip's details stand apart, the cancel and start buttons under them.
        assertEquals(emptyList<String>(), root.overlappingTexts())
        root.withText("Cancel trip").assertOnScreen()
        root.withText("Start trip").assertOnScreen()

        // Tapping the item count opens the order lines as a plain start, not for a result.
        root.tap("2 items (3 units)")
        val lines = shadowOf(home).nextStartedActivity
        assertEquals(OrderLineHostActivity::class.java.name, lines.component?.className)
        // Built from the recorded intent, so it opens on the tapped order.
        val orderLines = Robolectric.buildActivity(OrderLineHostActivity::class.java, lines).setup().get()
        val shown = orderLines.window.decorView
        waitFor { "Bread" in shown.shownTexts() }
        // The order's header names each value; the customer's header that the lines hide for this order stays hidden.
        assertTrue(shown.shownTexts().toString(), orderLines.findViewById<View>(R.id.orderHeaderTable).shownTexts().containsAll(listOf("Drop off by", "Items", "Order")))
        assertFalse(orderLines.findViewById<View>(R.id.associateHeader).isShown)
        // The list scrolls to its last line, as a finger does.
        val list = orderLines.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.productList)
        // The last position is itemCount - 1; the adapter must be set, or the !! fails.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { "Milk" in shown.shownTexts() }
        // The lines stand apart under the order's header, across the screen's width; the order's units and price show whole.
        assertEquals(emptyList<String>(), shown.overlappingTexts())
        // The list spans the whole width of the window.
        assertEquals(shown.width, orderLines.findViewById<View>(R.id.productList).width)
        listOf(R.id.itemsQuantity, R.id.itemsValue).map { orderLines.findViewById<View>(it) }.forEach { total ->
            total.assertOnScreen()
            // The visible part of each total is as wide as the view itself, so no part of it is
            // cut off sideways.
            assertEquals(total.width, android.graphics.Rect().also { total.getGlobalVisibleRect(it) }.width())
        }
    }

    @Test
    fun startingTheTripSendsEnRouteToPickupWithTheDriversPlaceAndOpensTheTripScreen() {
        val driver = signIn()
        // The driver's place, whose latitude the status update must carry.
        placeDriverAt(40.1, -75.1)
        val trip = storeTrip(server, tripJson(), driver)
        val home = Robolectric.buildActivity(TripDetailsHomeActivity::class.java, TripDetailsHomeActivity.createInstance(app, trip, false, true, driver)).setup().get()
        waitFor { "Robin Lee" in home.window.decorView.shownTexts() }

        // Swiping the start button starts the trip, and the screen then finishes.
        home.window.decorView.swipeButton(R.id.startTripButton).swipe()
        waitFor { home.isFinishing }
        waitFor { server.callsTo("trip/updatestatus").isNotEmpty() }
        val started = server.callsTo("trip/updatestatus").single().body
        // The body names the trip, the new status and the driver's latitude set above.
        assertTrue(started, "\"tripId\":\"trip-1\"" in started && "ENROUTE_TO_PICKUP" in started && "40.1" in started)
        // The trip screen is started once home is done.
        assertEquals(NewTripActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun anOfferShowsItsOrdersAndAcceptingItSendsTheAcceptanceWithTheDriversPlace() {
        val driver = signIn()
        placeDriverAt(40.1, -75.1)
        // The accept endpoint is set to answer ACCEPTED before the button is tapped.
        server.answer("api/aos/offers/driver/accept", """{"status":"ACCEPTED"}""")
        // The offer is built from the same trip JSON the other tests store, parsed into a Trip
        // with Gson.
        val offer = AvailableOffer(Gson().fromJson(tripJson(status = "OFFER_PUBLISHED"), Trip::class.java))
        val controller = Robolectric.buildActivity(TripDetailsAvailableActivity::class.java, TripDetailsAvailableActivity.createInstance(app, offer, driver))
        val screen = controller.setup().get()
        waitFor { "Robin Lee" in screen.window.decorView.shownTexts() }
        assertTrue(screen.window.decorView.shownTexts().containsAll(listOf("Main Street Store", "Casey Jones")))

        screen.findViewById<View>(R.id.acceptButton).fingerTap()
        waitFor { screen.isFinishing }
        val accept = server.callsTo("offers/driver/accept").single()
        // The body carries the signed-in driver's id and the latitude placed above.
        assertTrue(accept.body, "\"driverId\":\"d1\",\"offerLatitude\":40.1" in accept.body)
        // The caller learns of the acceptance through RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aCompletedTripIsFetchedByItsExternalIdAndShown() {
        signIn()
        // The lite details endpoint answers with a completed trip whose task is delivered.
        server.answer("api/dispatcher/trip/v1/tripdetails/lite", tripJson(status = "COMPLETED", taskStatus = "DELIVERED"))
        val screen = Robolectric.buildActivity(TripDetailsCompletedActivity::class.java, TripDetailsCompletedActivity.createInstance(app, "ext-1")).setup().get()
        waitFor { "Order order-2" in screen.window.decorView.shownTexts() }
        val texts = screen.window.decorView.shownTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Trip T-100", "Main Street Store", "Order order-1", "Delivered")))
        // Exactly one details call goes out, and its path ends with the external id passed to
        // createInstance.
        assertTrue(server.callsTo("tripdetails/lite").single().path.endsWith("tripExternalId=ext-1"))
    }
}
