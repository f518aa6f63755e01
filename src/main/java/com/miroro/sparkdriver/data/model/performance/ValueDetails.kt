package com.miroro.sparkdriver.data.model.performance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The value of a metric as it is shown, and its unit.
 */
@Parcelize
data class ValueDetails(
    val displayValue: String,
    val unit: String? = null
) : Parcelable
