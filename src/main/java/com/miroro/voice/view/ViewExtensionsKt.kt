package com.miroro.voice.view

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.miroro.voice.R
import com.miroro.voice.utils.SafeClickListener
import com.miroro.voice.utils.ViewBorder

fun TextView.applyGradientColor(context: Context) {
    // Vertical gradient from y=0 to y=textSize pixels. CLAMP gives the end colour to anything
    // below that, so later lines are drawn in the end colour. parseColor throws if a resource
    // string is not a valid colour.
    val gradient = LinearGradient(
        0f,
        0f,
        0f,
        textSize,
        Color.parseColor(context.getString(R.string.converse_lib_gradient_start_color)),
        Color.parseColor(context.getString(R.string.converse_lib_gradient_end_color)),
        Shader.TileMode.CLAMP
    )
    paint.setShader(gradient)
}

/**
 * Extension method [View.gone] : sets visibility to GONE
 */
fun View?.gone() {
    // A null receiver is a no-op.
    this?.visibility = View.GONE
}

/**
 * Extension method [View.invisible] : sets visibility to INVISIBLE
 */
fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

/**
 * Extension method [View.visible] : sets visibility to VISIBLE
 */
fun View?.visible() {
    this?.visibility = View.VISIBLE
}

/**
 * Extension method [View]
 * @param border the border color to set
 */
fun View.setBorder(border: ViewBorder) {
    // Each listed border sets the drawable named by its own colour; any other value leaves the
    // background unchanged.
    when(border) {
        ViewBorder.ENABLE -> background = ContextCompat.getDrawable(context, border.color)
        ViewBorder.DISABLE -> background = ContextCompat.getDrawable(context, border.color)
        ViewBorder.ERROR -> background = ContextCompat.getDrawable(context, border.color)
        else -> Unit
    }
}

/**
 * Extension function to set safeOnClick listener to any view
 */
fun View.setOnSafeClickListener(wait: Long = 1000, onSafeClick: () -> Unit) {
    // wait is passed to SafeClickListener together with the callback; the default is 1000.
    setOnClickListener(SafeClickListener(onSafeClick, wait))
}
