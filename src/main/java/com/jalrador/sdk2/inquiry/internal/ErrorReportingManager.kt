package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CancellationException

/**
 * Reports to the inquiry server how a session ended badly: its error, or its cancellation. A report
 * that fails doesn't hold up the inquiry's result.
 */
internal class ErrorReportingManager(val inquiryService: InquiryService, val moshi: Moshi) {
    suspend fun reportError(sessionToken: String, error: InternalErrorInfo) =
        report { ReportErrorCoroutine(this, sessionToken, error)() }

    suspend fun reportSessionCancelled(sessionToken: String) =
        report { ReportSessionCancelledCoroutine(this, sessionToken)() }

    private inline fun report(send: () -> Unit) {
        try {
            send()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Not reported; the inquiry ends all the same.
        }
    }
}
