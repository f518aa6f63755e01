/*
 * Carries two rectangles, region and viewport, as one immutable value.
 */
package com.jalrador.sdk2.camera

import android.graphics.Rect

data class ViewfinderInfo(
    val region: Rect,
    val viewport: Rect,
)
