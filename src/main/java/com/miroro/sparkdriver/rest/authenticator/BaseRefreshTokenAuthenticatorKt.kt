/*
 * Shared limits and keys for the token authenticators, including the 401 code that ends refresh
 * attempts.
 */
@file:JvmName("BaseRefreshTokenAuthenticatorKt")

package com.miroro.sparkdriver.rest.authenticator

internal const val MAX_RETRIES_PRIOR_RESPONSE =  3
internal const val MAX_RETRIES_REFRESH_TOKEN =  6
internal const val UNAUTHORIZED =  401
const val TAG = "TokenAuthenticator"
const val SIGN_OUT_KEY = "SIGN-OUT"
