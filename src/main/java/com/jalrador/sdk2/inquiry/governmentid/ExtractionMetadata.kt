package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/** The dates read off an ID while it was captured. */
@Parcelize
data class ExtractionMetadata(
    val dateOfBirth: Date?,
    val expirationDate: Date?,
) : Parcelable
