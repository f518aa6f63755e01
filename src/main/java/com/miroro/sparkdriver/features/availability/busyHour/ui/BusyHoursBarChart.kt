/*
 * Draws a busy-hours bar chart. setEntries only stores the list, so it must run before setupView,
 * which builds the chart from that list. setupView empties the containers and adds guide lines. It
 * then computes the shared barMaxHeight and column width before the loop, because every bar and
 * time-stamp label added per entry reads them.
 */
package com.miroro.sparkdriver.features.availability.busyHour.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.availability.busyHour.BusyHoursBarChartEntry
import com.miroro.sparkdriver.databinding.BusyHourBarChartLayoutBinding
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.util.UiUtil

class BusyHoursBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: BusyHourBarChartLayoutBinding = BusyHourBarChartLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var busyHoursBarChartEntries: List<BusyHoursBarChartEntry>? = null

    /**
     * Kept above zero because it is the divisor in getBarColumnHeight. It persists between
     * setupView calls.
     */
    private var barMaxHeight = 1
    private var maxBarWidth = 0

    fun setEntries(entries: List<BusyHoursBarChartEntry>?) {
        busyHoursBarChartEntries = entries
    }

    fun setupView() {
        cleanChart()
        drawHorizontalDottedLinesVerticallyOverBarChart()
        calculateBarMaxHeight()
        maxBarWidth = calculateBarColumnWidth()
        busyHoursBarChartEntries?.forEach { entry ->
            createBar(entry.barHeight, entry.highlightBar, entry.customBackground)
            createBarChartTimeStamp(entry.textForBarTimeStamp)
        }
    }

    private fun createBar(barHeight: Int, highlightBar: Boolean?, barCustomDrawable: Int?) {
        val barView = BusyHoursBar(context)
        barView.setupView(highlightBar, barCustomDrawable)
        // Bar heights are scaled against this dimension, so the tallest entry gets exactly this
        // height.
        val bottomMargin = getDimension(R.dimen.margin_size_100).toInt()
        val barViewHeight = getBarColumnHeight(barHeight, bottomMargin)
        val layoutParams = LayoutParams(maxBarWidth, barViewHeight)
        binding.chartContainer.addView(barView, layoutParams)
    }

    private fun createBarChartTimeStamp(textForBarTimeStamp: String?) {
        val barTimeStamp = BusyHoursBarTimeStamps(context)
        barTimeStamp.setupView(textForBarTimeStamp)
        val layoutParams = LayoutParams(maxBarWidth, LayoutParams.WRAP_CONTENT)
        binding.chartLineContainer.addView(barTimeStamp, layoutParams)
    }

    @Suppress("MagicNumber")
    private fun drawHorizontalDottedLinesVerticallyOverBarChart() {
        // Adds four lines, each pushed down by a quarter of the same dimension, with a two_dp
        // height and half opacity.
        val margin = getDimension(R.dimen.margin_size_100).toInt() / 4
        for (dottedLineIndex in 1..4) {
            val dottedLine = View(context)
            dottedLine.setBackgroundResource(R.drawable.dotted_divider)
            dottedLine.alpha = 0.5f
            val dottedLineHeight = getDimension(R.dimen.two_dp).toInt()
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, dottedLineHeight)
            layoutParams.setMargins(0, margin, 0, 0)
            binding.horizontalDottedBarsOverBarChart.addView(dottedLine, layoutParams)
        }
    }

    private fun calculateBarMaxHeight() {
        // With null or empty entries this keeps the previous barMaxHeight. A zero or negative
        // maximum is also ignored, so the divisor never becomes zero.
        val barChartHeightMaxEntry = busyHoursBarChartEntries?.maxByOrNull { it.barHeight }
        val barChartHeight = barChartHeightMaxEntry?.barHeight ?: barMaxHeight

        if (barChartHeight > 0) {
            barMaxHeight = barChartHeight
        }
    }

    private fun calculateBarColumnWidth(): Int {
        val entriesCount = busyHoursBarChartEntries?.size ?: 0
        val screenDimension = UiUtil.getMetrics(binding.chartContainer.context)

        // Two extra column widths stay unused. For example, 1080 px with 7 entries gives 1080 / 9
        // = 120 px per column, and no entries gives half the screen width.
        return screenDimension.widthPixels / (entriesCount + 2)
    }

    private fun cleanChart() {
        binding.chartContainer.removeAllViews()
        binding.chartLineContainer.removeAllViews()
        binding.horizontalDottedBarsOverBarChart.removeAllViews()
    }

    private fun getBarColumnHeight(barHeight: Int, parentHeight: Int): Int {
        // Uses integer math. Parent 100, barHeight 5 and max 10 give 50; finalHeight is 250 and
        // 250 / 10 = 25 > 0, so 50 is returned. A barHeight of 0 yields 0 on either branch.
        val barHeightPercent = parentHeight * barHeight / barMaxHeight
        val finalHeight = barHeightPercent * barHeight
        return if ((finalHeight / barMaxHeight) <= 0) finalHeight
        else barHeightPercent
    }
}
