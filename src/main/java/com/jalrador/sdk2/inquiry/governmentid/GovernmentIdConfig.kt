package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the capture of one side works from: the selected ID and that side's page. */
@Parcelize
data class GovernmentIdConfig(
    val id: GovernmentIdSelection,
    val capturePage: GovernmentIdSelection.CapturePage,
) : Parcelable
