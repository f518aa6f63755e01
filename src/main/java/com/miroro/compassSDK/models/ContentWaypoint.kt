/*
 * Waypoint from the IPS library that also carries display content.
 */
package com.miroro.compassSDK.models

import com.miroro.compass.api.models.WaypointDisplayContent

import me.lanleza.ipssdk.api.models.IPSWaypoint

interface ContentWaypoint: IPSWaypoint
{
    val waypointDisplayContent: WaypointDisplayContent
}
