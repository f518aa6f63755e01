/*
 * Deletes the logger's file when invoked, swallowing any exception raised.
 */
package com.jalrador.sdk2.inquiry.shared

internal class DeleteLogFileCoroutine(
    private val logger: Logger,
) {

    operator fun invoke() = try {
        logger.file.delete()
    } catch (ignored: Exception) {
    }
}
