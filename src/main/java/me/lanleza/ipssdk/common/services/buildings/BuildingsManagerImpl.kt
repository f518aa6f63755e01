/*
 * Stores buildings in an insertion-ordered map keyed by id behind its own lock, and after each add
 * or clear hands every registered listener a copied list.
 */
package me.lanleza.ipssdk.common.services.buildings

import java.util.concurrent.CopyOnWriteArraySet
import me.lanleza.ipssdk.common.utils.models.Building

/** The buildings known in this session, by id; every change hands listeners the whole list. */
internal class BuildingsManagerImpl : BuildingsManager {
    /**
     * Adding a building whose id is already present replaces it but keeps its first place in the
     * order.
     */
    private val buildings = LinkedHashMap<String, Building>()
    /**
     * Copy-on-write set: listeners may be added or removed during a notification, and the same
     * listener is held once.
     */
    private val listeners = CopyOnWriteArraySet<BuildingsChangeListener>()

    override fun getBuilding_TVSKQeo(buildingId: String): Building? = synchronized(buildings) { buildings[buildingId] }

    override fun getBuildings(): List<Building> = synchronized(buildings) { buildings.values.toList() }

    override fun addBuilding(building: Building) = addBuildings(listOf(building))

    /**
     * An empty list still notifies listeners, with the unchanged list.
     */
    override fun addBuildings(buildings: List<Building>) {
        synchronized(this.buildings) { buildings.forEach { this.buildings[it.id] = it } }
        notifyListeners()
    }

    override fun clearBuildings() {
        synchronized(buildings) { buildings.clear() }
        notifyListeners()
    }

    override fun addBuildingsChangeListener(listener: BuildingsChangeListener) {
        listeners.add(listener)
    }

    override fun removeBuildingsChangeListener(listener: BuildingsChangeListener) {
        listeners.remove(listener)
    }

    /**
     * Listeners run after the lock is released, on the caller's thread.
     */
    private fun notifyListeners() {
        val current = getBuildings()
        listeners.forEach { it.onBuildingsChanged(current) }
    }
}
