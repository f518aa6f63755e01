/*
 * A tag with fixed orange background and outline and grey text; being a BoldTag, TagView shows its
 * title bold.
 */
package com.miroro.sparkdriver.features.tripTags

import androidx.annotation.StringRes
import com.miroro.sparkdriver.R

data class BoldedTag(@StringRes override val titleRes: Int) : BoldTag {
    override val backgroundColorRes: Int = R.color.shopper_light_orange_bg
    override val textColorRes: Int = R.color.grey_59
    override val outlineColorRes: Int = R.color.shopper_orange_outline
}
