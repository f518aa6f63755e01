/*
 * A plain, non-clickable tag with fixed light background, grey text and grey outline; only the
 * title varies.
 */
package com.miroro.sparkdriver.features.tripTags

import androidx.annotation.StringRes
import com.miroro.sparkdriver.R

data class DefaultTag(@StringRes override val titleRes: Int) : Tag {
    override val backgroundColorRes: Int = R.color.white_f8
    override val textColorRes: Int = R.color.grey_59
    override val outlineColorRes: Int = R.color.contained_button_grey
}
