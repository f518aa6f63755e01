/*
 * Wraps a caller-supplied user token as SDK AuthParameters of type USER, with the token fixed at
 * construction.
 */
package com.miroro.compassrnimpl

import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType

class UserAuthParameters(
    private val token: String,
    override val accountID: String,
    override val consumerID: String
) : AuthParameters {
    override val tokenType: TokenType = TokenType.USER
    override val authToken: String = token
}
