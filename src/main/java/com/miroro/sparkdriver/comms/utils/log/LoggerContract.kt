package com.miroro.sparkdriver.comms.utils.log

/**
 * The comms module's logger, implemented by [LogMessagesUtilV2].
 */
interface LoggerContract {
    fun printErrorLog(tag: String, throwable: Throwable? = null, message: String? = null)

    fun printLog(tag: String, message: String)
}
