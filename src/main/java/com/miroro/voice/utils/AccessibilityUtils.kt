/*
 * Gives views screen-reader behaviour: one extension installs a delegate so accessibility services
 * describe the view as a button, and the other moves focus to the view and announces it while
 * touch exploration is on, waiting for layout first if needed.
 */
package com.miroro.voice.utils

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.miroro.voice.R

internal fun View.setAccessibilityRoleAsButton() {
    ViewCompat.setAccessibilityDelegate(
        this,
        accessibilityRoleAs(
            roleDescription = context.getString(R.string.converse_lib_sparky_role_button),
            roleClass = Button::class.java.name
        )
    )
}

/**
 * Runs the default initialisation first so the node keeps its usual state, then overrides only the
 * role description text and the class name, which services read to pick the control type.
 */
private fun accessibilityRoleAs(roleDescription: String, roleClass: String): AccessibilityDelegateCompat {
    return object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.roleDescription = roleDescription
            info.className = roleClass
        }
    }
}

internal fun View.setFocusForAccessibility() {
    val context = context ?: return
    if (context.isTouchExplorationEnabled()) {
        requestFocus()
        // Announce the focus now if laid out, otherwise once after the next layout pass
        if (isLaidOut && !isLayoutRequested) {
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener before announcing makes the focus event fire once, on
                    // the first layout change, rather than on every later layout.
                    v?.removeOnLayoutChangeListener(this)
                    v?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            })
        }
    }
}
