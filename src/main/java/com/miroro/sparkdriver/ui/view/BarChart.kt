/*
 * A base LinearLayout for one chart column: a value label, a bar and two label texts, turned into
 * pixel heights for bars. Callers set containerHeight and maxValue first, then ask getColumnHeight
 * for each value. The bar's share is what remains of containerHeight after the three texts'
 * measured heights and margins and the bar's bottom margin. The result is scaled linearly against
 * maxValue, with a minimum column dimension for results that round to zero or below.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import kotlin.math.roundToInt
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.EarningChartColumnBinding
import com.miroro.sparkdriver.extensions.getDimension

abstract class BarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = EarningChartColumnBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Read on every getColumnHeight call; while it is 0, barHeight is negative, and positive
     * values get only the minimum height.
     */
    var containerHeight: Int = 0

    /**
     * Must be above zero before use: a value of 0 with maxValue 0 gives NaN, and roundToInt throws
     * on NaN.
     */
    var maxValue: Double = 0.0

    /**
     * A value equal to maxValue gets the whole barHeight. For example, with barHeight 200, value
     * 30 and maxValue 60, 100 is rounded to the height. If the scaled result is zero or less, the
     * minimum column dimension is used instead.
     */
    fun getColumnHeight(value: Double): Int {
        val rawHeight = (barHeight * value / maxValue).roundToInt()
        // For example, a value of 0 gives rawHeight 0, so zero still draws a visible minimum stub.
        return if (rawHeight <= 0) getDimension(R.dimen.bar_chart_minimum_column_height).toInt() else rawHeight
    }

    fun getColumnHeight(value: Int): Int {
        // This Int overload scales the same way; with barHeight 150, value 2 and maxValue 8, the
        // result is 37.5, rounded to 38.
        val rawHeight = (barHeight * value / maxValue).roundToInt()
        return if (rawHeight <= 0) getDimension(R.dimen.bar_chart_minimum_column_height).toInt() else rawHeight
    }

    /**
     * Recomputed on each read, so it re-measures the texts and follows their current content.
     */
    private val barHeight: Int
        get() = containerHeight - totalHeightForValueText - totalHeightForLabelExtra - totalHeightForLabelText - barMargin

    private val barMargin: Int
        get() = (binding.bar.layoutParams as LayoutParams).bottomMargin

    private val totalHeightForLabelExtra: Int
        get() {
            // measure(0, 0) passes UNSPECIFIED specs, so this gives the text's natural height
            // whatever the parent's size.
            binding.labelExtraText.measure(0, 0)
            return binding.labelExtraText.measuredHeight + (binding.labelExtraText.layoutParams as LayoutParams).topMargin + (binding.labelExtraText.layoutParams as LayoutParams).bottomMargin
        }

    private val totalHeightForLabelText: Int
        get() {
            binding.labelText.measure(0, 0)
            return binding.labelText.measuredHeight + (binding.labelText.layoutParams as LayoutParams).topMargin + (binding.labelText.layoutParams as LayoutParams).bottomMargin
        }

    private val totalHeightForValueText: Int
        get() {
            binding.valueTxt.measure(0, 0)
            return binding.valueTxt.measuredHeight + (binding.valueTxt.layoutParams as LayoutParams).topMargin + (binding.valueTxt.layoutParams as LayoutParams).bottomMargin
        }
}
