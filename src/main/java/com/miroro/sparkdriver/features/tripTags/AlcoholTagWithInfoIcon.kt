/*
 * A preset clickable tag marking an item that contains alcohol, drawn with an info icon in dark
 * blue on a light blue background.
 */
package com.miroro.sparkdriver.features.tripTags

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miroro.sparkdriver.R

/**
 * Every field has a default, so callers usually pass only onClick; the default handler does
 * nothing.
 */
data class AlcoholTagWithInfoIcon(
    override val onClick: () -> Unit = {},
    @StringRes override val titleRes: Int = R.string.alcohol_contains,
    @DrawableRes override val iconRes: Int = R.drawable.ic_info,
    @ColorRes override val backgroundColorRes: Int = R.color.tag_light_dark_blue,
    @ColorRes override val textColorRes: Int = R.color.tag_dark_blue,
    @ColorRes override val outlineColorRes: Int = R.color.tag_dark_blue
) : ClickableTag
