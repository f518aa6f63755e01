/*
 * Implements LoggerContract by forwarding to TimberWrapper: plain messages go to its debug call,
 * and errors go to its error call with the tag, the message, or DEFAULT_ERROR_MESSAGE when the
 * message is null, and the throwable, if any.
 */
package com.miroro.sparkdriver.comms.utils.log

import com.miroro.sparkdriver.comms.utils.wrapper.TimberWrapper
import java.lang.reflect.UndeclaredThrowableException

class LogMessagesUtilV2(private val timber: TimberWrapper): LoggerContract {

    override fun printErrorLog(tag: String, throwable: Throwable?, message: String?) {
        val userMessage = message ?: DEFAULT_ERROR_MESSAGE
        throwable?.let {
            // A proxy's UndeclaredThrowableException is unwrapped so its cause is logged, and that
            // cause may be null.
            if (it is UndeclaredThrowableException) {
                timber.e(tag, it.cause, userMessage)
            } else {
                timber.e(tag, it, userMessage)
            }
        } ?: run {
            timber.e(tag, null, userMessage)
        }
    }

    override fun printLog(tag: String, message: String) {
        timber.d(tag, message)
    }

    companion object {
        const val DEFAULT_ERROR_MESSAGE = "EXCEPTION!"
    }
}
