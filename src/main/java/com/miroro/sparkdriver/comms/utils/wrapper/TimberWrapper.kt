/*
 * Logs debug and error messages through Timber, setting the given tag right before each log call.
 */
package com.miroro.sparkdriver.comms.utils.wrapper

import timber.log.Timber

class TimberWrapper {
    fun d(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    fun e(tag: String, throwable: Throwable? = null, message: String? = null, vararg args: Any) {
        Timber.tag(tag).e(throwable, message, *args)
    }
}
