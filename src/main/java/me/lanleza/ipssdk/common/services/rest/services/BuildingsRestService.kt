package me.lanleza.ipssdk.common.services.rest.services

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.common.services.rest.RestRequest
import me.lanleza.ipssdk.common.utils.IBuildingsSearchListener
import me.lanleza.ipssdk.common.utils.models.Building

@Keep
interface BuildingsRestService: DiProvidable {
    /**
     * A successful Result may still hold null, so handle "no building" separately from failure.
     */
    fun getBuilding(
        user: User,
        userSessionId: String,
        buildingId: String,
        listener: (Result<Building?>) -> Unit
    ): RestRequest

    suspend fun getBuildingSuspend(
        user: User,
        userSessionId: String,
        buildingId: String
    ): Result<Building?>

    /**
     * Results arrive through a listener interface rather than a Kotlin function type.
     */
    fun searchBuildingByNameJava(
        user: User,
        userSessionId: String,
        name: String,
        listener: IBuildingsSearchListener
    ): RestRequest
}
