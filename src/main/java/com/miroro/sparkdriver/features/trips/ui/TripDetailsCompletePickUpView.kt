/*
 * Shows the completed pick-up row of a trip details list as a FlexibleAdapter item. The item holds
 * one Trip, and binding passes it to the ViewHolder. The ViewHolder fills the pick-up time view,
 * then shows the store name and address only when the trip has a delivery start point and is not a
 * return.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.TripDetailsCompletePickUpItemViewBinding
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isReturn
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class TripDetailsCompletePickUpView(private val trip: Trip) : AbstractFlexibleItem<TripDetailsCompletePickUpView.ViewHolder>() {

    override fun getLayoutRes() = R.layout.trip_details_complete_pick_up_item_view

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(trip)
    }

    /**
     * Equality and hashCode both come from trip alone, so two items built from equal trips compare
     * equal.
     */
    override fun equals(other: Any?) = (other as? TripDetailsCompletePickUpView)?.trip == trip
    override fun hashCode() = trip.hashCode()

    class ViewHolder(parent: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(parent, adapter, true) {
        private val binding = TripDetailsCompletePickUpItemViewBinding.bind(parent)

        private fun setupPickUpView(trip: Trip) {
            setupPickTime(R.string.picked_up, trip.actualStartTime, trip.isPickupASAP)
        }

        // An ASAP pick-up sets only the value, to the asap string, and leaves the label untouched.
        // Otherwise the label is set, and a non-null time is formatted with the "MMM d, h:mm a"
        // pattern. A null time leaves the value view as it was.
        private fun setupPickTime(timeLabel: Int, time: Long?, isPickupASAP: Boolean) =
            with(binding.tripTimeInfo) {
                if (isPickupASAP) {
                    setValueText(context.getString(R.string.asap))
                } else {
                    setLabelText(timeLabel)
                    time?.let {
                        setValueText(it.formatTo("MMM d, h:mm a"))
                    }
                }
            }

        private fun setupPickUpViewComplement(trip: Trip) {
            if (trip.shouldDisplayUserInfo()) {
                binding.userInfo.setLabelText(trip.deliveryStartPoint.storeName)
                binding.userInfo.setValueText(trip.deliveryStartPoint.storeAddress)
            } else {
                binding.userInfo.gone()
            }
        }

        // User info is shown only when a delivery start point exists and the trip is not a return;
        // if either check fails, the userInfo view is hidden.
        private fun Trip.shouldDisplayUserInfo() = hasDeliveryStartPoint() && !isReturn

        // Time is set first, then store info. The two steps write separate child views, so their
        // order does not change the result.
        fun bind(trip: Trip) {
            setupPickUpView(trip)
            setupPickUpViewComplement(trip)
        }
    }
}
