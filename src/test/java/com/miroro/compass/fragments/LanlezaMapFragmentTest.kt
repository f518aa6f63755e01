/*
 * Checks that the Lanleza map fragment shows the floor map from MapData, the pins from PinData and
 * a route drawable from LanlezaNavigationData, and fills in the route distance views. All inputs
 * are process-wide live data. Values set directly are in place before the fragment is added, while
 * posted ones reach it once the main looper is idled.
 */
package com.miroro.compass.fragments

import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.lanleza.data.EngineData
import com.lanleza.data.LanlezaNavigationData
import com.lanleza.data.MapData
import com.lanleza.data.PinData
import com.lanleza.map.CompassMap
import com.lanleza.map.NavigationRoute
import com.lanleza.map.RouteDrawable
import com.lanleza.model.FloorMap
import com.lanleza.model.PositionData
import com.miroro.compassSDK.R
import com.miroro.compassSDK.pin.Pin
import me.lanleza.ipssdk.api.models.IPSCoordinate
import me.lanleza.ipssdk.api.models.IPSHeading
import me.lanleza.ipssdk.api.models.IPSPosition
import me.lanleza.ipssdk.api.models.IPSWaypoint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Lanleza map screen draws the loaded floor map with the pins the SDK sets, and a route to
 * waypoints on two floors once the user has a position.
 */
@RunWith(RobolectricTestRunner::class)
class LanlezaMapFragmentTest {

    /**
     * Every waypoint sits at x 4.0, y 6.0, z 0.0 in building b1. Only id and floor differ, so the
     * route spans floors 1 and 2.
     */
    private fun waypoint(id: String, floor: Int) = object : IPSWaypoint {
        override val id = id
        override val buildingId = "b1"
        override val floorOrder = floor
        override val x = 4.0
        override val y = 6.0
        override val z = 0.0
    }

    @Test
    fun mapShowsPinsAndARouteBetweenFloors() {
        EngineData.engineState.value = 1 // positioning is already running
        // A 200 by 100 bitmap at scale 10, and the view must show this very instance, as
        // assertSame checks below.
        val floorMap = FloorMap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), scale = 10f)
        MapData.locationMap.value = floorMap
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val fragment = LanlezaMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        PinData.pins.postValue(listOf(Pin("item-1", 5.0, 5.0)))
        EngineData.positionData.value = PositionData(IPSPosition(1.0, 2.0, 0.0, IPSHeading(90.0), IPSHeading(90.0), 1.5, 1.0))
        val waypoints = listOf(waypoint("stairs", 1), waypoint("shelf", 2))
        val route = object : NavigationRoute {
            override val waypoints = waypoints
            override val routeCoordinates = listOf<IPSCoordinate>(waypoints[0], waypoints[1])
            // Distance from the start is 3.0 to the stairs and 7.5 to the shelf, the last
            // waypoint.
            override fun getDistanceFromStart(waypoint: IPSWaypoint) = if (waypoint.id == "stairs") 3.0 else 7.5
        }
        LanlezaNavigationData.route.postValue(RouteDrawable(route, waypoints))
        shadowOf(Looper.getMainLooper()).idle()
        // Two passes: the posted values arrive in the first, and work their observers post may
        // need the second.
        shadowOf(Looper.getMainLooper()).idle()

        val map = fragment.requireView().findViewById<CompassMap>(R.id.lanleza_map)
        assertSame(floorMap, map.getMap())
        // The pins are read from the CompassMap class itself, not from the view instance.
        assertEquals(listOf("item-1"), CompassMap.pins.map { it.uuid })
        assertTrue(map.contentManager.contentDrawers().any { it.content is RouteDrawable })
        val stats = fragment.requireView().findViewById<android.widget.TextView>(R.id.route_distance_remaining)
        // Both views show 7.5, the shelf's distance from the start, written with two decimals.
        assertEquals("7.50", stats.text.toString())
        assertEquals("7.50", fragment.requireView().findViewById<android.widget.TextView>(R.id.route_distance).text.toString())
    }
}
