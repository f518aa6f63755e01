/*
 * Open base class with no properties, extended by several payload classes.
 */
package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class AnalyticsEventData
