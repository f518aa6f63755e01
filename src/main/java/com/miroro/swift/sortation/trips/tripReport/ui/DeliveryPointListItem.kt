/*
 * A FlexibleAdapter list row for the trip report that shows a sort center address in the drop-off
 * point layout, with a vertical line shown only when the trip is completed. The item holds the two
 * values and creates a ViewHolder from the layout. Each bind pushes the item's own values into
 * whichever holder it receives, so a recycled holder always shows the item bound last.
 */
package com.miroro.swift.sortation.trips.tripReport.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripReportStopDropoffPointViewBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DeliveryPointListItem(
    private val sortCenterAddress: String,
    private val isTripCompleted: Boolean
) : AbstractFlexibleItem<DeliveryPointListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.trip_report_stop_dropoff_point_view

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(sortCenterAddress, isTripCompleted)
    }

    /**
     * The hash uses only the address, to match equals, so items with the same address but
     * different completion flags hash and compare alike.
     */
    override fun hashCode(): Int {
        return sortCenterAddress.hashCode()
    }

    // Items are considered equal when their addresses are equal
    override fun equals(other: Any?): Boolean {
        return other is DeliveryPointListItem && other.sortCenterAddress == sortCenterAddress
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        /**
         * The binding is made once per holder from its view and reused on every bind.
         */
        private val binding = TripReportStopDropoffPointViewBinding.bind(containerView)
        fun bind(sortCenterAddress: String, isTripCompleted: Boolean) {
            binding.stopDetailsView.setValueText(sortCenterAddress)
            // GONE rather than INVISIBLE, so the line takes no space in the layout when the trip
            // is not completed.
            binding.verticalLineView.visibility = if (isTripCompleted) View.VISIBLE else View.GONE
        }
    }
}
