package com.miroro.voice.view

import android.app.Activity
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Extension method [Activity.executeIfSafe] : Executes the [block] function if the activity is not destroyed
 */
fun Activity.executeIfSafe(block: () -> Unit) {
    // The block runs synchronously or not at all.
    if (!isDestroyed) {
        block()
    }
}

/**
 * Extension method [DialogFragment.showIfSafe] : shows the dialog only if context is an activity that is not destroyed
 */
fun DialogFragment.showIfSafe(fragmentManager: FragmentManager, context: Context?, tag: String = "") {
    // Null or non-Activity contexts, such as an application context, never show the dialog.
    if (context != null && context is Activity && !context.isDestroyed) {
        this.show(fragmentManager, tag)
    }
}

/**
 * Calls [block] with [this] as [T] if it is an instance of [T];
 * otherwise [block] is not called
 */
inline fun <reified T> Any?.tryCast(block: T.() -> Unit) {
    // The reified type parameter makes this runtime check possible.
    if (this is T) {
        block()
    }
}
