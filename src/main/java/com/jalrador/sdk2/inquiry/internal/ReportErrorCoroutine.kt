/*
 * Sends an error report for a session to the inquiry service held by the manager. The error is
 * sorted into a report type, serialized with the manager's Moshi instance and posted under the
 * session token, so it must be run from a coroutine.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.ErrorRequest
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo

internal class ReportErrorCoroutine(
    private val manager: ErrorReportingManager,
    private val sessionToken: String,
    private val errorInfo: InternalErrorInfo
) {
    suspend operator fun invoke() {
        val service = manager.inquiryService
        // Camera, network and permission errors keep their own type; disk space, unknown,
        // configuration, integration and WebRTC integration errors are all reported as Other.
        val errorType = when (errorInfo) {
            is InternalErrorInfo.CameraErrorInfo -> ErrorRequest.ErrorType.Camera
            is InternalErrorInfo.NetworkErrorInfo -> ErrorRequest.ErrorType.Network
            is InternalErrorInfo.PermissionErrorInfo -> ErrorRequest.ErrorType.Permissions
            is InternalErrorInfo.NoDiskSpaceErrorInfo -> ErrorRequest.ErrorType.Other
            is InternalErrorInfo.UnknownErrorInfo -> ErrorRequest.ErrorType.Other
            is InternalErrorInfo.ConfigurationErrorInfo -> ErrorRequest.ErrorType.Other
            is InternalErrorInfo.IntegrationErrorInfo -> ErrorRequest.ErrorType.Other
            is InternalErrorInfo.WebRtcIntegrationErrorInfo -> ErrorRequest.ErrorType.Other
        }
        val adapter = manager.moshi.adapter(InternalErrorInfo::class.java)
        val payload = adapter.toJsonValue(errorInfo)
        val request = ErrorRequest(errorType, payload)

        service.reportSessionError(sessionToken, request)
    }
}
