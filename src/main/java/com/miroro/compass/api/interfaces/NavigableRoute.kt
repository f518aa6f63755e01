/*
 * Creates, extends or shrinks a live map route, each call taking a list of waypoint display
 * contents.
 */
package com.miroro.compass.api.interfaces

import com.miroro.compass.api.models.WaypointDisplayContent

interface NavigableRoute {
    fun createLiveNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>)
    fun removeNavPointsFromNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>)
    fun addNavPointsToNavigableRouteOnMap(navPoints: List<WaypointDisplayContent>)
}
