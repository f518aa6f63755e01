package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One side of an ID as it was captured. */
sealed class CaptureSetup : Parcelable {
    /** FRONT_AND_BACK: a video recorded while both sides were taken. */
    enum class Facing { FRONT, BACK, FRONT_AND_BACK }

    enum class Mode { AUTO, MANUAL }

    /** The image files of this capture. */
    fun frames(): List<Frame> = when (this) {
        is Ready -> frames
    }

    /** Captured and saved: [frames] are the image files to upload. */
    @Parcelize
    data class Ready(
        val frames: List<Frame>,
        val facing: Facing,
        val idClassKey: String,
        val captureMode: Mode,
        val rawExtraction: RawExtraction?,
        val extractionMetadata: ExtractionMetadata?,
    ) : CaptureSetup()
}
