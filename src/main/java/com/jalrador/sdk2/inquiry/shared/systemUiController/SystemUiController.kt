package com.jalrador.sdk2.inquiry.shared.systemUiController

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import com.squareup.workflow1.ui.ViewEnvironment
import com.squareup.workflow1.ui.ViewEnvironmentKey

/** Fits the window's system bars to the color a screen paints under them. */
internal object SystemUiController {
    /** The [ViewEnvironment] entry naming the window and which of its bars follow the screen. */
    object Key : ViewEnvironmentKey<SystemUiParams>(SystemUiParams::class) {
        override val default: SystemUiParams get() = error("No window in the view environment")
    }

    /**
     * Gives the bars light (dark-icon) appearance when dark icons contrast more with [statusBarColor]
     * than light ones; nothing changes when the environment names no window.
     */
    @JvmStatic
    fun setStatusBarColor(viewEnvironment: ViewEnvironment, statusBarColor: Int) {
        val params = viewEnvironment.map[Key] as? SystemUiParams ?: return
        val rgb = Color.rgb(Color.red(statusBarColor), Color.green(statusBarColor), Color.blue(statusBarColor))
        val light = ColorUtils.calculateContrast(Color.WHITE, rgb) < ColorUtils.calculateContrast(Color.BLACK, rgb)
        val controller = WindowCompat.getInsetsController(params.window, params.window.decorView)
        if (params.lightStatusBars) controller.isAppearanceLightStatusBars = light
        if (params.lightNavigationBars) controller.isAppearanceLightNavigationBars = light
    }
}
