/*
 * Gives Java tests a static send that runs the suspending EventTaggingRestService.sendTagData
 * inside runBlocking. It passes a fixed user and session id session-7, so the calling thread
 * returns only once the call has finished.
 */
package me.lanleza.ipssdk.realtime.services.tag

import kotlinx.coroutines.runBlocking
import me.lanleza.internal.services.auth.Space
import me.lanleza.ipssdk.api.listeners.IPSCompletionListener
import me.lanleza.ipssdk.base.auth.ApiKey
import me.lanleza.ipssdk.base.auth.Domain
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.auth.Username
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId
import me.lanleza.ipssdk.realtime.services.tag.model.TagRequest

/** Calls for the Java test: the service takes an inline-class session id Java can't pass. */
object EventTagCalls {
    private val space = Space("space-1", "Stores")
    /**
     * The user's current space is space-1, the id that appears as spaceId in the posted URL.
     */
    private val user = User(Username("driver"), ApiKey("key"), listOf(space), space, Domain("ips.test"), "s-1", 0L)

    @JvmStatic
    fun send(service: EventTaggingRestService, request: TagRequest, listener: IPSCompletionListener) =
        runBlocking { service.sendTagData(request, user, UserSessionId("session-7"), listener) }
}
