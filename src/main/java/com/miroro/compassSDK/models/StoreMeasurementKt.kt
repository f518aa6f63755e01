@file:JvmName("StoreMeasurementKt")

package com.miroro.compassSDK.models

/**
 * @constant: Conversion factor from meters to feet.
 */
const val FEET_PER_METER = 3.28084

/**
 * @property: Conversion factor from feet to inches.
 */
const val INCHES_PER_FOOT = 12.0

/**
 * @property: Conversion factor from meters to inches.
 */
const val INCHES_PER_METER = 39.3700787
