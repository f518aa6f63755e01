package com.miroro.sparkdriver.extensions

import android.widget.CompoundButton

/**
 * Replaces the current listener with one that ignores check changes.
 */
fun CompoundButton.invalidateCheckChangedListener() {
    // After this call, check changes reach no earlier listener. The button itself still toggles.
    setOnCheckedChangeListener { _, _ -> }
}
