/*
 * Holds a token reply: access token, token type and expiry value.
 */
package com.miroro.compassrnimpl.auth.iAM.models

data class AuthResponse(
    val access_token: String,
    val token_type: String,
    val expires_in: Int
){}
