/*
 * Passes the authentication result text, which may be null, on as the exception message.
 */
package com.miroro.sparkdriver.data.model.common

class PreviousSessionExistsException(authenticationResultMsg: String?) : DefaultError(authenticationResultMsg)
