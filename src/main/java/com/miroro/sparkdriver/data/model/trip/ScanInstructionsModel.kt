/*
 * Groups a required title string resource with four optional message string resources defaulting
 * to null.
 */
package com.miroro.sparkdriver.data.model.trip

import androidx.annotation.StringRes

data class ScanInstructionsModel(
    @StringRes val title: Int,
    @StringRes val message: Int? = null,
    @StringRes val messageExtra: Int? = null,
    @StringRes val messageExtra2: Int? = null,
    @StringRes val messageExtra3: Int? = null
)
