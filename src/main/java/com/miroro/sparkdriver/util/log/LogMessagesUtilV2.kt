/*
 * Sends error and debug messages to the injected TimberWrapper. For errors, a missing message is
 * replaced with a default, and a reflection wrapper exception is unwrapped so that its cause is
 * what gets logged.
 */
package com.miroro.sparkdriver.util.log

import com.miroro.sparkdriver.wrapper.TimberWrapper
import java.lang.reflect.UndeclaredThrowableException
import javax.inject.Inject

class LogMessagesUtilV2 @Inject constructor(private val timber: TimberWrapper) : LoggerContract {

    companion object {
        const val DEFAULT_ERROR_MESSAGE = "EXCEPTION!"
    }

    override fun printErrorLog(tag: String, throwable: Throwable?, message: String?) {
        // A null message falls back to DEFAULT_ERROR_MESSAGE, but an empty string is passed
        // through as given.
        val errorMessage = message ?: DEFAULT_ERROR_MESSAGE
        if (throwable == null) {
            timber.e(tag = tag, message = errorMessage)
        } else {
            if (throwable is UndeclaredThrowableException) {
                // Log the wrapped exception rather than the reflection wrapper
                val error = throwable.cause
                timber.e(tag = tag, t = error, message = errorMessage)
            } else {
                timber.e(tag = tag, t = throwable, message = errorMessage)
            }
        }
    }

    override fun printLog(tag: String, message: String) {
        timber.d(tag = tag, message = message)
    }
}
