package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** How each side of a selected ID is captured. */
sealed class CaptureSettings : Parcelable {
    /** One side to capture, in the order the ID asks for them. */
    @Parcelize
    data class Entry(val idSide: GovernmentIdSelection.IdSide) : CaptureSettings()
}
