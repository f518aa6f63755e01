package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

/**
 * AnalyticsDisplayPinData class will contain analytics data related to display pin action
 * @property pinCategory pin category, if any
 * @property success whether the action succeeded
 * @property pinType the pin type
 * @property pinValue the identifier specific to the pin type
 * @property pinLocation the pin location, if any
 * @property timestamp epoch milliseconds, defaults to System.currentTimeMillis()
 * @property errorCode error code, if any
 * @property errorMessage error message, if any
 * @property workflowType workflow type, if any
 * @property workflowId workflow id, if any
 * @property workflowValue workflow value, if any
 * */
@JsonClass(generateAdapter = true)
open class AnalyticsDisplayPinData (
    val pinCategory: String?,
    val success: Boolean?,
    val pinType: String?,
    val pinValue: String?,
    val pinLocation: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val errorCode: String? = null,
    val errorMessage: String? = null,
    val workflowType: String? = null,
    val workflowId: String? = null,
    val workflowValue: String? = null
): AnalyticsEventData()
