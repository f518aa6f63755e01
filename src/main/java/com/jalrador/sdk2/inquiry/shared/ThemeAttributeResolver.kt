package com.jalrador.sdk2.inquiry.shared

import android.content.Context
import android.util.TypedValue

/** Reads attributes of a context's theme. */
object ThemeAttributeResolver {
    /** The boolean the theme sets for [attr]; false when it sets none. */
    @JvmStatic
    fun resolveBoolean(context: Context, attr: Int): Boolean = context.resolveBooleanAttribute(attr)

    /** The resource [attr] points to in the theme, or null when the theme sets none. */
    @JvmStatic
    fun resolveResourceId(context: Context, attr: Int): Int? {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) value.resourceId else null
    }

    /** The colour the theme sets for [attr]. */
    @JvmStatic
    fun resolveColor(context: Context, attr: Int): Int = context.resolveColorAttribute(attr)
}
