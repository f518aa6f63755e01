/*
 * Lays out a centred row of EngagedHoursBarChart columns, all scaled against the longest engaged
 * time in the list. setupView clears the container and computes maxValue and horizontalMargin. It
 * then calls createBar once per entry, and createBar passes the shared maxValue and container
 * height to each bar. Both fields must be set before the loop runs, because createBar reads them.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.engagedHours.AggregationType
import com.miroro.sparkdriver.data.model.engagedHours.EngagedHours
import com.miroro.sparkdriver.databinding.EngagedHourChartBinding
import com.miroro.sparkdriver.extensions.getDimension
import kotlin.math.max

class EngagedHoursChart @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val binding = EngagedHourChartBinding.inflate(LayoutInflater.from(context), this, true)

    private val barWidth = getDimension(R.dimen.margin_size_44).toInt()

    private val barMargin = getDimension(R.dimen.margin_size_32).toInt()

    private var minValue = 1

    /**
     * Shared scale for every bar. It is never below minValue, so an empty list or all-zero minutes
     * still gives 1.
     */
    private var maxValue: Int = 0

    private var horizontalMargin: Int = 0


    fun setupView(engagedHourList: List<EngagedHours>, type: AggregationType) {
        cleanChart()
        val maxValueObj = engagedHourList.maxByOrNull { it.engagedTimeInMinutes }
        maxValue = max(maxValueObj?.engagedTimeInMinutes?.toInt() ?: minValue, minValue)
        val chartWidth = engagedHourList.size
        // Half of the leftover width goes on each side. For example, a width of 600, 4 bars and a
        // bar slot (barWidth + barMargin) of 100 give (600 - 400) / 2 = 100.
        horizontalMargin =
                (binding.chartContainer.width - (barWidth + barMargin) * chartWidth) / 2
        engagedHourList.forEachIndexed { index, engagedHours ->
            createBar(engagedHours, type, index == 0, index == engagedHourList.lastIndex)
        }
    }

    private fun cleanChart() = binding.chartContainer.removeAllViews()

    private fun createBar(
            engagedHours: EngagedHours,
            type: AggregationType,
            isFirst: Boolean,
            isLast: Boolean
    ) {
        // WRAP_CONTENT lets each bar take the width and margins it sets on itself.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
        // Only the first and last bars carry the centring margin; a single bar gets both.
        if (isFirst) params.marginStart = horizontalMargin
        if (isLast) params.marginEnd = horizontalMargin
        val bar = EngagedHoursBarChart(context)
        bar.setupView(engagedHours, type, maxValue, binding.chartContainer.height)
        binding.chartContainer.addView(bar, params)
    }
}
