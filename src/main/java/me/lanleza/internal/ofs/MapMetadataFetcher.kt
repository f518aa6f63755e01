/*
 * Fetches a floor map's metadata from the backend and returns it as an Outcome. The implementation
 * looks up RestService, LanlezaApiProvider and CommonRuntimeDataProvider lazily from the global
 * container. A fetch needs a logged-in user's space and builds the v5 maps URL with space and
 * session ids. HTTP failures and bodies that cannot be parsed become typed errors.
 */
package me.lanleza.internal.ofs

import androidx.annotation.Keep
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.internal.infra.utils.core.InternalError
import me.lanleza.internal.infra.utils.core.LanlezaError
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.internal.infra.utils.core.ParsingError
import me.lanleza.internal.infra.utils.core.ServerError
import me.lanleza.internal.services.dataManager.map.MapFullDataResponse
import me.lanleza.internal.services.dataManager.map.MapMetadata
import me.lanleza.ipssdk.base.di.di
import me.lanleza.ipssdk.common.services.rest.parseRestErrorMessage
import me.lanleza.ipssdk.common.utils.runtimedata.CommonRuntimeDataProvider

/** Fetches a floor map's metadata (scale, offset, images) from the maps service of the login's space. */
@Keep
internal interface MapMetadataFetcher : DiProvidable {
    suspend fun fetchMapMetadata(buildingId: String, floorId: String, mapId: String): Outcome<MapMetadata, LanlezaError>
}

internal class MapMetadataFetcherImpl : MapMetadataFetcher {
    /**
     * di.inject delays the lookup until the property is first used, so these bindings must exist
     * by the first fetch, not at construction.
     */
    private val restService: RestService by di.inject(RestService::class)
    private val lanlezaApiProvider: LanlezaApiProvider by di.inject(LanlezaApiProvider::class)
    private val runtimeData: CommonRuntimeDataProvider by di.inject(CommonRuntimeDataProvider::class)

    override suspend fun fetchMapMetadata(buildingId: String, floorId: String, mapId: String): Outcome<MapMetadata, LanlezaError> {
        // With no user or space, the fetch fails before any request is sent.
        val spaceId = runtimeData.user?.space?.id ?: return Outcome.Failure(InternalError("no user is logged in"))
        val response = restService.get {
            // For example, building b1, floor f2 and map m3 give apiUrl +
            // "/v5/buildings/b1/floors/f2/maps/m3?spaceId=…&userSessionId=…".
            it.url("${lanlezaApiProvider.lanlezaApi.apiUrl}/v5/buildings/$buildingId/floors/$floorId/maps/$mapId" +
                "?spaceId=$spaceId&userSessionId=${runtimeData.userSessionId.value}")
        }
        // Any response whose isSuccess is false becomes a ServerError with the response's code and
        // its parsed error message.
        if (!response.isSuccess) return Outcome.Failure(ServerError(response.code, response.parseRestErrorMessage()))
        // A null body becomes an empty string, which fails to parse and gives a ParsingError
        // holding that empty body.
        val body = response.bodyAsString().orEmpty()
        return try {
            // sdkJson ignores unknown fields. Missing required fields, or an exception from
            // toMapMetadata, end up in the catch.
            Outcome.Success(parseAsJson<MapFullDataResponse>(body).toMapMetadata())
        } catch (e: Exception) {
            Outcome.Failure(ParsingError(body))
        }
    }
}
