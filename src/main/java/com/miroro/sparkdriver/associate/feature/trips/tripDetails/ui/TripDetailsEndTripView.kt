/*
 * Renders the closing row of a trip's details list, showing the store at the trip's delivery start
 * point. The store name goes in the label and the address in the value. Items hash and compare
 * equal by their trip.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.TripDetailsAssociateEndTripItemViewBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class TripDetailsEndTripView(private val trip: Trip) : AbstractFlexibleItem<TripDetailsEndTripView.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.trip_details_associate_end_trip_item_view
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(trip)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun hashCode(): Int {
        return trip.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val otherView = other as? TripDetailsEndTripView
        return otherView?.trip == trip
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>?>?) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = TripDetailsAssociateEndTripItemViewBinding.bind(containerView)

        fun bind(trip: Trip) {
            // The label is written only when a store name exists; when it is null, the label keeps
            // whatever text it already had. The address is written on every bind.
            trip.deliveryStartPoint.storeName?.let {
                binding.storeInfo.setLabelText(it)
            }
            binding.storeInfo.setValueText(trip.deliveryStartPoint.storeAddress)
        }
    }
}
