package com.miroro.sparkdriver.features.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The signed-in driver's home lists the driver's trips and offers, in the classic home and in the
 * redesigned one, as the server sends them; a trip is started from its card.
 */
@RunWith(RobolectricTestRunner::class)
class HomeListsTest {

    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    @Test
    fun classicHomeListsTheDriversTripsAndStartsOneFromItsCard() {
        // The trip model the sign-in's flag fetch leaves, from the app's config: the home's flag
        // fetch sets it again, and a change while the home starts would leave its list and its
        // Start trip handler on different models.
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_CHAINING_TRIP_MODEL_ENABLED,
            host.component.resourceWrapper.getString(R.string.chaining_enabled).toBoolean())
        host.answers["api/tripExecutor/trip/app/v1/trips/d1"] = "[$TRIP]"
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shown = idleUntil { "Store 7" in texts(home.window.decorView) }
        assertTrue(shown)

        // Start trip, tapped on the trip's card, asks the server for the trip; the driver taps once
        // the list has stopped moving (a list still scrolling takes the touch), and again where a
        // tap is lost while the home still refreshes its list.
        val before = host.requests.size
        assertTrue((1..3).any {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            tap(viewWithText(home.window.decorView, "Start trip")!!)
            idleUntil(3000) { host.requests.drop(before).any { "t1" in it.first } }
        })
    }

    @Test
    fun redesignedHomeListsTripsAndOffersInItsBottomSheet() {
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_HOME_REDESIGN_ENABLED, true)
        host.answers["api/tripExecutor/trip/app/v1/trips/d1"] = "[$TRIP]"
        host.answers["api/aos/driver/v3/availableoffers"] = """{"offers":[{"expiry":4102444800000,"trip":$OFFER}]}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val shown = idleUntil { texts(home.window.decorView).containsAll(listOf("Store 7", "Store 9")) }
        assertTrue(shown)
        assertFalse("You seem offline" in texts(home.window.decorView))
    }

    @Test
    fun classicHomesOffersItemListsTheOffers() {
        host.answers["api/tripExecutor/trip/app/v1/trips/d1"] = "[]"
        host.answers["api/aos/driver/v3/availableoffers"] =
            """{"offers":[{"expiry":4102444800000,"trip":$OFFER},{"expiry":1000,"trip":${OFFER.replace("\"t2\"", "\"t3\"")}}]}"""
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The home is in place once it asks for the trips; a tap before that is replaced by it.
        idleUntil { host.sent("api/tripExecutor").isNotEmpty() }
        home.binding.navigationView.menu.performIdentifierAction(R.id.navOffers, 0)
        assertTrue(idleUntil { texts(home.window.decorView).containsAll(listOf("Store 9", "Offer expired")) })
        // The expired card's veil is drawn over the card, its Accept included.
        val expired = generateSequence<View>(viewWithText(home.window.decorView, "Offer expired")) { it.parent as? View }
            .first { it.id == R.id.itemTripContainer }
        assertTrue(expired.findViewById<View>(R.id.cardDisableOverlayView).z >= expired.findViewById<View>(R.id.itemOffer).z)
    }

    companion object {
        const val TRIP = """{"tripId":"t1","lastUpdatedTimestamp":1,"schedule":{"isASAP":false,"pickUpTime":1893456000000},
            "status":"ASSIGNED","data":{"displayId":"#T1","wghtCtgry":"NONE","hasAlcohol":false,"hasPharmacy":false,"hasPerishable":false,
            "hasShopper":false,"totalTasks":2,"stopCount":3,"pickUpActivityCount":1},"totalPrice":{"value":12.5,"unit":"USD"},
            "startPoint":{"stopType":"PICKUP","label":"Store 7"}}"""

        const val OFFER = """{"tripId":"t2","lastUpdatedTimestamp":1,"schedule":{"isASAP":false,"pickUpTime":1893456000000},
            "status":"OFFER_PUBLISHED","data":{"displayId":"#T2","wghtCtgry":"NONE","hasAlcohol":false,"hasPharmacy":false,"hasPerishable":false,
            "hasShopper":false,"totalTasks":1,"stopCount":2,"pickUpActivityCount":1},"totalPrice":{"value":9.0,"unit":"USD"},
            "startPoint":{"stopType":"PICKUP","label":"Store 9"},"offerMetadata":{"driverOfferId":"do2","offerType":"REGULAR"}}"""

        fun viewWithText(view: View, text: String): TextView? = when {
            view.visibility != View.VISIBLE -> null
            view is TextView -> view.takeIf { it.text.toString() == text }
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
            else -> null
        }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
