/*
 * Decoded login reply: suspension flag, access token, its expiry, and the spaces.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.Serializable

@Serializable
internal data class LoginResponse(
    val isSuspended: Boolean,
    val accessToken: String,
    val accessTokenExpiry: Long,
    val spaces: List<SpaceResponse>
)
