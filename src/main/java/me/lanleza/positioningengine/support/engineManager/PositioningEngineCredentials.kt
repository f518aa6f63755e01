package me.lanleza.positioningengine.support.engineManager

import me.lanleza.ipssdk.base.auth.ApiKey
import me.lanleza.ipssdk.base.auth.Domain
import me.lanleza.ipssdk.base.auth.Username

/** The login the positioning engine works for. */
data class PositioningEngineCredentials(
    val apiKey: ApiKey,
    val domain: Domain,
    val spaceId: String,
    val sessionId: String,
    val userName: Username
) {
    /** The engine knows the user by the login's user name. */
    val userId: String get() = userName.value
}
