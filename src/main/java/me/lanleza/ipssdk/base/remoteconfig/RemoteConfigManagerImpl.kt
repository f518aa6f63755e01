/*
 * Fetches the config for a user and publishes it through a state flow. refresh builds the body
 * from the user and the SDK's config type, posts it to the config URL and parses the reply, and
 * only then replaces the current value. Each failure returns a Failure and leaves the last good
 * config in place.
 */
package me.lanleza.ipssdk.base.remoteconfig

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestRequest
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.serializerJson.parseAsJson
import me.lanleza.internal.infra.utils.core.Outcome
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.getDi
import me.lanleza.ipssdk.base.utils.SdkError
import me.lanleza.ipssdk.common.utils.SdkBuildData

/** Posts the app's and device's data (RemoteConfigDataGenerator) to the SDK config URL and keeps the answer. */
internal class RemoteConfigManagerImpl : RemoteConfigManager {
    private val restService by getDi().inject<RestService>()
    private val lanlezaApiProvider by getDi().inject<LanlezaApiProvider>()
    private val dataGenerator by getDi().inject<RemoteConfigDataGenerator>()
    private val sdkBuildData by getDi().inject<SdkBuildData>()

    /**
     * Starts from the all-default RemoteConfig, so readers always have a value before any refresh.
     */
    private val configFlow = MutableStateFlow(RemoteConfig())
    override val config: StateFlow<RemoteConfig> get() = configFlow

    override suspend fun refresh(user: User): Outcome<RemoteConfig, SdkError> {
        val body = dataGenerator.generate(user, sdkBuildData.configSdkType)
        val response = restService.post(RestRequest(lanlezaApiProvider.lanlezaApi.sdkConfigUrl, body))
        // A failed HTTP reply returns at once, with its code and message in the error.
        if (!response.isSuccess) {
            return Outcome.Failure(SdkError.General("failed to get the remote config: ${response.code} ${response.message}"))
        }
        return try {
            // A null body is read as an empty string; the flow is set only after parsing succeeds.
            val remoteConfig = parseAsJson<RemoteConfig>(response.bodyAsString().orEmpty())
            configFlow.value = remoteConfig
            Outcome.Success(remoteConfig)
        } catch (e: IllegalArgumentException) {
            Outcome.Failure(SdkError.General("failed to read the remote config: ${e.message}"))
        }
    }
}
