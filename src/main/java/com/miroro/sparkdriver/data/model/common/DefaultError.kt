package com.miroro.sparkdriver.data.model.common

/**
 * Base of the errors the app expects and handles itself; the crash reporter leaves them out.
 */
open class DefaultError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
