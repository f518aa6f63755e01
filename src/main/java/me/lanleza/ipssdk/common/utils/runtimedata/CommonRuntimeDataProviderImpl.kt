package me.lanleza.ipssdk.common.utils.runtimedata

import me.lanleza.ipssdk.base.auth.User

/** The logged-in user of this process; its session id is the user session, NO_SESSION before login. */
internal class CommonRuntimeDataProviderImpl : CommonRuntimeDataProvider {
    @Volatile
    override var user: User? = null

    override val userSessionId: UserSessionId
        get() = user?.let { UserSessionId(it.sessionId) } ?: NO_SESSION

    override fun getUserSessionIdJava(): String = userSessionId.value
}
