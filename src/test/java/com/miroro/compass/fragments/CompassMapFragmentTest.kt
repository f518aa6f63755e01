/*
 * Checks that the store map fragment loads the store's map page in its WebView with the stored
 * token and sends posted pins to the page as JavaScript. It also checks that the fragment accepts
 * a page message through the deviceBridge interface and loads the page again after a detach and
 * attach. The store id and the pins reach the fragment through CompassMapData live data, so each
 * post is followed by idling the main looper.
 */
package com.miroro.compass.fragments

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.miroro.compass.api.data.InternalCompassData
import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compassSDK.R
import com.miroro.compassSDK.data.CompassMapData
import com.miroro.compassSDK.pin.CoordPin
import com.miroro.compassSDK.pin.InternalPinsObj
import com.miroro.compassSDK.types.UnitType
import com.miroro.data.RestServiceHelper
import com.miroro.inStoreMaps.DeviceBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The store map screen loads the store's map with the app's credentials and renders the pins the SDK sets. */
@RunWith(RobolectricTestRunner::class)
class CompassMapFragmentTest {

    @Test
    fun storeMapLoadsWithTheCredentialsAndRendersPins() {
        // Set before the store id is posted, because the page request carries authToken as a
        // bearer header.
        InternalCompassData.authData = object : AuthParameters {
            override val accountID = "account"
            override val consumerID = "consumer"
            override val authToken = "token"
            override val tokenType = TokenType.IAM
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = CompassMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        CompassMapData.storeIdMutableLiveData.postValue("100")
        // postValue delivers on the main looper. A second pass runs any work that the first
        // delivery posts in turn.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = shadowOf(fragment.webView)
        assertEquals(RestServiceHelper().storeMapUri("100"), webView.lastLoadedUrl)
        assertEquals("Bearer token", webView.lastAdditionalHttpHeaders["Authorization"])

        // One pin at x 4.0, y 6.0 in metres, and the script checked below must contain both
        // numbers.
        CompassMapData.pinsToSetOnMap.postValue(InternalPinsObj(listOf(CoordPin(4.0, 6.0, 0.0, UnitType.METERS))))
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
        val script = webView.lastEvaluatedJavascript
        // The script is passed as the failure message, so a mismatch shows what was sent to the
        // page.
        assertTrue(script, script.contains("RENDER_XY_LOCATION_PINS") && script.contains("4.0") && script.contains("6.0"))

        // the page reports a rendered point of interest that the map's data does not list: the screen goes on
        val bridge = webView.getJavascriptInterface("deviceBridge") as DeviceBridge
        // Id 3 is not in the map's data, yet postMessage still returns true and nothing throws.
        assertTrue(bridge.postMessage("""{"type":"PINS_RENDERED","payload":{"pins":[{"type":"point-of-interest","id":3}]}}"""))
        shadowOf(Looper.getMainLooper()).idle()

        // the map screen is left and shown again: the store's map loads in a live WebView
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
        // After attach the fragment holds a WebView that was not destroyed, and that view loads
        // the same store URL again.
        assertFalse(shadowOf(fragment.webView).wasDestroyCalled())
        assertEquals(RestServiceHelper().storeMapUri("100"), shadowOf(fragment.webView).lastLoadedUrl)
    }
}
