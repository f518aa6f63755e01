/*
 * Adapts an IAM AuthResponse to the SDK's AuthParameters. authToken is read from the response on
 * each access rather than copied at construction.
 */
package com.miroro.compassrnimpl

import com.miroro.compass.api.interfaces.AuthParameters
import com.miroro.compass.api.interfaces.TokenType
import com.miroro.compassrnimpl.auth.iAM.models.AuthResponse

class IamAuthParameters(
    private val response: AuthResponse,
    override val accountID: String,
    override val consumerID: String
) : AuthParameters {
    override val tokenType: TokenType = TokenType.IAM
    override val authToken: String get() = response.access_token
}
