/*
 * Builds the setup screen for the host's signed-in driver and polls until the welcome names the
 * driver and the zone button is shown. It then taps the button and checks which activity the setup
 * starts next.
 */
package com.miroro.sparkdriver.features.onboarding

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.features.availability.deliveryArea.AvailabilityDeliveryAreaUpdateActivity
import com.miroro.sparkdriver.features.home.HomeHost
import com.miroro.sparkdriver.features.home.HomeHost.Companion.idleUntil
import com.miroro.sparkdriver.features.home.HomeHost.Companion.tap
import com.miroro.sparkdriver.features.home.HomeListsTest.Companion.texts
import com.miroro.sparkdriver.features.onboarding.setup.HomeSetupActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The setup cards a new driver goes through: the welcome names the driver, and the zone card's
 * button, tapped where the driver sees it, opens the zone choice.
 */
@RunWith(RobolectricTestRunner::class)
class HomeSetupCardsTest {

    /**
     * Each test signs in a fresh host and closes it after the test.
     */
    private val host = HomeHost().signIn()

    @After
    fun tearDown() = host.close()

    @Test
    fun theZoneCardsButtonOpensTheZoneChoice() {
        val setup = Robolectric.buildActivity(HomeSetupActivity::class.java,
            HomeSetupActivity.createInstance(RuntimeEnvironment.getApplication())).setup().get()
        // Ana has to be the first name the host signs its driver in with.
        assertTrue(idleUntil { "Welcome, Ana" in texts(setup.window.decorView) })
        var select: View? = null
        // Polls until the button exists and is shown, and keeps it for the tap; a lookup that
        // finds nothing just polls again.
        assertTrue(idleUntil { setup.findViewById<View>(R.id.selectLocationButton)?.also { select = it }?.isShown == true })

        tap(select!!)
        // Only the target class of the setup's next started intent is checked.
        assertEquals(AvailabilityDeliveryAreaUpdateActivity::class.java.name, HomeHost.next(setup)?.component?.className)
    }
}
