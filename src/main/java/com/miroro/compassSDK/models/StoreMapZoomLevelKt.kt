/*
 * Scales by 100 and rounds to an Int, so 1.044 gives 104, which matches SECOND's 1.04 upper bound
 * in getZoomLevel.
 */
@file:JvmName("StoreMapZoomLevelKt")

package com.miroro.compassSDK.models

import kotlin.math.roundToInt

fun comparisonValue(scale: Float): Int {
    return (scale * 100).roundToInt()
}
