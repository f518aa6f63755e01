/*
 * Contract for persisting buildings grouped by a space id. Each operation comes in two forms: a
 * non-suspend one ending in Java, which can be called without a coroutine, and a suspend one for
 * coroutine callers.
 */
package me.lanleza.ipssdk.common.services.database

import androidx.annotation.Keep

import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.common.utils.models.Building

@Keep
interface BuildingsDatabaseService : DiProvidable {

    fun getAllBuildingsJava(spaceId: String): List<Building>

    suspend fun getAllBuildings(spaceId: String): List<Building>

    /**
     * Looks buildings up by id alone, unlike the other operations, which are scoped to a space id.
     */
    fun getBuildingsWithIdsJava(ids: List<String>): List<Building>

    suspend fun getBuildingsWithIds(ids: List<String>): List<Building>

    fun insertBuildingsJava(buildings: List<Building>, spaceId: String)

    suspend fun insertBuildings(buildings: List<Building>, spaceId: String)

    fun deleteAllBuildingsJava(spaceId: String)

    suspend fun deleteAllBuildings(spaceId: String)

    companion object {
        // Compile-time integer codes for the tracking and tagging session types.
        const val SESSION_TYPE_TRACKING = 0
        const val SESSION_TYPE_TAGGING = 1
    }

}
