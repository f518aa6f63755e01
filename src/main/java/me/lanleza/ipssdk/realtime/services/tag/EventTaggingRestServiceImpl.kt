/*
 * Posts a tag request to the events endpoint and reports success or failure to the listener. Both
 * public entry points hand off to one private send routine on the IO context. One suspends until
 * the send finishes, and the other launches it and returns immediately. Dependencies are fetched
 * lazily from the DI container on first use.
 */
package me.lanleza.ipssdk.realtime.services.tag

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.lanleza.internal.infra.rest.LanlezaApiProvider
import me.lanleza.internal.infra.rest.RestRequest
import me.lanleza.internal.infra.rest.RestService
import me.lanleza.internal.infra.utils.core.Logger
import me.lanleza.internal.infra.utils.core.coroutines.CoroutineContextProvider
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.di.getDi
import me.lanleza.ipssdk.common.utils.models.Error
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest

class EventTaggingRestServiceImpl(
    private val contextProvider: CoroutineContextProvider,
) : EventTaggingRestService {

    /**
     * Resolved on the first .value access, so the DI container must be set up before the first
     * send.
     */
    private val loggerLazy = getDi().inject(Logger::class)
    private val restServiceLazy = getDi().inject(RestService::class)
    private val apiProviderLazy = getDi().inject(LanlezaApiProvider::class)
    private val ioScope: CoroutineScope by lazy { CoroutineScope(contextProvider.io) }

    private suspend fun sendEventTag(
        request: TagRequest,
        user: User,
        userSessionId: UserSessionId,
        listener: IPSCompletionListener,
    ) {
        try {
            val apiUrl = apiProviderLazy.value.lanlezaApi.apiUrl
            // Values are interpolated without encoding. For space id 7 and session value s1, the
            // URL ends with /v6/events?spaceId=7&userSessionId=s1.
            val url = "$apiUrl/v6/events?spaceId=${user.space.id}&userSessionId=${userSessionId.value}"
            val response = restServiceLazy.value.post(RestRequest(url, request))
            if (response.isSuccess)
                listener.onCompleted()
            else
                listener.onError(Error("Failed to tag: ${response.isSuccess} (${response.code})"))
        } catch (e: Throwable) {
            // The kotlinx cancellation type is this same class, so coroutine cancellation lands
            // here and the listener gets no callback.
            if (e is CancellationException) {
                // Cancellation is not reported to the listener
            } else {
                loggerLazy.value.e("TaggingRestService", "${e.message}tagDataJava: ")
                listener.onError(Error("${e.message}failed to tag data: "))
            }
        }
    }

    override suspend fun sendTagData(
        tagRequest: TagRequest,
        user: User,
        userSessionId: UserSessionId,
        listener: IPSCompletionListener,
    ) {
        withContext(contextProvider.io) {
            sendEventTag(tagRequest, user, userSessionId, listener)
        }
    }

    override fun sendTagDataJava(
        tagRequest: TagRequest,
        user: User,
        userSessionId: UserSessionId,
        listener: IPSCompletionListener,
    ) {
        // The launch is not tied to the caller, so the send continues after this returns, and the
        // listener is the only way to learn the result.
        ioScope.launch {
            sendEventTag(tagRequest, user, userSessionId, listener)
        }
    }
}
