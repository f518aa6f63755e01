/*
 * Keeps the possibly null throwable as its cause and copies that throwable's message, which is
 * null when the cause is null.
 */
package com.miroro.sparkdriver.data.model.common

class LocationError(cause: Throwable?) : DefaultError(cause?.message, cause)
