/*
 * Contract for an injectable component, marked DiProvidable, that keeps a collection of buildings.
 * It notifies registered BuildingsChangeListener objects when that collection changes.
 */
package me.lanleza.ipssdk.common.services.buildings

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.common.utils.models.Building

@Keep
interface BuildingsManager: DiProvidable {

    /**
     * A null result means that no building has the given id.
     */
    fun getBuilding_TVSKQeo(buildingId: String): Building?

    fun getBuildings(): List<Building>

    fun addBuilding(building: Building)

    fun addBuildings(buildings: List<Building>)

    fun clearBuildings()

    fun addBuildingsChangeListener(listener: BuildingsChangeListener)

    fun removeBuildingsChangeListener(listener: BuildingsChangeListener)

}
