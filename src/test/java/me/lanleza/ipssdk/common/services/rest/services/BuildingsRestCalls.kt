/*
 * Lets the Java REST test fetch one building. It wraps the session and building ids in their
 * inline classes, runs the suspending call with runBlocking, and uses getOrThrow to turn a failed
 * result into the exception it carries.
 */
package me.lanleza.ipssdk.common.services.rest.services

import kotlinx.coroutines.runBlocking
import me.lanleza.internal.services.auth.Space
import me.lanleza.ipssdk.base.auth.ApiKey
import me.lanleza.ipssdk.base.auth.Domain
import me.lanleza.ipssdk.base.auth.User
import me.lanleza.ipssdk.base.auth.Username
import me.lanleza.ipssdk.common.utils.models.Building
import me.lanleza.ipssdk.common.utils.models.BuildingId
import me.lanleza.ipssdk.common.utils.runtimedata.UserSessionId

/** Calls for the Java test: the service takes inline-class ids Java can't pass. */
object BuildingsRestCalls {
    /**
     * Space "space-1" is both the user's only space and the current one. Its id is the spaceId
     * that appears in the request path the test checks.
     */
    private val space = Space("space-1", "Stores")
    @JvmField
    val user = User(Username("driver"), ApiKey("key"), listOf(space), space, Domain("ips.test"), "s-1", 0L)

    @JvmStatic
    fun getBuilding(service: BuildingsRestService, sessionId: String, buildingId: String): Building =
        runBlocking { service.getBuildingSuspend(user, UserSessionId(sessionId), BuildingId(buildingId)) }.getOrThrow()
}
