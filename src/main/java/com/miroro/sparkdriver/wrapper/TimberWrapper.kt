/*
 * Logs through Timber under a given tag. Timber.tag applies only to the next log call on the same
 * thread, so it must directly precede each log.
 */
package com.miroro.sparkdriver.wrapper

import timber.log.Timber

class TimberWrapper {
    fun d(tag: String, message: String) {
        Timber.tag(tag)
        Timber.d(message)
    }

    fun e(tag: String, t: Throwable? = null, message: String? = null, vararg args: Any?) {
        Timber.tag(tag)
        Timber.e(t, message, *args)
    }
}
