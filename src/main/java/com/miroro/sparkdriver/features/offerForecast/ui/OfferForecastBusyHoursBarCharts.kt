/*
 * Draws one day's hourly bars in two rows that are built together: bars in chartContainer and time
 * labels in chartLineContainer, one of each per entry and of the same width, so each label sits
 * under its bar. A caller first hands over the entries with setEntries and then calls setupView,
 * which clears both rows and rebuilds them. setEntries alone redraws nothing.
 */
package com.miroro.sparkdriver.features.offerForecast.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ViewOfferForecastBusyHourBarChartBinding
import com.miroro.sparkdriver.databinding.ViewOfferForecastBusyHourBarsTimeStampBinding
import com.miroro.sparkdriver.databinding.ViewOfferForecastBusyHoursBarBinding
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.features.offerForecast.model.HourlyDSRatioUIModel
import com.miroro.sparkdriver.util.UiUtil
import kotlin.math.roundToInt

/**
 * Hourly offer-forecast bars of one day, each as tall as its ratio against the day's largest, with
 * the time labels beneath. The current hour is highlighted and past hours are greyed out.
 */
class OfferForecastBusyHoursBarCharts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOfferForecastBusyHourBarChartBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Empty until setEntries runs, so calling setupView before that only clears the rows.
     */
    private var entries: List<HourlyDSRatioUIModel> = emptyList()

    fun setEntries(entries: List<HourlyDSRatioUIModel>) {
        this.entries = entries
    }

    /**
     * Rebuilds the bars, so it can run again on a recycled view. horizontalPaddingDp is left free
     * on both sides of the screen width the bars share.
     */
    fun setupView(horizontalPaddingDp: Int = 0) {
        binding.chartContainer.removeAllViews()
        binding.chartLineContainer.removeAllViews()
        // Besides drawing nothing, this return keeps maxOf below from running on an empty list,
        // where it would throw.
        if (entries.isEmpty()) return

        val padding = (horizontalPaddingDp * resources.displayMetrics.density).roundToInt()
        // Two bar widths of the padded width stay spare. For example, a 1080 px screen with 16 dp
        // padding at density 3 (48 px on each side) and 24 entries gives (1080 - 96) / 26 = 37 px,
        // rounded down by integer division.
        val barWidth = (UiUtil.getMetrics(context).widthPixels - 2 * padding) / (entries.size + 2)
        val maxHeight = getDimension(R.dimen.margin_size_100)
        // Falls back to 1 when no ratio is above zero, so the heights below never divide by zero.
        val maxRatio = entries.maxOf { it.dsRatio }.takeIf { it > 0f } ?: 1f
        val inflater = LayoutInflater.from(context)

        entries.forEach { entry ->
            val bar = ViewOfferForecastBusyHoursBarBinding.inflate(inflater, binding.chartContainer, false)
            bar.bar.setBackgroundResource(
                when {
                    // When an entry is both highlighted and greyed out, the highlight wins.
                    entry.highlightBar -> R.color.blue_31
                    entry.greyOutBarBackground -> R.color.grey_cd
                    else -> R.color.sw_blue_40
                }
            )
            // For example, a ratio of 0.5 against a largest ratio of 2.0 gives a quarter of
            // maxHeight, and the largest bar gets the full height.
            bar.bar.layoutParams.height = (maxHeight * entry.dsRatio / maxRatio).roundToInt()
            bar.bar.layoutParams.width = LayoutParams.MATCH_PARENT
            bar.currentTimeBar.visibility = if (entry.highlightBar) VISIBLE else GONE
            binding.chartContainer.addView(bar.root, LinearLayout.LayoutParams(barWidth, LayoutParams.WRAP_CONTENT))

            val timeStamp = ViewOfferForecastBusyHourBarsTimeStampBinding.inflate(inflater, binding.chartLineContainer, false)
            timeStamp.timeText.text = entry.textForBarTimeStamp
            // Where the entry has no label, INVISIBLE rather than GONE keeps the marker's space in
            // the layout.
            timeStamp.view.visibility = if (entry.textForBarTimeStamp == null) INVISIBLE else VISIBLE
            binding.chartLineContainer.addView(timeStamp.root, LinearLayout.LayoutParams(barWidth, LayoutParams.WRAP_CONTENT))
        }
    }
}
