/*
 * Gets an error code, only from DefaultHttpException responses, and a message, each defaulting to
 * "unknown".
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.common.DefaultHttpException

private const val UNKNOWN = "unknown"

fun Throwable.errorCode() = (this as? DefaultHttpException)?.serviceErrorResponse?.errorCode ?: UNKNOWN

fun Throwable.errorMessage() = localizedMessage ?: UNKNOWN
