/*
 * A DefaultError subtype carrying the service's error code, which may be null.
 */
package com.miroro.sparkdriver.data.model.login

import com.miroro.sparkdriver.data.model.common.DefaultError

class OrderTerminatedException(errorCode: String?) : DefaultError(errorCode)
