package com.miroro.sparkdriver.extensions

import android.os.SystemClock
import android.view.View

/**
 * Default gap between two handled clicks of one view.
 */
private const val DEFAULT_DEBOUNCE_TIME_MILLIS = 600L

/**
 * Runs [action] on a click unless the previous handled click of this view came less than
 * [debounceTime] milliseconds before.
 */
fun View.clickWithDebounce(debounceTime: Long = DEFAULT_DEBOUNCE_TIME_MILLIS, action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View) {
            val now = SystemClock.elapsedRealtime()
            if (lastClickTime != 0L && now - lastClickTime < debounceTime) return
            lastClickTime = now
            action()
        }
    })
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

/**
 * Shows the view when [show] is true and removes it from the layout otherwise.
 */
fun View.changeVisibility(show: Boolean) {
    if (show) visible() else gone()
}
