package com.miroro.compassSDK.analytics.event

import com.squareup.moshi.JsonClass

/**
 * The user's position in the store's x/y frame as the analytics payload carries it; an unknown
 * coordinate stays null.
 */
@JsonClass(generateAdapter = true)
class Roc(val x: Double? = null, val y: Double? = null)
