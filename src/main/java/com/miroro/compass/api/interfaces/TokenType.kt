/*
 * Identifies which kind of token AuthParameters.authToken carries.
 */
package com.miroro.compass.api.interfaces

enum class TokenType {
    IAM,

    Pingfed,

    USER
}
