/*
 * Declares REST calls that load a building by id, either through a callback or as a suspend call,
 * and that search buildings by name through a listener.
 */
package me.lanleza.ipssdk.common.services.rest.services

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.common.services.rest.RestRequest
import me.lanleza.ipssdk.common.utils.IBuildingsSearchListener
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId

@Keep
interface BuildingsRestService: DiProvidable {
    /**
     * A successful Result holds a building with at least one floor and its primary floor.
     */
    fun getBuilding(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId,
        listener: (Result<Building>) -> Unit
    ): RestRequest

    /**
     * Suspend counterpart of getBuilding that returns the Result directly instead of passing it to
     * a callback.
     */
    suspend fun getBuildingSuspend(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId
    ): Result<Building>

    /**
     * Unlike getBuilding, this takes the session id as a plain String and a listener interface
     * instead of a Kotlin lambda, and the name may be null.
     */
    fun searchBuildingByNameJava(
        user: User,
        userSessionId: String,
        name: String?,
        listener: IBuildingsSearchListener
    ): RestRequest
}
