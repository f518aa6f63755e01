/*
 * Title, image source and optional subtitle (null by default) for one stop summary row.
 */
package com.miroro.sparkdriver.chaining.home.ui.models

import com.miroro.sparkdriver.chaining.tripdetails.ui.models.ImageSource

data class StopSummaryListItemUIModel(
    val title: String,
    val imageSource: ImageSource,
    val subTitle: String? = null
)
