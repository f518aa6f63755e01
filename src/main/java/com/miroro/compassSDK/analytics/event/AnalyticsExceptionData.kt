/*
 * Holds an exception's context and message, stamped with the current time unless a timestamp is
 * given.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class AnalyticsExceptionData (
    val context: String?,
    val errorMessage: String? = null,
    val timestamp: Long = System.currentTimeMillis()
) : AnalyticsEventData()
