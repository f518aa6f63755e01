package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnabledIdClass(
    val icon: IdIcon,
    val idConfig: GovernmentIdSelection,
    val name: String,
): Parcelable
