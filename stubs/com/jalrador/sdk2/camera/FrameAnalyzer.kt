// Stand-in for selfie face detection (ML Kit face detection is not served): no frame passes.
package com.jalrador.sdk2.camera

/**
 * Checks a selfie frame for a usable face. Face detection (ML Kit) isn't in this build, so no
 * frame passes as a full capture: each one fails with FaceDetectionUnsupportedError and the
 * selfie is taken by hand.
 */
class FrameAnalyzer {
    fun analyzeFrame(frame: Frame): Result<CapturedBitmap> {
        frame.bitmap ?: return Result.failure(RuntimeException("Null input image"))
        return Result.failure(SelfieCaptureException.FaceDetectionUnsupportedError())
    }
}
