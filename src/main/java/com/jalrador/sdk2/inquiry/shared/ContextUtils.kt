/*
 * Context extension helpers: finding the hosting AppCompatActivity through wrapper chains, reading
 * the app label, hiding the soft keyboard, checking for a microphone and resolving theme
 * attributes; hideKeyboard relies on getHostActivity.
 */
package com.jalrador.sdk2.inquiry.shared

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

fun Context.getHostActivity(): AppCompatActivity? {
    // Recurses through the baseContext of each ContextWrapper until an AppCompatActivity appears;
    // a chain that ends elsewhere yields null.
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.getHostActivity()
        else -> null
    }
}

fun Context.getAppName(): String {
    return try {
        // With no label resource, the plain label is used, falling back to the package manager's
        // label.
        if (applicationInfo.labelRes == 0) {
            applicationInfo.nonLocalizedLabel?.toString()
                ?: applicationInfo.loadLabel(packageManager).toString()
        } else {
            getString(applicationInfo.labelRes)
        }
    } catch (ignored: PackageManager.NameNotFoundException) {
        ""
    }
}

fun Context.hideKeyboard() {
    // Quits when there is no activity or no focused view, since the window token comes from that
    // view.
    val focusedView = getHostActivity()?.currentFocus ?: return
    val inputMethodService =
        getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    inputMethodService.hideSoftInputFromWindow(focusedView.windowToken, 0)
}

fun Context.hasMicrophone(): Boolean =
    try {
        packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
    } catch (e: Exception) {
        false
    }

/** The color a theme attribute resolves to in this context. */
fun Context.resolveColorAttribute(attr: Int): Int {
    val value = android.util.TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A nonzero resourceId means the attribute references a color resource; otherwise data holds
    // the color itself.
    return if (value.resourceId != 0) androidx.core.content.ContextCompat.getColor(this, value.resourceId) else value.data
}

/** The boolean a theme attribute resolves to in this context; false when the theme doesn't set it. */
fun Context.resolveBooleanAttribute(attr: Int): Boolean {
    val value = android.util.TypedValue()
    return theme.resolveAttribute(attr, value, true) && value.data != 0
}
