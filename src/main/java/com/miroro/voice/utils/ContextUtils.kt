/*
 * Returns true only when the context is non-null, the accessibility service resolves to an
 * AccessibilityManager, and both accessibility and touch exploration are enabled. Every other case
 * gives false.
 */
package com.miroro.voice.utils

import android.content.Context
import android.view.accessibility.AccessibilityManager

internal fun Context?.isTouchExplorationEnabled(): Boolean {
    val accessibilityManager: AccessibilityManager? =
        this?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
    return accessibilityManager?.run {
        isEnabled && isTouchExplorationEnabled
    } ?: false
}
