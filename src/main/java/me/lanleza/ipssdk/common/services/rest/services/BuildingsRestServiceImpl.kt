/*
 * Fetches buildings from the REST API, checks and converts them into SDK models, and hands results
 * back either as a suspend Result or through listener callbacks. The public entry points pass the
 * space id, user session id and optional name filter to the private sync helpers. Those helpers
 * build the URL, issue a GET through the injected RestService, parse the JSON body, and turn
 * failed responses into exceptions. The callback variants launch that work on the IO dispatcher
 * and return a RestRequest wrapping the launched Job.
 */
package me.lanleza.ipssdk.common.services.rest.services

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import me.lanleza.internal.infra.rest.HttpCancelledResponse
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.ipssdk.base.auth.SpaceId
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.base.rest.RestCanceledException
import me.lanleza.ipssdk.base.rest.RestException
import me.lanleza.ipssdk.common.services.rest.RestRequest
import me.lanleza.ipssdk.common.services.rest.parseRestErrorMessage
import me.lanleza.ipssdk.common.services.rest.responses.BuildingsResponse
import me.lanleza.ipssdk.common.utils.IBuildingsSearchListener
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.models.BuildingsSearchResultV4
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import java.net.URLEncoder

internal class BuildingsRestServiceImpl(): BuildingsRestService {
    private val logger: Logger by di.inject(Logger::class)
    private val restService: RestService by di.inject(RestService::class)
    private val lanlezaApiProvider: LanlezaApiProvider by di.inject(LanlezaApiProvider::class)

    override fun getBuilding(
        user: User,
        userSessionId: UserSessionId,
        buildingId: BuildingId,
        listener: (Result<Building>) -> Unit
    ): RestRequest {
        // The coroutine runs in GlobalScope, so it is not tied to any caller's lifecycle, and the
        // listener is invoked on an IO thread rather than the caller's thread.
        return RestRequest(
            GlobalScope.launch(Dispatchers.IO) {
                listener(getBuildingSuspend(user, userSessionId, buildingId))
            }
        )
    }

    override suspend fun getBuildingSuspend(user: User, userSessionId: UserSessionId, buildingId: BuildingId): Result<Building> {
        logger.d("BuildingsRestService", "getBuilding() called with: user = [$user], buildingId = [$buildingId]")
        // Any Throwable from fetching, parsing, converting or validating is caught and returned as
        // a failed Result holding a new RestException with the original message, so callers never
        // see the original exception type.
        return try {
            val buildingV4 = getBuildingSync(user = user, userSessionId = userSessionId, buildingId = buildingId).toBuildingV4(spaceId = SpaceId(user.space.id))
            // A building whose floor list is null or empty, or which has no primary floor, is
            // rejected by throwing, and the catch below turns that into a failed Result.
            if (buildingV4.buildingFloors.isNullOrEmpty()) {
                throw IllegalStateException("building ${buildingV4.name} has no floors")
            }
            if (buildingV4.buildingPrimaryFloor == null) {
                throw IllegalStateException("building ${buildingV4.name} has no primary floor")
            }
            Result.success(buildingV4)
        } catch (e: Throwable) {
            logger.e("BuildingsRestService", "getBuilding: ${e.message}")
            Result.failure(RestException("failed to get a building: ${e.message}"))
        }
    }

    override fun searchBuildingByNameJava(
        user: User,
        userSessionId: String,
        name: String?,
        listener: IBuildingsSearchListener
    ): RestRequest {
        logger.d("BuildingsRestService", "searchBuildingByNameJava() called with: user = [$user], name = [$name], listener = [$listener]")
        return RestRequest(
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The session id arrives as a plain String here and is wrapped before use, and
                    // a null name means the request carries no filter.
                    val buildings = getAllBuildingsSync(user, UserSessionId(userSessionId), name)
                    val result = arrayListOf<BuildingsSearchResultV4>()
                    if (buildings.isNotEmpty()) {
                        buildings.forEach {
                            try {
                                val buildingSearchResultV4 = it.toBuildingSearchResultV4()
                                result.add(buildingSearchResultV4)
                            } catch (e: Throwable) {
                                // lenient handling: an entry that fails to convert is logged and skipped
                                logger.e("BuildingsRestService", "searchBuildingByNameJava: failed to parse BuildingsSearchResultV4: ${e.message}")
                            }
                        }
                    }
                    listener.onBuildingsSearchReceived(result)
                } catch (e: Throwable) {
                    logger.e("BuildingsRestService", "searchBuildingByName: ${e.message}")
                    listener.onError(me.lanleza.ipssdk.common.utils.models.Error("failed to get searchBuildingByName: ${e.message}"))
                }
            })
    }

    private suspend fun getAllBuildingsSync(user: User, userSessionId: UserSessionId, filter: String?): List<BuildingsResponse> {
        // URLEncoder uses form encoding, which turns spaces into "+". Replacing "+" with "%20"
        // gives query-safe spaces, so "Main Hall" becomes "Main%20Hall", while a literal "+" was
        // already encoded as "%2B" and is unaffected.
        val url = "${lanlezaApiProvider.lanlezaApi.apiUrl}/v5/space/${user.space.id}/buildings?userSessionId=${userSessionId.value}${if (filter != null) "&filter=${URLEncoder.encode(filter, "UTF-8").replace("+", "%20")}" else ""}"
        val response = restService.get {
            it.url(url)
        }
        logger.d("BuildingsRestService", "getAllBuildingsSync: response: $response")
        return if (response.isSuccess) {
            // A successful response with a null body is treated as an error and throws
            // RestException("Empty body").
            response.bodyAsString()?.let { parseAsJson<List<BuildingsResponse>>(it) } ?: throw RestException("Empty body")
        } else {
            // Cancelled HTTP responses map to RestCanceledException, so callers can tell
            // cancellation apart from other failures.
            if (response is HttpCancelledResponse) {
                throw RestCanceledException()
            } else {
                throw RestException(response.parseRestErrorMessage())
            }
        }
    }

    private suspend fun getBuildingSync(user: User, userSessionId: UserSessionId, buildingId: BuildingId): BuildingsResponse {
        val response = restService.get {
            // The query also asks the server to include entrances and external regions, alongside
            // the space and session ids.
            it.url("${lanlezaApiProvider.lanlezaApi.apiUrl}/v5/buildings/${buildingId.value}?spaceId=${user.space.id}&includeEntrances=true&includeExternalRegions=true&userSessionId=${userSessionId.value}")
        }
        logger.d("BuildingsRestService", "getBuildingSync: response: $response")
        return if (response.isSuccess) {
            response.bodyAsString()?.let { parseAsJson<BuildingsResponse>(it) } ?: throw RestException("Empty body")
        } else {
            // Unlike getAllBuildingsSync, a cancelled response is not singled out here and becomes
            // a plain RestException.
            throw RestException(response.parseRestErrorMessage())
        }
    }
}
