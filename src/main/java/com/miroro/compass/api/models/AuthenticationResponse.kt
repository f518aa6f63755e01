/*
 * Pairs a nullable token with a string-keyed configuration map.
 */
package com.miroro.compass.api.models

data class AuthenticationResponse(
    val autorizationToken: String?, val configuration: Map<String, Any>
)
