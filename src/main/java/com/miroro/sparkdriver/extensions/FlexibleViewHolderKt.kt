package com.miroro.sparkdriver.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import eu.davidea.viewholders.c

/**
 * Every lookup in this file resolves through contentView.
 */
@StringRes
fun c.getString(
    @StringRes
    id: Int,
    vararg formatArgs: Any
): String = getString(contentView, id, *formatArgs)

/**
 * quantity selects the plural form, and format fills the placeholders of the chosen string.
 */
@PluralsRes
fun c.getPlural(
    @PluralsRes
    id: Int,
    quantity: Int,
    vararg format: Any
): String = getPlural(contentView, id, quantity, *format)

fun c.getColor(@ColorRes id: Int): Int = getColor(contentView, id)

/**
 * Reads contentView's resources directly, so an unknown id throws Resources.NotFoundException.
 */
@ArrayRes
fun c.getStringArray(
    @ArrayRes
    id: Int
): Array<String> = contentView.resources.getStringArray(id)

@StringRes
fun c.getString(
    @StringRes id: Int
): String = getString(contentView, id)

@PluralsRes
fun c.getPlural(
    @PluralsRes id: Int,
    quantity: Int
): String = getPlural(contentView, id, quantity)

@DimenRes
fun c.getDimension(@DimenRes id: Int): Float = getDimension(contentView, id)

@DrawableRes
fun c.getDrawable(@DrawableRes id: Int): Drawable? = getDrawable(contentView, id)
