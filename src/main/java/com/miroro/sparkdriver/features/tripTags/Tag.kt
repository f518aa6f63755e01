package com.miroro.sparkdriver.features.tripTags

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * A chip shown by TagView: its title and the colours of its background, text and outline.
 */
interface Tag {
    @get:StringRes
    val titleRes: Int

    @get:ColorRes
    val backgroundColorRes: Int

    @get:ColorRes
    val textColorRes: Int

    @get:ColorRes
    val outlineColorRes: Int
}
