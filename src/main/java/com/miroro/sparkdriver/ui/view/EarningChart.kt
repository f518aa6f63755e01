/*
 * Draws a row of earning bars that share the width of the chart container. setupView clears old
 * bars, finds the largest transaction amount as the common scale, splits the width evenly, then
 * adds one EarningBarChart per entry through createBar. barWith and maxValue are shared state that
 * setupView fills in before any bar is created.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import kotlin.math.roundToInt

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.databinding.EarningChartLayoutBinding
import com.miroro.sparkdriver.extensions.getDimension
import kotlin.math.max

class EarningChart @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var binding: EarningChartLayoutBinding
    private val HORIZONTAL_MARGIN = (getDimension(R.dimen.bar_chart_margin_horizontal)).roundToInt()
    private var barWith: Int = 0
    /**
     * Floor for the scale: if every amount is 0 or the list is empty, maxValue becomes 1.0, so
     * bars are never scaled against zero.
     */
    private var minValue = 1.0
    private var maxValue: Double = 0.0

    init {
        binding = EarningChartLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setupView(dailyEarningList: List<DailyEarning>) {
        cleanChart()
        val maxValueObj = dailyEarningList.maxByOrNull { it.transactionAmount }
        maxValue = max(maxValueObj?.transactionAmount ?: minValue, minValue)
        val chartWidth = dailyEarningList.size
        // Integer division; for example a width of 1000 with a margin of 20 and 7 entries gives
        // 960 / 7 = 137. max(…, 1) avoids dividing by zero on an empty list.
        barWith = (binding.chartContainer.width - HORIZONTAL_MARGIN * 2) / max(chartWidth, 1)
        dailyEarningList.forEachIndexed { index, dailyEarning ->
            createBar(dailyEarning, index == 0, index == dailyEarningList.lastIndex)
        }
    }

    private fun cleanChart() = binding.chartContainer.removeAllViews()

    private fun createBar(dailyEarning: DailyEarning, isFirst: Boolean, isLast: Boolean) {
        val params = LayoutParams(barWith, LayoutParams.MATCH_PARENT)
        // Only the outer bars get the side margins; a single bar gets both.
        if (isFirst) params.marginStart = HORIZONTAL_MARGIN
        if (isLast) params.marginEnd = HORIZONTAL_MARGIN
        val bar = EarningBarChart(context)
        bar.setupView(
            dailyEarning,
            maxValue,
            binding.chartContainer.height,
            isLast
        )
        binding.chartContainer.addView(bar, params)
    }
}
