/*
 * Turns an internal error into what the host receives: a coarse error code, a debug message, and
 * the error outcome that ends the inquiry and bundles both with the original error and session
 * token.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.types.collected_data.ErrorCode

/** The error code and debug message an inquiry's error is handed to the host with. */
internal object ErrorMapper {
    /**
     * The when has no else branch, so each error type needs its own mapping. Both integration
     * kinds share one code.
     */
    fun toErrorCode(error: InternalErrorInfo): ErrorCode = when (error) {
        is InternalErrorInfo.NetworkErrorInfo -> ErrorCode.NETWORK_ERROR
        is InternalErrorInfo.CameraErrorInfo -> ErrorCode.CAMERA_ERROR
        is InternalErrorInfo.PermissionErrorInfo -> ErrorCode.PERMISSION_ERROR
        is InternalErrorInfo.NoDiskSpaceErrorInfo -> ErrorCode.NO_DISK_SPACE
        is InternalErrorInfo.ConfigurationErrorInfo -> ErrorCode.CONFIGURATION_ERROR
        is InternalErrorInfo.IntegrationErrorInfo,
        is InternalErrorInfo.WebRtcIntegrationErrorInfo,
        -> ErrorCode.INTEGRATION_ERROR
        is InternalErrorInfo.UnknownErrorInfo -> ErrorCode.UNKNOWN
    }

    /**
     * With no message this falls back to the class's simple name, e.g. "NetworkErrorInfo".
     */
    fun toDebugMessage(error: InternalErrorInfo): String = error.message ?: error.javaClass.simpleName

    fun toOutcome(error: InternalErrorInfo, sessionToken: String?): InquiryWorkflow.InquiryOutcome.Error =
        InquiryWorkflow.InquiryOutcome.Error(toDebugMessage(error), toErrorCode(error), error, sessionToken)
}
