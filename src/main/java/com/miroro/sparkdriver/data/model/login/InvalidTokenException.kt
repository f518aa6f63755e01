/*
 * A DefaultError subtype carrying the service's error code, which may be null.
 */
package com.miroro.sparkdriver.data.model.login

import com.miroro.sparkdriver.data.model.common.DefaultError

class InvalidTokenException(errorCode: String?) : DefaultError(errorCode)
