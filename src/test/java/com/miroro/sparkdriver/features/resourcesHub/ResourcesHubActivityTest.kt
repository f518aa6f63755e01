/*
 * Opens the help screen for a signed-in driver with two flags turned on, then checks that the
 * resource center card is readable, that no texts overlap and that its icon's colour differs from
 * the card's. It then taps the card and builds the started ResourcesHubActivity by hand from the
 * captured intent. Finally it checks that the authentication post carries market M7 and user d1,
 * and that the web view loads the URL the server answered with.
 */
package com.miroro.sparkdriver.features.resourcesHub

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.featureflag.FeatureFlag
import com.miroro.sparkdriver.common.featureflag.FeatureFlagProvider
import com.miroro.sparkdriver.features.AppServer
import com.miroro.sparkdriver.features.awaitMain
import com.miroro.sparkdriver.features.fingerTap
import com.miroro.sparkdriver.features.graph
import com.miroro.sparkdriver.features.openHelp
import com.miroro.sparkdriver.features.readableTexts
import com.miroro.sparkdriver.features.signIn
import com.miroro.sparkdriver.features.textReading
import com.miroro.sparkdriver.features.textsDrawnOverEachOther
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The resources hub as the help screen opens it (its resource center card, no alert, no
 * category): the app asks the server for the driver's signed-in hub address, for the driver's
 * market, and shows that page.
 */
@RunWith(RobolectricTestRunner::class)
class ResourcesHubActivityTest {

    /**
     * One server per test, shut down after each test in tearDown.
     */
    private val server = AppServer()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theHubOpensTheAddressTheServerGivesForTheDriversMarket() {
        signIn()
        // The answered URL ends in d1. The final wait looks for exactly this URL, so the page
        // shown has to come from the server's answer.
        server.answer("api/dsep/v1/vendor/authentication", """{"url":"http://localhost:8080/hub/d1"}""")
        listOf(FeatureFlag.IS_CONTEXT_AWARE_ENABLED, FeatureFlag.MENU_RESOURCES_HUB).forEach {
            graph<FeatureFlagProvider>().setFeatureEnabled(it, true)
        }
        val help = openHelp()
        awaitMain("the resource center card") { readableTexts(help).any { it.text == "Resource center" } }
        // Each entry in the list names an overlapping text, so an empty list means no text covers
        // another.
        assertEquals(emptyList<String>(), textsDrawnOverEachOther(help))
        // The resource center's icon shows on its card.
        val card = help.textReading("Resource center").parent as View
        // Climbs the parent chain from the card's text container to the first CardView. If there
        // is none, first throws NoSuchElementException.
        val cardColour = (generateSequence(card) { it.parent as? View }.first { it is CardView } as CardView).cardBackgroundColor.defaultColor
        // The icon's drawable must be a GradientDrawable, or the cast fails. Its default colour is
        // then compared with the card's background.
        val icon = card.findViewById<ImageView>(R.id.resourceCenterButton).drawable as GradientDrawable
        assertNotEquals(cardColour, icon.color!!.defaultColor)
        help.textReading("Resource center").fingerTap()
        // Robolectric records the started intent but does not launch it. Taking the next intent
        // removes it from the queue, and the activity is then built from it with setup.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(ResourcesHubActivity::class.java, opened).setup().get()

        val body = server.bodyOf("POST api/dsep/v1/vendor/authentication")
        // The checks match substrings, so field order and other fields in the JSON don't matter.
        // The body itself is the failure message.
        assertTrue(body, "\"driverMarket\":\"M7\"" in body && "\"userId\":\"d1\"" in body)
        val webView = activity.findViewById<WebView>(R.id.webView)
        awaitMain("the hub page") { shadowOf(webView).lastLoadedUrl == "http://localhost:8080/hub/d1" }
    }
}
