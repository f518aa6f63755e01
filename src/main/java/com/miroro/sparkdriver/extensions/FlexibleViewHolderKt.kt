/*
 * Gives flexible view holders resource lookups for strings, plurals, colours, string arrays,
 * dimensions and drawables. Every lookup except getStringArray delegates to the same-named helper
 * on contentView. getStringArray reads contentView.resources directly. String and plural lookups
 * come in pairs, one taking format arguments and one without.
 */
package com.miroro.sparkdriver.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import eu.davidea.viewholders.FlexibleViewHolder as c

// Callers import the flexible-adapter view holder under this package's name.
typealias FlexibleViewHolder = eu.davidea.viewholders.FlexibleViewHolder

/**
 * The format arguments are spread into the content view's call unchanged.
 */
@StringRes
fun c.getString(
    @StringRes
    id: Int,
    vararg formatArgs: Any
): String = contentView.getString(id, *formatArgs)

@PluralsRes
fun c.getPlural(
    @PluralsRes
    id: Int,
    quantity: Int,
    vararg format: Any
): String = contentView.getPlural(id, quantity, *format)

fun c.getColor(@ColorRes id: Int): Int = contentView.getColor(id)

@ArrayRes
fun c.getStringArray(
    @ArrayRes
    id: Int
): Array<String> = contentView.resources.getStringArray(id)

@StringRes
fun c.getString(
    @StringRes id: Int
): String = contentView.getString(id)

@PluralsRes
fun c.getPlural(
    @PluralsRes id: Int,
    quantity: Int
): String = contentView.getPlural(id, quantity)

@DimenRes
fun c.getDimension(@DimenRes id: Int): Float = contentView.getDimension(id)

@DrawableRes
fun c.getDrawable(@DrawableRes id: Int): Drawable? = contentView.getDrawable(id)
