package com.miroro.sparkdriver.features.home

import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.OFFER
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.viewWithText
import com.miroro.sparkdriver.features.offerForecast.OfferForecastActivity
import com.miroro.sparkdriver.features.offers.available.RejectOfferBottomSheet
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * An offer on the redesigned home (and on the classic home's Offers tab) is accepted or rejected
 * from its card, each button tapped where a driver sees it: the answer goes to the server with the
 * device's position, and the home shows what follows.
 */
@RunWith(RobolectricTestRunner::class)
class HomeOffersTest {

    private val host = HomeHost().signIn().locate()

    @After
    fun tearDown() = host.close()

    private fun homeWithAnOffer(): HomeActivity {
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_HOME_REDESIGN_ENABLED, true)
        host.answers["api/tripExecutor/trip/app/v1/trips/d1"] = "[]"
        host.answers["api/aos/driver/v3/availableoffers"] = """{"offers":[{"expiry":4102444800000,"trip":$OFFER}]}"""
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { home ->
            assertTrue(idleUntil { "Reject" in texts(home.window.decorView) })
            // The home loads its trips, then its offers, again as it resumes: the driver acts on the
            // card once the list has stopped changing.
            host.settle()
            assertTrue("Reject" in texts(home.window.decorView))
        }
    }

    private fun fragments(activity: FragmentActivity): List<Fragment> {
        fun all(list: List<Fragment>): List<Fragment> = list + list.flatMap { all(it.childFragmentManager.fragments) }
        return all(activity.supportFragmentManager.fragments)
    }

    @Test
    fun anAcceptedOfferIsSentAndComesBackAsTheDriversTrip() {
        val home = homeWithAnOffer()
        host.answers["api/aos/offers/driver/accept"] = """{"status":"ACCEPTED"}"""
        // Once the server has the accept, the offer is the driver's trip and no longer offered.
        host.onRequest = { path ->
            if (path.startsWith("api/aos/offers/driver/accept")) {
                host.answers["api/tripExecutor/trip/app/v1/trips/d1"] = "[${OFFER.replace("OFFER_PUBLISHED", "ASSIGNED")}]"
                host.answers["api/aos/driver/v3/availableoffers"] = """{"offers":[]}"""
            }
        }

        tap(home.findViewById(R.id.acceptButton))

        assertTrue(idleUntil { host.sent("api/aos/offers/driver/accept").isNotEmpty() })
        val body = host.sent("api/aos/offers/driver/accept").single().second
        assertTrue(body, "t2" in body && "do2" in body && "45.5" in body)
        assertTrue(idleUntil { texts(home.window.decorView).let { "Start trip" in it && "Store 9" in it && "Reject" !in it } })
    }

    @Test
    fun theOfferCardsBarCountsItsTimeDownUnderAccept() {
        val home = homeWithAnOffer()
        val accept = home.findViewById<ViewGroup>(R.id.acceptButton)
        val bar = (0 until accept.childCount).map(accept::getChildAt).filterIsInstance<ProgressBar>().single()
        assertTrue(idleUntil { bar.isShown })
    }

    @Test
    fun theClassicOffersTabsAcceptedCardLeavesForTheNoOffersText() {
        host.answers["api/tripExecutor/trip/app/v1/trips/d1"] = "[]"
        host.answers["api/aos/driver/v3/availableoffers"] = """{"offers":[{"expiry":4102444800000,"trip":$OFFER}]}"""
        host.answers["api/aos/offers/driver/accept"] = """{"status":"ACCEPTED"}"""
        host.onRequest = { if (it.startsWith("api/aos/offers/driver/accept")) host.answers["api/aos/driver/v3/availableoffers"] = """{"offers":[]}""" }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleUntil { host.sent("api/tripExecutor").isNotEmpty() }
        home.binding.navigationView.menu.performIdentifierAction(R.id.navOffers, 0)
        assertTrue(idleUntil { "Store 9" in texts(home.window.decorView) })
        host.settle()
        // The card counts its time down where the driver sees it.
        assertTrue(idleUntil { texts(home.window.decorView).any { Regex("Expires in \\d+ (h|min)|(\\d+:)?\\d\\d").matches(it) } })

        tap(home.findViewById(R.id.acceptButton))
        // The accepted card leaves, and the empty list's text shows at its full size.
        assertTrue(idleUntil { host.sent("api/aos/offers/driver/accept").isNotEmpty() })
        assertTrue(idleUntil { "Store 9" !in texts(home.window.decorView) &&
            (viewWithText(home.window.decorView, "No offers available right now. Check back soon.")?.width ?: 0) > 0 })
    }

    @Test
    fun aRejectedOfferIsConfirmedSentAndLeavesTheHome() {
        val home = homeWithAnOffer()
        host.answers["api/aos/offers/driver/reject"] = """{"status":"OK"}"""
        // The card reads its counts, distance and time apart, and Accept's enabled look is not its disabled one.
        assertTrue(texts(home.window.decorView).toString(),
            texts(home.window.decorView).containsAll(listOf("0 pickups, 0 drop-offs", "-- miles · -- hrs")))
        val accept = home.findViewById<ViewGroup>(R.id.acceptButton).getChildAt(0)
        fun look(state: Int) = (accept.background.constantState!!.newDrawable().apply { setState(intArrayOf(state)) }
            .current as GradientDrawable).color!!.defaultColor
        assertNotEquals(look(-android.R.attr.state_enabled), look(android.R.attr.state_enabled))

        tap(viewWithText(home.window.decorView, "Reject")!!)
        var sheet: RejectOfferBottomSheet? = null
        assertTrue(idleUntil { fragments(home).filterIsInstance<RejectOfferBottomSheet>().firstOrNull()?.also { sheet = it } != null })
        tap(sheet!!.requireDialog().findViewById(R.id.rejectThisOfferButton))

        assertTrue(idleUntil { host.sent("api/aos/offers/driver/reject").isNotEmpty() })
        assertTrue(host.sent("api/aos/offers/driver/reject").single().second.let { "t2" in it && "do2" in it })
        assertTrue(idleUntil { "Store 9" !in texts(home.window.decorView) })
    }

    @Test
    fun theHeatMapsBusyHoursOpenTheOfferForecastWithTheServersHours() {
        host.component.featureFlagProvider.setFeatureEnabled(FeatureFlag.IS_HOME_BUSY_HOUR_ENABLED, true)
        host.answers["api/lma/busyHours"] = """{"busyHours":[{"date":${System.currentTimeMillis()},
            "hourlyDSRatio":[{"slotStartTime":9,"slotEndTime":10,"dsRatio":0.8}]},{"date":${System.currentTimeMillis() + 86_400_000},
            "hourlyDSRatio":[{"slotStartTime":9,"slotEndTime":10,"dsRatio":0.2}]}]}"""
        // The map's zone, which the home loads once its map has loaded: a load error hides the map's buttons.
        host.answers["api/lma/capacity/heatmap"] = """{"deliveryStartPoints":[{"deliveryArea":"Central","latitude":45.5,"longitude":-73.6}]}"""
        val home = homeWithAnOffer()
        val busyHours = home.findViewById<android.view.View>(R.id.busyHoursIcon)
        assertTrue(idleUntil { busyHours.isShown })
        tap(busyHours)

        val forecast = Robolectric.buildActivity(OfferForecastActivity::class.java, HomeHost.next(home)).setup().get()
        val days = forecast.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(idleUntil { days.adapter?.itemCount == 2 })
        assertTrue(host.sent("api/lma/busyHours").isNotEmpty())
        // The second day, tapped in the calendar under the toolbar, becomes the day shown.
        assertTrue(idleUntil { days.childCount == 2 })
        assertNull(days.getChildAt(1).findViewById<android.view.View>(R.id.tvDate).background)
        tap(days.getChildAt(1))
        assertTrue(idleUntil { days.getChildAt(1).findViewById<android.view.View>(R.id.tvDate).background != null })
    }
}
