/*
 * Shows a trip's earnings: the total paid, an optional price breakdown caption and, when items are
 * given, a list of earning lines. setupHeader fills all of these in one call. The list is driven
 * by a single FlexibleAdapter that is created empty and kept for the view's lifetime.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.databinding.EarningTripDetailsHeaderBinding
import com.miroro.sparkdriver.extensions.formatEarningValue
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class EarningTripDetailsHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = EarningTripDetailsHeaderBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val adapter = FlexibleAdapter<IFlexible<*>>(listOf())

    fun setupHeader(
        tripEarningsList: List<IFlexible<*>>,
        displayPriceBreakup: String?,
        amount: Double?,
        currency: String?,
    ) {
        binding.run {
            displayPriceBreakup?.let {
                subText.visible()
                subText.text = displayPriceBreakup
            }
            // A null amount shows "-", and a null currency falls back to "USD" before formatting.
            totalPaidValue.text = amount?.formatEarningValue(currency ?: "USD") ?: "-"
            // An empty list leaves the list and divider untouched, so the adapter is attached only
            // once there are items to show.
            if (tripEarningsList.isNotEmpty()) {
                tripEarningBreakdownList.adapter = adapter
                tripEarningBreakdownList.visible()
                divider.visible()
                updateAdapter(tripEarningsList)
            }
        }
    }

    private fun updateAdapter(tripEarningsList: List<IFlexible<*>>) {
        adapter.updateDataSet(tripEarningsList)
    }
}
