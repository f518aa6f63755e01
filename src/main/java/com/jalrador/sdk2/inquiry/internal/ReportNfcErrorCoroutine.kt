/*
 * Reports the NFC error entries from the logger to the inquiry service, and deletes the log file
 * once they have been read.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import com.jalrador.sdk2.inquiry.shared.LogLevel

internal class ReportNfcErrorCoroutine(
    private val manager: ErrorReportingManager,
    private val inquiryId: String
) {
    suspend operator fun invoke() {
        val nfcOutputFile = "com.jalrador.sdk2.inquiry.nfc"
        // With no error entries to read, returns before deleting anything or sending a report.
        val nfcMessage = manager.logger.readCsvLogs(nfcOutputFile, LogLevel.Error) ?: return

        manager.logger.deleteLogFile()

        val adapter = manager.moshi.adapter(NfcErrorLog::class.java)
        val payload = adapter.toJsonValue(NfcErrorLog(nfcMessage))
        val request = ErrorRequest(ErrorRequest.ErrorType.Nfc, payload)

        manager.inquiryService.reportSessionError(inquiryId, request)
    }
}
