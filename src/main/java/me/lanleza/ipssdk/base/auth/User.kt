package me.lanleza.ipssdk.base.auth

import androidx.annotation.Keep
import me.lanleza.internal.services.auth.Space

/** The logged-in user: credentials, the spaces the login returned and the current one. */
@Keep
data class User(
    val userName: Username,
    val apiKey: ApiKey,
    val spaces: List<Space>,
    val space: Space,
    val domain: Domain,
    val sessionId: String,
    val loginTimestampMillis: Long
)
