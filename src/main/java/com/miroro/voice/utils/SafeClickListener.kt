/*
 * Drops clicks that arrive within wait milliseconds of the last accepted one. For example, with
 * wait 1000 and an accept at 5000, a click at 5600 is dropped.
 */
package com.miroro.voice.utils

import android.os.SystemClock
import android.view.View
import androidx.annotation.VisibleForTesting

class SafeClickListener(private val onSafeClick: () -> Unit, private val wait: Long) : View.OnClickListener {

    @VisibleForTesting
    var lastClickTime = 0L

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < wait) return
        lastClickTime = SystemClock.elapsedRealtime()
        onSafeClick()
    }
}
