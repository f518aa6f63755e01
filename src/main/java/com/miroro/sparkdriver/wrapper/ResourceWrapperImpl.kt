/*
 * Implements ResourceWrapper by delegating each call to Resources and spreading vararg format
 * arguments through. Only getColorArray adds its own conversion.
 */
package com.miroro.sparkdriver.wrapper

import android.content.res.Resources
import android.graphics.Color

class ResourceWrapperImpl(private val resources: Resources) : ResourceWrapper {
    override fun getQuantityString(id: Int, quantity: Int): String = resources.getQuantityString(id, quantity)

    override fun getString(textRes: Int, vararg formatArgs: Any?): String = resources.getString(textRes, *formatArgs)

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        resources.getQuantityString(id, quantity, *formatArgs)

    override fun getString(id: Int): String = resources.getString(id)

    override fun getBoolean(id: Int): Boolean = resources.getBoolean(id)

    override fun getColorArray(id: Int): Array<String> {
        val colorList = resources.obtainTypedArray(id)
        val colors = Array(colorList.length()) { "" }
        for (index in colors.indices) {
            // Turns an ARGB int into "#RRGGBB". For example, 0xFF2196F3 gives "ff2196f3", and
            // dropping two characters gives "#2196f3". Padding keeps low-alpha colors aligned:
            // 0x00FF0000 gives "ff0000", padded to "00ff0000", then "#ff0000". Alpha is always
            // dropped.
            colors[index] = "#" + Integer.toHexString(colorList.getColor(index, Color.TRANSPARENT)).padStart(8, '0').substring(
                2
            )
        }
        // Recycling hands the TypedArray back for reuse, so it must come after every getColor
        // call.
        colorList.recycle()
        return colors
    }

    /**
     * Uses the first, highest-priority locale of the current configuration.
     */
    override fun getLanguage(): String = resources.configuration.locales[0].language

    override fun getLocale(): String = resources.configuration.locales[0].toString()

    override fun getStringArray(id: Int): Array<String> =
        resources.getStringArray(id)

}
