package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One captured selfie image: its file, whether it was taken automatically or by hand, and its pose. */
@Parcelize
data class SelfieCapture(
    val filePath: String,
    val captureMethod: CaptureMethod,
    val poseType: PoseType,
    val capturedAtMs: Long,
    /** A recorded video rather than a pose's image. */
    val isVideo: Boolean = false,
) : Parcelable {
    enum class PoseType { Center, Left, Right }

    enum class CaptureMethod { Auto, Manual }

    companion object {
        /** The video recorded while the poses were taken. */
        fun CapturedFile(filePath: String) =
            SelfieCapture(filePath, CaptureMethod.Auto, PoseType.Center, System.currentTimeMillis(), isVideo = true)
    }
}
