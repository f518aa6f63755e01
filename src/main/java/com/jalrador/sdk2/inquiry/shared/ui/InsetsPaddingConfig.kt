package com.jalrador.sdk2.inquiry.shared.ui

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * Pads [view] by the system bars' insets on each side that is set, on top of the padding the view
 * had when this was made; insets applied again replace the earlier ones.
 */
internal class InsetsPaddingConfig(
    private val view: View,
    private val top: Boolean,
    private val left: Boolean,
    private val bottom: Boolean,
    private val right: Boolean,
) : (WindowInsetsCompat) -> Unit {
    private val initialLeft = view.paddingLeft
    private val initialTop = view.paddingTop
    private val initialRight = view.paddingRight
    private val initialBottom = view.paddingBottom

    override fun invoke(insets: WindowInsetsCompat) {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(
            initialLeft + if (left) bars.left else 0,
            initialTop + if (top) bars.top else 0,
            initialRight + if (right) bars.right else 0,
            initialBottom + if (bottom) bars.bottom else 0,
        )
    }
}
