/*
 * Credential bundle; every field except the token type may be null.
 */
package com.miroro.compass.api.interfaces

interface AuthParameters {
    val accountID: String?
    val consumerID: String?
    val authToken: String?
    val tokenType: TokenType
}
