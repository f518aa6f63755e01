package com.jalrador.sdk2.inquiry.steps.ui.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One address the autocomplete search offers, as the text shown for it. */
@Parcelize
data class Suggestion(val text: String) : Parcelable
