package com.miroro.sparkdriver.util.log

/**
 * The app's logger, implemented by [LogMessagesUtilV2].
 */
interface LoggerContract {
    fun printErrorLog(tag: String, throwable: Throwable? = null, message: String? = null)

    fun printLog(tag: String, message: String)

    /** An informational line; it goes where printLog's lines go. */
    fun printInfoLog(tag: String, message: String) = printLog(tag, message)
}
