// Stand-in for the map library's building look-up: finds a store's building through the positioning SDK's
// buildings service (the logged-in space's buildings named by the store number, then that building's floors).
package com.lanleza.buildings

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import me.lanleza.ipssdk.api.models.IPSBuilding
import me.lanleza.ipssdk.api.models.IPSError
import me.lanleza.ipssdk.api.models.IPSFloor
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.services.rest.services.BuildingsRestService
import me.lanleza.ipssdk.common.utils.IBuildingsSearchListener
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider
import me.lanleza.ipssdk.ips.IPSCore

/** Looks a store's building up; null before a login, or when the service finds none. */
object BuildingProvider {
    suspend fun getBuilding(site: String, a: Any?, b: Any?): IPSBuilding? {
        val user = IPSCore.getLoggedInUser() ?: return null
        val service = di.get(BuildingsRestService::class)
        val sessionId = di.get(CommonRuntimeDataProvider::class).userSessionId
        val found = suspendCancellableCoroutine<BuildingsSearchResultV4?> { continuation ->
            service.searchBuildingByNameJava(user, sessionId.value, site, object : IBuildingsSearchListener {
                override fun onBuildingsSearchReceived(result: List<BuildingsSearchResultV4>) = continuation.resume(result.firstOrNull())
                override fun onError(error: IPSError) = continuation.resume(null)
            })
        } ?: return null
        val building = service.getBuildingSuspend(user, sessionId, BuildingId(found.buildingId)).getOrNull() ?: return null
        val floors = building.buildingFloors.orEmpty().map { IPSFloor(it.id, it.name, it.order, it.map.mapId) }
        return IPSBuilding(building.id, building.name, building.coordinate, building.rotation, floors, building.primaryFloorId)
    }
}
