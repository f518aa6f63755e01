package com.miroro.voice.utils

/**
 * Time arithmetic of the chat sessions.
 */
internal object DateUtils {
    /**
     * Whole seconds from the given epoch milliseconds to now.
     */
    fun getTimeDifferenceToCurrentSystemTimeInSeconds(timestampMillis: Long): Long =
        (System.currentTimeMillis() - timestampMillis) / 1000
}
