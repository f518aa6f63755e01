/*
 * Walks the pickup under Robolectric: each test has the test server serve a trip in a given trip
 * and task status, opens the trip screen, and checks which step fragment it lands on, what it
 * shows and what it posts. Swipes move the trip from arrival to the orders list to delivery, and
 * each move is checked by the call it sends to trip/updatestatus or dispatcher/taskstatus. Feature
 * flags are enabled before the screen opens in the tests that need them. The chat test edits the
 * trip JSON down to one order before storing it itself.
 */
package com.miroro.sparkdriver.features.trips.pickup

import android.content.Intent
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.chat.CustomerChatConfiguration
import com.miroro.sparkdriver.features.trips.TripServer
import com.miroro.sparkdriver.features.trips.confirmArrival.ConfirmArrivalFragment
import com.miroro.sparkdriver.features.trips.deliveryProgress.DeliveryProgressFragment
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.trips.allFragments
import com.miroro.sparkdriver.features.trips.enable
import com.miroro.sparkdriver.features.trips.openOptions
import com.miroro.sparkdriver.features.trips.openTrip
import com.miroro.sparkdriver.features.trips.openTripScreen
import com.miroro.sparkdriver.features.trips.signIn
import com.miroro.sparkdriver.features.trips.storeTrip
import com.miroro.sparkdriver.features.trips.fingerTap
import com.miroro.sparkdriver.features.trips.pickupSpot.PickupSpotFragment
import com.miroro.sparkdriver.features.trips.sheet
import com.miroro.sparkdriver.features.trips.shownTexts
import com.miroro.sparkdriver.features.trips.tap
import com.miroro.sparkdriver.features.trips.step
import com.miroro.sparkdriver.features.trips.orderToPickup.OrdersToPickupFragment
import com.miroro.sparkdriver.features.trips.texts
import com.miroro.sparkdriver.features.trips.tripJson
import com.miroro.sparkdriver.features.trips.waitFor
import com.miroro.sparkdriver.features.trips.find
import com.miroro.sparkdriver.features.trips.overlappingTexts
import com.miroro.sparkdriver.features.trips.swipe
import com.miroro.sparkdriver.features.trips.swipeButton
import com.miroro.voice.view.chat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pickup, each step reached as NewTripActivity routes the trip by its status. */
@RunWith(RobolectricTestRunner::class)
class PickupTest {
    /**
     * Records each call the app makes, read back through callsTo; shut down after every test.
     */
    private val server = TripServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun arrivingAtTheStoreSendsArrivedAtPickupAndListsTheOrdersToPickUp() {
        // A trip only ENROUTE_TO_PICKUP is routed to ConfirmArrivalFragment.
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_PICKUP"))
        screen.step<ConfirmArrivalFragment>()
        waitFor { "Main Street Store" in screen.texts }
        // The texts go into the failure message, so a failing run shows what was on screen.
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Trip T-100", "Pick up at the curbside", "1 Store Way, Springfield")))
        assertEquals(emptyList<String>(), screen.window.decorView.overlappingTexts())

        // Swiping the arrival button is what moves the trip to ARRIVED_AT_PICKUP.
        screen.window.decorView.swipeButton(R.id.btnConfirmArrival).swipe()
        screen.step<OrdersToPickupFragment>()
        waitFor { "Order #order-2" in screen.texts }
        assertTrue(screen.texts.toString(), screen.texts.containsAll(listOf("Casey Jones", "Order #order-1", "Robin Lee", "Orders ready to go")))
        assertEquals(emptyList<String>(), screen.window.decorView.overlappingTexts())
        // The orders loaded, no loading spinner stays over them.
        assertEquals(null, screen.window.decorView.find { it is android.widget.ProgressBar && it.isShown })
        // The post is sent asynchronously, so the test waits for it before reading it.
        waitFor { server.callsTo("trip/updatestatus").isNotEmpty() }
        // single() fails on more than one post; the substring also needs tripId to come right
        // before status in the serialized body.
        assertTrue(server.callsTo("trip/updatestatus").single().body.contains("\"tripId\":\"trip-1\",\"status\":\"ARRIVED_AT_PICKUP\""))
        // Raised, the options sheet says how to hide it, once.
        screen.window.decorView.openOptions("Swipe up for other options")
        // Filtering on "options" also shows that the raise prompt, "Swipe up for other options",
        // is gone once the sheet is up.
        assertEquals(listOf("Hide options"), screen.texts.filter { "options" in it })
    }

    @Test
    fun startingTheDeliverySendsTheFirstOrderEnRouteAndShowsTheDeliveryProgress() {
        // With both trip and task ARRIVED_AT_PICKUP the screen opens straight on
        // OrdersToPickupFragment.
        val screen = openTrip(server, tripJson(status = "ARRIVED_AT_PICKUP", taskStatus = "ARRIVED_AT_PICKUP"))
        screen.step<OrdersToPickupFragment>()
        // order-2 is the last order listed, so the whole list has loaded before the swipe.
        waitFor { "Order #order-2" in screen.texts }

        screen.window.decorView.swipeButton(R.id.swipe_button).swipe()
        screen.step<DeliveryProgressFragment>()
        waitFor { server.callsTo("dispatcher/taskstatus").isNotEmpty() }
        // Starting the delivery posts a task status, not a trip status: one post, for task-1 only.
        val sent = server.callsTo("dispatcher/taskstatus").single().body
        assertTrue(sent, sent.contains("\"taskId\":\"task-1\"") && sent.contains("ENROUTE_TO_DROPOFF"))
        waitFor { "Casey Jones" in screen.texts }
        // Joined into one string because the street may sit inside a longer address text.
        assertTrue(screen.texts.toString(), "12 Elm St" in screen.texts.joinToString())
    }

    @Test
    fun withCallingAnAssociateOnTheOptionsOfferToCallTheStore() {
        // Enabled before the trip opens, so the options the screen builds include the call entry.
        enable(FeatureFlag.OFFERS_CALL_ASSOCIATE)
        val screen = openTrip(server, tripJson(status = "ARRIVED_AT_PICKUP", taskStatus = "ARRIVED_AT_PICKUP"))
        screen.step<OrdersToPickupFragment>()
        waitFor { "Order #order-2" in screen.texts }
        // The store has a phone number, so the driver can call an associate.
        screen.window.decorView.openOptions("Swipe up for other options")
        assertTrue(screen.texts.toString(), "Call an associate" in screen.texts)
    }

    @Test
    fun thePickupInstructionsOpenFromTheArrivalsOptionsAndCloseShutsThem() {
        enable(FeatureFlag.OFFERS_ARRIVAL_INSTRUCTIONS)
        // Splices pickUpInstructions in before the deliveryStartPointDesc key; if tripJson ever
        // stops writing that key, nothing is added and the wait below times out.
        val screen = openTrip(server, tripJson(status = "ENROUTE_TO_PICKUP")
            .replace("\"deliveryStartPointDesc\"", "\"pickUpInstructions\":\"Park by the blue sign and call the store.\",\"deliveryStartPointDesc\""))
        screen.step<ConfirmArrivalFragment>()
        waitFor { "Main Street Store" in screen.texts }

        screen.window.decorView.openOptions("Swipe up for other options")
        screen.window.decorView.tap("Pickup instructions")
        val dialog = screen.sheet<PickupSpotFragment>()
        waitFor { "Park by the blue sign and call the store." in dialog.shownTexts() }
        assertEquals(emptyList<String>(), dialog.overlappingTexts())
        dialog.tap("Close")
        // Closing removes the fragment from the manager; allFragments also looks into nested
        // fragment managers.
        waitFor("the instructions to close") { allFragments(screen.supportFragmentManager).none { it is PickupSpotFragment } }
    }

    @Test
    fun onAOneOrderTripTheChatIconOpensTheChatWithTheCustomerByName() {
        enable(FeatureFlag.OFFERS_ARRIVAL_INSTRUCTIONS, FeatureFlag.CHATBOT_CUSTOMER)
        // Cuts the JSON where task-2's object starts and appends "]}" to close the array and
        // object it was cut from, leaving only task-1; this needs task-2 to be last and written
        // with exactly that comma, newline and indent.
        val json = tripJson(status = "ARRIVED_AT_PICKUP", taskStatus = "ARRIVED_AT_PICKUP")
            .substringBefore(",\n  {\"id\":\"task-2\"") + "]}"
        // The task count is lowered to match the single task, and the customer is made eligible
        // for chat.
        storeTrip(server, json.replace("\"totalDeliveryTasks\":2", "\"totalDeliveryTasks\":1")
            .replace("\"customerInfo\":{", "\"customerInfo\":{\"isEligibleForChat\":true,"),
            signIn("""{"driverUserId":"d1","driverUUID":"u1","firstName":"Dana","market":"M7","driverType":"REGULAR","contractType":"FREELANCER"}"""))
        val screen = openTripScreen()
        screen.step<OrdersToPickupFragment>()
        waitFor { "Casey Jones" in screen.texts }

        // The pickup instructions rebuild the toolbar's menu, which then shows the chat icon.
        screen.window.decorView.openOptions("Swipe up for other options")
        screen.window.decorView.tap("Pickup instructions")
        screen.sheet<PickupSpotFragment>().tap("Close")
        // findViewById may return null before the menu is rebuilt; comparing to true treats that
        // as not shown.
        waitFor("the chat icon") { screen.findViewById<View>(R.id.imageChat)?.isShown == true }
        screen.findViewById<View>(R.id.imageChat).fingerTap()
        // nextStartedActivity removes each intent it returns, so the first ChatActivity intent is
        // kept here across polls and other intents are passed over.
        var opened: Intent? = null
        waitFor("the chat", seconds = 30) {
            opened = opened ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == ChatActivity::class.java.name }
            opened != null
        }
        // The chat's configuration travels as a parcelable extra under ChatActivity's key.
        val configuration = opened!!.getParcelableExtra<CustomerChatConfiguration>(ChatActivity.EXTRA_CHAT_CONFIGURATION)
        assertEquals("Casey Jones", configuration!!.getChatHeader()!!.displayName)
    }
}
