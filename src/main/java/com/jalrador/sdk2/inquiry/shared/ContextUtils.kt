package com.jalrador.sdk2.inquiry.shared

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Walks the ContextWrapper chain until it finds an AppCompatActivity. Returns null when the chain
 * ends without one.
 */
fun Context.getHostActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext.getHostActivity()
        else -> null
    }
}

fun Context.getAppName(): String {
    return try {
        // A labelRes of 0 means there is no string resource, so fall back to the literal label and
        // then to the package manager's label.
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
    // Does nothing when there is no host activity or no focused view.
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
