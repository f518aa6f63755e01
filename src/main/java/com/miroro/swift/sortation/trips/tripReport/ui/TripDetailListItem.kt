/*
 * A list row showing a trip's pickup details in the trip report. It shows a line style that
 * depends on whether the trip has started, the shift start time, the pickup address, and the dock
 * door and access code. The item holds the trip, and each bind writes every field from it into the
 * holder. Equality and hash both delegate to the trip.
 */
package com.miroro.swift.sortation.trips.tripReport.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripReportPickupDetailItemBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import com.miroro.sparkdriver.util.DateUtils
import com.miroro.swift.sortation.model.SortationTrip
import com.miroro.swift.sortation.model.TripType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class TripDetailListItem(
    private val trip: SortationTrip
) : AbstractFlexibleItem<TripDetailListItem.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.trip_report_pickup_detail_item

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
        holder.bind(trip)
    }

    /**
     * This is defined on the outer item but called from the holder with the trip passed to bind.
     */
    private fun getLineType(trip: SortationTrip): TripDetailsLineType {
        return if (trip.hasStarted()) {
            TripDetailsLineType.SOLID
        } else {
            TripDetailsLineType.DASHED
        }
    }

    /**
     * The hash delegates to the trip to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return trip.hashCode()
    }

    // Items are considered equal when their trips are equal
    override fun equals(other: Any?): Boolean {
        return other is TripDetailListItem && other.trip == trip
    }

    /**
     * getLineType is given the bound trip, as a recycled holder may have been made by another
     * item.
     */
    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = TripReportPickupDetailItemBinding.bind(containerView)

        fun bind(trip: SortationTrip) {
            binding.verticalLineView.setBackgroundResource(getLineType(trip).res)
            binding.pickupDetailsView.setLabelText(R.string.trip_pickup_at)
            // The time text is formatted by DateUtils.getHourMinutesZeroAndSpace from
            // displayShiftStart.
            binding.pickupDetailsView.setValueText(
                DateUtils.getHourMinutesZeroAndSpace(
                    trip.displayShiftStart
                )
            )
            binding.pickupAddressView.text = trip.pickupLocation.sortAddress()
            // For XD_DDU trips, both fields always show info_unavailable, whatever the pickup
            // location or access code hold.
            if (trip.type == TripType.XD_DDU) {
                binding.dockDoorInfoView.setValueText(R.string.info_unavailable)
                binding.accessCodeInfoView.setValueText(R.string.info_unavailable)
            } else {
                // takeIf yields null for an empty string, and the elvis then supplies
                // info_unavailable. The access code below follows the same rule.
                binding.dockDoorInfoView.setValueText(trip.pickupLocation.loadingDockNumber.takeIf { it.isNotEmpty() }
                    ?: getString(R.string.info_unavailable))
                binding.accessCodeInfoView.setValueText(
                    trip.accessCode.takeIf { it.isNotEmpty() } ?: getString(
                        R.string.info_unavailable
                    )
                )
            }
        }
    }
}
