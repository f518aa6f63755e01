/*
 * Maps each input-field border state to a drawable resource, and the color field holds a drawable
 * id, not a color value.
 */
package com.miroro.voice.utils

import androidx.annotation.DrawableRes
import com.miroro.voice.R

enum class ViewBorder(@DrawableRes val color: Int) {
    ENABLE(R.drawable.converse_lib_sparky_et_border_line_enabled),
    DISABLE(R.drawable.converse_lib_sparky_et_border_line_disabled),
    ERROR(R.drawable.converse_lib_sparky_et_border_line_error)
}
