/*
 * Adapts an AisleLocation to IPSWaypoint with getters that read the wrapped location on each
 * access rather than copying its values.
 */
package com.miroro.compassSDK.conversion

import com.miroro.compassSDK.models.AisleLocation
import me.lanleza.ipssdk.api.models.IPSWaypoint

object AisleLocationToIPSWaypoint {
    fun toWaypoint(aisleLocation: AisleLocation): IPSWaypoint = object : IPSWaypoint {
        // Zone and aisle are joined directly, then a hyphen and the section: zone "A", aisle "12",
        // section "3" gives "A12-3".
        override val id: String
            get() = aisleLocation.zone + aisleLocation.aisle + "-" + aisleLocation.section
        override val x: Double
            get() = aisleLocation.x
        override val y: Double
            get() = aisleLocation.y
        override val z: Double
            get() = aisleLocation.z
        override val buildingId: String
            get() = aisleLocation.buildingId
        override val floorOrder: Int
            get() = aisleLocation.floorOrder

    }
}
