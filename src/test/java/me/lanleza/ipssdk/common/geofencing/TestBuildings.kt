/*
 * Builds a complete Building for the Java tests from a plain id and name. It has one ground floor
 * with one map and one main entrance, ids derived from the building id, a 150 m geofence radius
 * and space "space-1". External regions are optional.
 */
package me.lanleza.ipssdk.common.geofencing

import me.lanleza.ipssdk.base.auth.SpaceId
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.Entrance
import me.lanleza.ipssdk.common.utils.models.ExternalRegion
import me.lanleza.ipssdk.common.utils.models.Floor
import me.lanleza.ipssdk.common.utils.models.WorldCoordinate

/** Buildings for the Java tests (the ids are inline classes Java can't pass). */
object TestBuildings {
    /**
     * JvmStatic and JvmOverloads give Java a static two-argument form with no regions and a
     * three-argument form; the tests use both.
     */
    @JvmStatic
    @JvmOverloads
    fun building(id: String, name: String, regions: List<ExternalRegion> = emptyList()): Building {
        val origin = WorldCoordinate(52.1, 4.3, 0.0)
        val floor = Floor("f-$id", "Ground", "G", 0, Floor.MapData("m-$id", "map", "nav"), listOf(Entrance("e-$id", "main door", true, 1.5, 2.5)), 3.0)
        return Building(BuildingId(id), name, 12.0, origin, origin, 150.0, "f-$id", SpaceId("space-1"), listOf(floor), regions)
    }
}
