/*
 * Fills one column of the earnings bar chart from a DailyEarning. setupView first stores the max
 * value and container height on the BarChart base, then sizes the bar from the day's amount with
 * getColumnHeight, fills the labels and the amount, and shows the today line. Future dates are
 * then dimmed.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.earnings.DailyEarning
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getDayOfWeek
import com.miroro.sparkdriver.extensions.getEarningDay
import com.miroro.sparkdriver.extensions.getValueFormatted
import com.miroro.sparkdriver.extensions.isFutureDate
import com.miroro.sparkdriver.extensions.isToday
import java.util.Date

/**
 * Defines how to display a [DailyEarning]
 * as a column of the bar chart.
 **/
class EarningBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BarChart(context, attrs, defStyleAttr) {

    /**
     * Only future dates are recolored; other dates keep the layout's colors.
     */
    private fun setupViewColorAccordingToDate(date: Date) {
        if(date.isFutureDate()) {
            binding.labelExtraText.setTextColor(getColor(R.color.bright_aqua_50))
            binding.labelText.setTextColor(getColor(R.color.white_50))
            binding.valueTxt.setTextColor(getColor(R.color.white_50))
            binding.bar.setBackgroundColor(getColor(R.color.bright_aqua_50))
        }
    }

    fun setupView(dailyEarning: DailyEarning, maxValue: Double, containerHeight: Int, isLast: Boolean) {
        super.maxValue = maxValue
        super.containerHeight = containerHeight

        // The last column never shows the today line, even when its date is today.
        val today = dailyEarning.date.isToday() && !isLast
        val params = binding.bar.layoutParams as LinearLayout.LayoutParams
        params.height = getColumnHeight(dailyEarning.transactionAmount)
        // Reassigning the layout params is what applies the new height.
        binding.bar.layoutParams = params
        binding.labelText.text = dailyEarning.getEarningDay()
        binding.labelExtraText.setText(dailyEarning.getDayOfWeek().titleResId)
        // A zero or negative amount leaves valueTxt untouched, so no value is written for that
        // day.
        if (dailyEarning.transactionAmount > 0.0) {
            binding.valueTxt.text = dailyEarning.getValueFormatted()
        }

        binding.todayLine.visibility = if (today) VISIBLE else GONE
        setupViewColorAccordingToDate(dailyEarning.date)
    }
}
