package com.miroro.sparkdriver.chaining.shared.model

import androidx.annotation.StringRes
import androidx.annotation.StyleRes

/**
 * A stop's status label (removed, return initiated) with the text appearance it is shown in.
 */
data class StatusInfo(
    @StyleRes val styleRes: Int,
    @StringRes val statusText: Int
)
