/*
 * Summary strip that shows a distance, estimated hours and a pluralised order count, with each
 * setter writing straight into the inflated view binding.
 */
package com.miroro.sparkdriver.chaining.tripdetails.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripDetailsStopSummaryItemViewBinding
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

class TripDetailsSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TripDetailsStopSummaryItemViewBinding =
        TripDetailsStopSummaryItemViewBinding.inflate(LayoutInflater.from(context), this, true)


    fun setDistance(distance: String) {
        binding.milesGroup.visible()
        binding.miles.text = distance
    }

    /**
     * Null hours hide the whole group, whereas setDistance has no path that hides its group.
     */
    fun setHours(hours: String?) = hours?.let {
        binding.estimatedHoursGroup.visible()
        binding.estimatedHours.text = hours
    } ?: binding.estimatedHoursGroup.gone()

    fun setStops(stopCount: Int) {
        // stopCount serves as both the plural quantity and the format argument, so a count of 1
        // picks the singular form and shows 1.
        binding.stops.text = getPlural(R.plurals.order_with_value, stopCount, stopCount)
    }

}
