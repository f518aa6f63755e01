package com.jalrador.sdk2.inquiry.selfie.video_capture

import android.content.Context
import android.content.pm.ApplicationInfo
import com.squareup.moshi.Json
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.network.dto.NextStep

/**
 * Moshi reads and writes webRtcJwt under the JSON key "webRTCJwt", so renaming the property leaves
 * the key unchanged.
 */
data class VideoCaptureConfig(
    val maxRecordingLengthMs: Long,
    val enabledCaptureFileTypes: List<NextStep.Selfie.CaptureFileType>,
    val videoCaptureMethods: List<VideoCaptureMethod>,
    @Json(name = "webRTCJwt")
    val webRtcJwt: String?,
    val recordAudio: Boolean,
) {
    /**
     * Whether a result of this video capture to be uploaded or streamed to the web,
     * or only its local recording will be used.
     */
    fun isStreamOrUpload(
        canWeb: Boolean?,
        canNative: Boolean?,
        context: Context,
    ): Result<Boolean> {
        return if (NextStep.Selfie.CaptureFileType.Video !in enabledCaptureFileTypes) {
            // Video isn't enabled.
            Result.success(false)
        } else {
            resolveCaptureMethod(
                canWeb = canWeb,
                canNative = canNative,
                context = context
            ).mapCatching {
                // None counts as false, and a failure from resolveCaptureMethod passes through
                // unchanged.
                it == VideoCaptureMethod.Stream || it == VideoCaptureMethod.Upload
            }
        }
    }

    /**
     * Determines which [VideoCaptureMethod] is both valid for the current capture flow and has a
     * chance of succeeding. Returns a [Result.failure] if there is a mis-configuration on the capture
     * flow.
     */
    fun resolveCaptureMethod(
        canWeb: Boolean?,
        canNative: Boolean?,
        context: Context,
    ): Result<VideoCaptureMethod> {
        if (NextStep.Selfie.CaptureFileType.Video !in enabledCaptureFileTypes) {
            return Result.success(VideoCaptureMethod.None)
        }

        // If stream is the preferred method, check if it can be overridden.
        val preferStream =
            NextStep.Selfie.CaptureFileType.Video in enabledCaptureFileTypes &&
                videoCaptureMethods.lastOrNull() == VideoCaptureMethod.Stream
        // Capabilities can override the stream preference only when both flags are known; if
        // either is null, the configured preference stands.
        val canOverride = canWeb != null && canNative != null
        if (preferStream && !canOverride) {
            if (VideoCaptureMethod.Upload !in videoCaptureMethods) {
                // Unknown types do not count as a selfie capture.
                val hasSelfie = enabledCaptureFileTypes.any {
                    it != NextStep.Selfie.CaptureFileType.Video &&
                        it != NextStep.Selfie.CaptureFileType.Unknown
                }
                if (hasSelfie) {
                    // A debuggable build reports this setup as a failure.
                    if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                        return Result.failure(RuntimeException())
                    }
                    // Not debuggable, so skip video capture instead of failing.
                    return Result.success(VideoCaptureMethod.None)
                } else {
                    // Stream is the preferred method but there is also no way of capturing a selfie.
                    return Result.failure(RuntimeException())
                }
            } else if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // If we are debuggable and have stream + upload configured, yell at developer
                // as this is a misconfiguration.
                return Result.failure(RuntimeException())
            }
        } else if (canNative == false || VideoCaptureMethod.Upload !in videoCaptureMethods) {
            // Upload is not an option here.
            if (canWeb == true) {
                // When web capture is possible, no native method is chosen.
                return Result.success(VideoCaptureMethod.None)
            }
            // Fall back to the last configured video capture method.
            val captureMethod = videoCaptureMethods.lastOrNull()
            // An empty method list yields None.
            return if (captureMethod != null) {
                Result.success(captureMethod)
            } else {
                Result.success(VideoCaptureMethod.None)
            }
        }

        // For example, methods [Upload, Stream] with both flags null give Upload in a
        // non-debuggable build and a failure in a debuggable one.
        return Result.success(VideoCaptureMethod.Upload)
    }
}
