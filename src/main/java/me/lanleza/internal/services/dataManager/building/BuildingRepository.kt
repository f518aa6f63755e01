/*
 * Fetches a building by id from the buildings service, within the logged-in user's space, and
 * keeps each parsed building in a map held by the repository, so later calls for the same id make
 * no request. A lookup goes through memory, then the user's space id, then the GET, then parsing.
 * Only a parsed building is stored, so any failure is tried again on the next call.
 */
package me.lanleza.internal.services.dataManager.building

import androidx.annotation.Keep
import java.util.concurrent.ConcurrentHashMap
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.services.rest.parseRestErrorMessage
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider

/** The buildings positioning runs in, fetched from the buildings service of the login's space. */
@Keep
internal interface BuildingRepository : DiProvidable {
    suspend fun fetchBuilding(buildingId: String): Outcome<Building, LanlezaError>
    fun cleanCache()
    fun cleanInMemoryCache()
}

/** Keeps each fetched building in memory for the session; none is written to disk. */
internal class BuildingRepositoryImpl : BuildingRepository {
    private val restService: RestService by di.inject(RestService::class)
    private val lanlezaApiProvider: LanlezaApiProvider by di.inject(LanlezaApiProvider::class)
    private val runtimeData: CommonRuntimeDataProvider by di.inject(CommonRuntimeDataProvider::class)
    private val buildings = ConcurrentHashMap<String, Building>()

    override suspend fun fetchBuilding(buildingId: String): Outcome<Building, LanlezaError> {
        // A hit skips the login check too, so a building fetched before a logout is still
        // returned.
        buildings[buildingId]?.let { return Outcome.Success(it) }
        val spaceId = runtimeData.user?.space?.id ?: return Outcome.Failure(InternalError("no user is logged in"))
        val response = restService.get {
            it.url("${lanlezaApiProvider.lanlezaApi.apiUrl}/v5/buildings/$buildingId?spaceId=$spaceId" +
                "&includeEntrances=true&includeExternalRegions=true&userSessionId=${runtimeData.userSessionId.value}")
        }
        // A non-success status becomes a ServerError with the code and the message parsed from the
        // response.
        if (!response.isSuccess) return Outcome.Failure(ServerError(response.code, response.parseRestErrorMessage()))
        val body = response.bodyAsString().orEmpty()
        val building = try {
            parseAsJson<BuildingResponse>(body).toBuilding(spaceId)
        } catch (e: Exception) {
            // Any exception from parsing or conversion becomes a ParsingError holding the raw
            // body; a missing body is parsed as the empty string.
            return Outcome.Failure(ParsingError(body))
        }
        buildings[buildingId] = building
        return Outcome.Success(building)
    }

    /**
     * Nothing is kept on disk, so a full clean is the same as clearing memory.
     */
    override fun cleanCache() = cleanInMemoryCache()

    override fun cleanInMemoryCache() = buildings.clear()
}
