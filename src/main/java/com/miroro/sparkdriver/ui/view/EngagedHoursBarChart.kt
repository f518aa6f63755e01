/*
 * Renders one engaged-hours column: a yellow bar, a period label and an hours-and-minutes value.
 * The parent chart calls setupView with the shared maxValue and container height. setupView stores
 * these in the inherited BarChart fields, sizes the bar with the inherited getColumnHeight, picks
 * the label format from the aggregation type, and then applies fixed white and yellow colours.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.engagedHours.AggregationType
import com.miroro.sparkdriver.data.model.engagedHours.EngagedHours
import com.miroro.sparkdriver.extensions.formatToUTC
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.extensions.getHoursMinutes
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone

private const val MONTH_DAY_MASK = "M/d"

private const val MONTH_MASK = "MMM."

private const val EMPTY_STR = ""

class EngagedHoursBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BarChart(context, attrs, defStyleAttr) {

    private var barWidth: Int = getDimension(R.dimen.margin_size_44).toInt()

    fun setupView(
            engagedHours: EngagedHours,
            type: AggregationType,
            maxValue: Int,
            containerHeight: Int
    ) {
        // These are assigned before getColumnHeight is called below, so the height is worked out
        // against this chart's scale.
        this.maxValue = maxValue.toDouble()
        this.containerHeight = containerHeight
        binding.labelExtraText.gone()
        // This cast requires the bar view's layout params to be LinearLayout.LayoutParams; any
        // other parent layout would throw here.
        binding.bar.layoutParams = (binding.bar.layoutParams as LinearLayout.LayoutParams).apply {
            width = barWidth
            height = getColumnHeight(engagedHours.engagedTimeInMinutes.toInt())
            marginStart = getDimension(R.dimen.margin_size_16).toInt()
            marginEnd = getDimension(R.dimen.margin_size_16).toInt()
        }
        // The label always goes through getTimePeriod, so a date that fails to format leaves a
        // blank label and does not crash the view.
        binding.labelText.text = engagedHours.getTimePeriod(type)
        binding.valueTxt.text = getHoursMinutes(context, engagedHours.engagedTimeInMinutes.toInt())
        setupViewColor()
    }

    /**
     * BIWEEKLY gives a month/day range. Every other aggregation type is treated as quarterly and
     * gives a month-name range. Any exception thrown while formatting is caught, and the result is
     * EMPTY_STR.
     */
    private fun EngagedHours.getTimePeriod(type: AggregationType): String =
            try {
                if (type == AggregationType.BIWEEKLY) getTimePeriodForBiweekly()
                else getTimePeriodForQuarterly()
            } catch (e: Exception) {
                EMPTY_STR
            }

    private fun EngagedHours.getTimePeriodForBiweekly() =
            getString(
                    R.string.strings_with_hiphen,
                    startDate.formatToUTC(MONTH_DAY_MASK),
                    endDate.formatToUTC(MONTH_DAY_MASK)
            )

    private fun EngagedHours.getTimePeriodForQuarterly() =
            getString(
                    R.string.strings_with_hiphen,
                    startDate.formatToUTC(MONTH_MASK),
                    endDate.formatToUTC(MONTH_MASK)
            )

    /**
     * Colours are set again on every setupView, so a reused view always ends up white on yellow.
     */
    private fun setupViewColor() {
        binding.labelText.setTextColor(getColor(R.color.white))
        binding.valueTxt.setTextColor(getColor(R.color.white))
        binding.bar.setBackgroundColor(getColor(R.color.yellow))
    }

}
