package com.jalrador.sdk2.inquiry.steps.ui.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.jalrador.sdk2.inquiry.shared.ui.TypefaceCache

object StyleUnits {
    /** Converts a length in dp to pixels with the system display metrics. */
    @JvmStatic
    fun dpToPx(dp: Double): Double = dp * Resources.getSystem().displayMetrics.density

    /**
     * The font resource a style names (res/font/NAME), or null when the app has none by that name.
     * Loaded fonts are kept in [TypefaceCache].
     */
    @JvmStatic
    fun loadFont(context: Context, fontName: String): Typeface? {
        TypefaceCache.typefaces[fontName]?.let { return it }
        val id = context.resources.getIdentifier(fontName, "font", context.packageName)
        val typeface = if (id == 0) null else ResourcesCompat.getFont(context, id)
        if (typeface != null) TypefaceCache.typefaces[fontName] = typeface
        return typeface
    }
}
