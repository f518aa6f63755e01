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
) : Parcelable {
    enum class PoseType { Center, Left, Right }

    enum class CaptureMethod { Auto, Manual }
}
