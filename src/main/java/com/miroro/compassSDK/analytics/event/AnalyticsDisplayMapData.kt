package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

/**
 * AnalyticsDisplayMapData class will contain analytics data related to display map action
 * @property success whether the action succeeded
 * @property timestamp epoch milliseconds, defaults to System.currentTimeMillis()
 * @property errorCode error code, if any
 * @property errorMessage error message, if any
 * @property workflowType workflow type, if any
 * @property workflowId workflow id, if any
 * @property workflowValue workflow value, if any
 * */
@JsonClass(generateAdapter = true)
open class AnalyticsDisplayMapData(
    val success: Boolean?,
    val timestamp: Long = System.currentTimeMillis(),
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val workflowType: String? = null,
    val workflowId: String? = null,
    val workflowValue: String? = null
): AnalyticsEventData()
