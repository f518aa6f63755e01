/*
 * Flags extra-large orders and maps each size to a label resource, NONE to R.string.empty_string;
 * the when has no else, so a new size must be added here.
 */
package com.miroro.sparkdriver.extensions

import androidx.annotation.StringRes
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.OrderSize

val OrderSize.isXLOrder get() = this == OrderSize.XLARGE

@StringRes
fun OrderSize.getStringResId() =
    when (this) {
        OrderSize.SMALL -> R.string.small
        OrderSize.MEDIUM -> R.string.medium
        OrderSize.LARGE -> R.string.large
        OrderSize.XLARGE -> R.string.xlarge
        OrderSize.NONE -> R.string.empty_string
    }
