package com.miroro.sparkdriver.features.offerForecast.ui

import android.content.Context
import android.graphics.Color as GraphicsColor
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.busyHour.Color
import com.miroro.sparkdriver.data.model.availability.busyHour.DayLegend
import com.miroro.sparkdriver.extensions.getDimension
import kotlin.math.roundToInt

/**
 * Small bars of one calendar day, one per legend, coloured by the legend's colour and as tall as
 * its ratio against the largest ratio of all days. Every day gets the same number of slots (the
 * legends per day on average, at least the day's own), so bars of different days line up.
 */
class DayViewBarCharts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.BOTTOM
    }

    fun setupView(dayLegends: List<DayLegend>?, maxDsRatio: Float, colors: List<Color>, dayLegendsCount: Int, daysCount: Int) {
        removeAllViews()
        val legends = dayLegends.orEmpty()
        val slots = maxOf(legends.size, if (daysCount > 0) dayLegendsCount / daysCount else 0)
        val maxHeight = getDimension(R.dimen.margin_size_32)
        val barWidth = getDimension(R.dimen.two_dp).roundToInt() * 2
        for (slot in 0 until slots) {
            val legend = legends.getOrNull(slot)
            val bar = View(context)
            legend?.let {
                val color = colors.firstOrNull { color -> color.legendType == it.legendType }?.color
                if (color != null) bar.setBackgroundColor(GraphicsColor.parseColor(color)) else bar.setBackgroundResource(R.color.grey_cd)
            }
            val height = if (legend == null || maxDsRatio <= 0f) 0 else (maxHeight * legend.dsRatio / maxDsRatio).roundToInt()
            addView(bar, LayoutParams(barWidth, height).apply { marginEnd = barWidth / 2 })
        }
    }
}
