/*
 * A Tag with a tap handler and an icon shown beside its title.
 */
package com.miroro.sparkdriver.features.tripTags

import androidx.annotation.DrawableRes

interface ClickableTag : Tag {
    val onClick: () -> Unit

    @get:DrawableRes
    val iconRes: Int
}
