/*
 * Tells the inquiry service, from a coroutine, that the session with the given token was
 * cancelled.
 */
package com.jalrador.sdk2.inquiry.internal

internal class ReportSessionCancelledCoroutine(
    private val manager: ErrorReportingManager,
    private val sessionToken: String
) {

    suspend operator fun invoke() {
        val service = manager.inquiryService
        service.cancelCurrentInquirySession(sessionToken)
    }
}
