package com.jalrador.sdk2.inquiry.shared.ui

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

/**
 * A Lottie animation whose colors a style can replace: each color of the animation found in
 * [colorReplacements] is drawn in the color it maps to (see [LottieColorSetup]).
 */
open class ThemeableLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /** The animation's colors (keys) and the colors drawn in their place (values). */
    @JvmField
    val colorReplacements = HashMap<Int, Int>()

    init {
        addLottieOnCompositionLoadedListener(LottieColorSetup(this))
    }

    /** Draws every part of the animation colored [from] in [to] instead. */
    fun replaceColor(from: Int, to: Int) {
        colorReplacements[from] = to
        invalidate()
    }
}
