package com.miroro.sparkdriver.features.home

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.ChainedTripHost
import com.miroro.sparkdriver.chaining.newTrip.NewChainingTripActivity
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import android.view.View
import android.widget.TextView
import com.miroro.sparkdriver.features.chat.hub.ChatHubActivity
import com.miroro.sparkdriver.features.fingerTap
import com.miroro.sparkdriver.features.textReading
import com.miroro.sparkdriver.features.textsDrawnOverEachOther
import com.miroro.voice.view.chat.ChatActivity
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.next
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.viewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The driver of a chained trip in progress resumes it from the home, and the trip screen's chat
 * icon, beside it the unread count, opens the chat hub: one row per customer of the trip, with the unread count the chat server
 * gives for that customer's order; tapping a customer's row opens the chat with that customer.
 */
@RunWith(RobolectricTestRunner::class)
class HomeChatHubTest {

    private val host = HomeHost().signIn().locate()

    @After
    fun tearDown() = host.close()

    @Test
    fun theResumedTripsChatListsItsCustomersWithTheirUnreadMessages() {
        listOf(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED, FeatureFlag.CHATBOT_CUSTOMER).forEach {
            host.component.featureFlagProvider.setFeatureEnabled(it, true)
        }
        val id = ChainedTripHost.TRIP_ID
        host.answers["api/tripExecutor/trip/app/v1/trips/d1"] =
            "[${HomeListsTest.TRIP.replace("\"t1\"", "\"$id\"").replace("ASSIGNED", "INPROGRESS")}]"
        host.answers["api/tripExecutor/trip/app/v2/$id"] = TWO_CUSTOMERS
        host.plain["conversations/info"] =
            """{"conversations":[{"conversationAttributes":{"receiverId":"c2","identifier":"PO-2"},"unreadMessageCount":3}]}"""

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(idleUntil { viewWithText(home.window.decorView, "Resume trip") != null })
        viewWithText(home.window.decorView, "Resume trip")!!.performClick()
        val trip = Robolectric.buildActivity(NewChainingTripActivity::class.java, next(home)).setup().get()
        assertTrue(idleUntil { trip.menuItem()?.isVisible == true })
        // The chat icon reads the trip's unread count beside it.
        val badge = trip.menuItem()!!.actionView!!.findViewById<TextView>(R.id.chatNotificationBadge)
        assertTrue(idleUntil { badge.isShown && badge.width > 0 && badge.text.toString() == "3" })
        trip.menuItem()!!.actionView!!.findViewById<View>(R.id.imageChat).fingerTap()

        val hub = Robolectric.buildActivity(ChatHubActivity::class.java, next(trip)).setup().get()
        assertTrue(idleUntil { texts(hub.window.decorView).containsAll(listOf("Ann Smith", "Order PO-1", "Bo Reed", "Order PO-2", "3")) })
        assertEquals(emptyList<String>(), textsDrawnOverEachOther(hub.window.decorView))
        val asked = host.sent("conversations/info").last().second
        assertTrue(asked, listOf("\"c1\"", "\"PO-1\"", "\"c2\"", "\"PO-2\"").all { it in asked })

        // Tapping a customer's row opens the chat with that customer.
        hub.window.decorView.textReading("Bo Reed").fingerTap()
        assertTrue(idleUntil { next(hub)?.component?.className == ChatActivity::class.java.name })
    }

    private fun NewChainingTripActivity.menuItem() = getToolbar()?.menu?.findItem(R.id.chatMenuItem)

    companion object {
        /** The chained trip with two customers to drop off to, each with a customer id to chat with. */
        val TWO_CUSTOMERS = ChainedTripHost.tripJson("INPROGRESS", storeStop = "COMPLETED", pickup = "COMPLETED", customerStop = "ENROUTE").let { json ->
            val task = json.substringAfter("\"taskDetails\":[").substringBeforeLast("]")
            val first = task.replace("\"customerName\":\"Ann Smith\"", "\"customerName\":\"Ann Smith\",\"customerId\":\"c1\"")
            val second = first.replace("task-1", "task-2").replace("order-1", "order-2").replace("PO-1", "PO-2")
                .replace("Ann Smith", "Bo Reed").replace("c1", "c2")
            json.replace(task, "$first,$second").replace("\"taskIds\":[\"task-1\"],\"tasks\":[{\"taskId\":\"task-1\",\"orderId\":\"order-1\"}]",
                "\"taskIds\":[\"task-1\",\"task-2\"],\"tasks\":[{\"taskId\":\"task-1\",\"orderId\":\"order-1\"},{\"taskId\":\"task-2\",\"orderId\":\"order-2\"}]")
        }
    }
}
