/*
 * Drives Picking2SDK end to end under Robolectric: initialize with a package suffix, set an auth
 * token, start picking, then build the activity the SDK asked the application to start. That
 * activity's flow is ended with a JSON payload. The callback passed to startPicking appends each
 * reported event to events, which the tests read afterwards. The tests check the props handed to
 * the mini-app's root fragment, how flow-end payloads map to picking events, and that startPicking
 * reports an error and starts nothing without initialize or a token.
 */
package com.miroro.gif2

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.altenia.api.impl.navigation.ElectrodeBaseActivity
import com.lanletra.ern.container.b
import com.miroro.gif2.model.GIFCountryCodes
import com.miroro.gif2.model.GIFEnvironmentInfo
import com.miroro.gif2.model.GIFEnvironments
import com.miroro.gif2.model.GIFErrorMessages
import com.miroro.gif2.model.GIFPickingEvents
import com.miroro.gif2.model.GIFShopperInfo
import com.miroro.gif2.model.GIFStartupData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PickingMiniAppTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val sdk = Picking2SDK()
    private val events = mutableListOf<GIFPickingEvents>()

    @After
    fun resetHost() {
        sdk.deInit()
        b.a = false
        b.c = null
        b.f.clear()
    }

    private fun startupData(): GIFStartupData {
        val environment = GIFEnvironmentInfo()
        environment.countryCode = GIFCountryCodes.US
        environment.environment = GIFEnvironments.QA
        val shopper = GIFShopperInfo.Builder("u1", "Ana", "Lee", "m1", "555", "t1", "uuid").build()
        return GIFStartupData(environment, emptyList(), shopper)
    }

    /**
     * Returns the activity built from the intent that startPicking handed to the application.
     * nextStartedActivity removes that intent from the queue, so each call sees only its own
     * launch.
     */
    private fun openMiniApp(): PickingMiniAppActivity {
        var ready = false
        sdk.initialize(app, { ready = it }, "shopper")
        // The test relies on initialize calling back with true before it returns; a later or false
        // callback fails here.
        assertTrue(ready)
        sdk.updateAuthToken("token-1")
        sdk.startPicking(app, startupData()) { events.add(it) }
        val started = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(PickingMiniAppActivity::class.java, started).setup().get()
    }

    @Test
    fun startPickingShowsTheMiniAppWithItsPropsAndReportsTheFlowEnd() {
        val activity = openMiniApp()

        val root = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        assertEquals("PickingMiniapp", root.requireArguments().getString(ElectrodeBaseActivity.ROOT_COMPONENT_NAME))
        val props = root.requireArguments().getBundle(ElectrodeBaseActivity.ROOT_COMPONENT_PROPS)!!
        assertEquals("token-1", props.getString("authToken"))
        val additionalInfo = props.getBundle("startupData")!!.getBundle("additionalInfo")!!
        // The package name passed down is the app's package with "." and initialize's third
        // argument appended.
        assertEquals(app.packageName + ".shopper", additionalInfo.getString("packageName"))
        // The shopper SDK status is true while the mini-app is open and false once finishFlow has
        // ended it, as checked below.
        assertTrue(sdk.getShopperSdkStatus())

        activity.finishFlow(JSONObject().put("eventType", "CONFIRM_CHECKOUT"))

        assertEquals(listOf<GIFPickingEvents>(GIFPickingEvents.ConfirmCheckout), events)
        assertTrue(activity.isFinishing)
        assertFalse(sdk.getShopperSdkStatus())
    }

    @Test
    fun flowEndPayloadsMapToPickingEvents() {
        // Each payload is paired with the name it must produce: the event's class simple name, or
        // the message enum name for an Error. An ERROR with a message other than the two known
        // ones, an ERROR with no message, an unknown eventType and a null payload all fall back to
        // GENERIC_SERVICE_ERROR.
        val cases = listOf(
            JSONObject().put("eventType", "PICK_CANCEL") to "PickCancel",
            JSONObject().put("eventType", "ERROR").put("message", "INVALID_AUTH_TOKEN") to "INVALID_AUTH_TOKEN",
            JSONObject().put("eventType", "ERROR").put("message", "ORDER_NOT_CSP_ELIGIBLE") to "ORDER_NOT_CSP_ELIGIBLE",
            JSONObject().put("eventType", "ERROR").put("message", "SOMETHING_ELSE") to "GENERIC_SERVICE_ERROR",
            JSONObject().put("eventType", "ERROR") to "GENERIC_SERVICE_ERROR",
            JSONObject().put("eventType", "UNKNOWN") to "GENERIC_SERVICE_ERROR",
            null to "GENERIC_SERVICE_ERROR"
        )
        for ((payload, expected) in cases) {
            // Cleared on each pass so that single() sees only this flow's event; single() throws
            // if there is none or more than one.
            events.clear()
            openMiniApp().finishFlow(payload)
            val event = events.single()
            val name = if (event is GIFPickingEvents.Error) event.message.name else event.javaClass.simpleName
            // The payload text labels a failing case in the assertion message; a null payload
            // prints as "null".
            assertEquals(payload.toString(), expected, name)
        }
    }

    @Test
    fun startPickingRefusesWithoutContainerOrToken() {
        // This call comes before any initialize, so it yields GIF_SDK_NOT_INITIALIZED. The next
        // one follows initialize but no updateAuthToken, so it yields MISSING_AUTH_TOKEN.
        sdk.startPicking(app, startupData()) { events.add(it) }
        sdk.initialize(app, {}, null)
        sdk.startPicking(app, startupData()) { events.add(it) }

        assertEquals(
            listOf(GIFErrorMessages.GIF_SDK_NOT_INITIALIZED, GIFErrorMessages.MISSING_AUTH_TOKEN),
            events.map { (it as GIFPickingEvents.Error).message }
        )
        // Neither refused call left an intent to start an activity.
        assertSame(null, shadowOf(app).nextStartedActivity)
    }
}
