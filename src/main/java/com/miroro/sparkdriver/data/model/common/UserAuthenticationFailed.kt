/*
 * Uses the authentication result text, which may be null, as the exception message.
 */
package com.miroro.sparkdriver.data.model.common

class UserAuthenticationFailed(authenticationResultMsg: String?) : DefaultError(authenticationResultMsg)
