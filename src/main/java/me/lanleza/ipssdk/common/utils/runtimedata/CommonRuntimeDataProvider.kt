/*
 * Declares mutable current-user state and the session id, both as a wrapper and as a Java-friendly
 * String.
 */
package me.lanleza.ipssdk.common.utils.runtimedata

import androidx.annotation.Keep
import me.lanleza.internal.infra.utils.core.DiProvidable
import me.lanleza.ipssdk.base.auth.User

@Keep
interface CommonRuntimeDataProvider : DiProvidable {

    var user: User?

    fun getUserSessionIdJava(): String

    val userSessionId: UserSessionId

    /**
     * The default getter returns a new noSession wrapper on every read.
     */
    val NO_SESSION: UserSessionId
        get() = UserSessionId("noSession")
}
