package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The bar at the top of an inquiry screen. */
class Pi2NavigationBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var controlsColor: Int? = null

    /** Colors the bar's controls; the bar lays out none yet, so it keeps the color for them. */
    fun setControlsColor(color: Int) {
        controlsColor = color
    }
}
