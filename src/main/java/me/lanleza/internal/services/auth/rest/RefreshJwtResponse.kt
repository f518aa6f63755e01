/*
 * Decoded refresh reply holding a new access token and its expiry.
 */
package me.lanleza.internal.services.auth.rest

import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshJwtResponse(
    val accessToken: String,
    val accessTokenExpiry: Long
)
