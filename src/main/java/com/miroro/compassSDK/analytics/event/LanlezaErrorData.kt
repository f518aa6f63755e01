package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

/**
 * Lanleza error event data
 */
@JsonClass(generateAdapter = true)
open class LanlezaErrorData(val context: String?, val errorCode: String?, val errorMessage: String? = null, val sessionId: String? = null, val timestamp: Long = System.currentTimeMillis()) : AnalyticsEventData()
