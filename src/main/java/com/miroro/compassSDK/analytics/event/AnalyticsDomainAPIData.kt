package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

/**
 * AnalyticsDomainAPIData class will contain analytics data related to domain. This is
 * an open class and can be extended to include more data based on domain.
 * @property success whether the call succeeded
 * @property timestamp will be default value i.e System.currentTimeMillis
 * @property errorCode error code, if any
 * @property errorMessage error message, if any
 */
@JsonClass(generateAdapter = true)
open class AnalyticsDomainAPIData(
    val success: Boolean?,
    val timestamp: Long = System.currentTimeMillis(),
    val errorCode: String? = null,
    val errorMessage: String? = null
): AnalyticsEventData()
