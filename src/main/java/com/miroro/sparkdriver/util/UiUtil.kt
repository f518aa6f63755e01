package com.miroro.sparkdriver.util

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.math.roundToInt

/**
 * Screen measures and the soft keyboard, for views and screens.
 */
object UiUtil {

    private const val DEFAULT_DPI = 160f

    /**
     * [dp] at the given horizontal density [xdpi] (dots per inch), in whole pixels.
     */
    @JvmStatic
    fun convertDpToPx(dp: Int, xdpi: Float): Int = (dp * (xdpi / DEFAULT_DPI)).roundToInt()

    @JvmStatic
    fun getMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    /**
     * How many columns [columnWidthDp] wide fit across the screen, at least one.
     */
    @JvmStatic
    fun calculateNumberOfColumns(context: Context, columnWidthDp: Float): Int {
        val metrics = getMetrics(context)
        val screenWidthDp = metrics.widthPixels / metrics.density
        return maxOf(1, (screenWidthDp / columnWidthDp).toInt())
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
