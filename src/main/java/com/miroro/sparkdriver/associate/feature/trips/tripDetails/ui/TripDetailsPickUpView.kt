/*
 * Renders the pick-up row of a trip's details list: a time line and the store at the trip's
 * delivery start point. bind sets the time line first, and its content depends on isTripComplete;
 * it then sets the store line. A completed trip shows its actual start time with month, day and
 * clock time, while an unfinished one shows a start label with no value. isTripComplete defaults
 * to false, so callers that omit it get the unfinished form.
 */
package com.miroro.sparkdriver.associate.feature.trips.tripDetails.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.TripDetailsPickUpItemViewBinding
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class TripDetailsPickUpView(private val trip: Trip, private val isTripComplete: Boolean = false) : AbstractFlexibleItem<TripDetailsPickUpView.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.trip_details_pick_up_item_view
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>?,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(trip, isTripComplete)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>?>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun hashCode(): Int {
        return trip.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        val otherView = other as? TripDetailsPickUpView
        return otherView?.trip == trip
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>?>?) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = TripDetailsPickUpItemViewBinding.bind(containerView)

        private fun setupPickUpView(trip: Trip, isTripComplete: Boolean) {
            if (isTripComplete) {
                setupPickupTimeForCompleted(trip.actualStartTime)
            } else {
                setupPickupTimeForNotCompleted()
            }
        }

        private fun setupPickUpViewComplement(trip: Trip) {
            // The store line is shown only when the name passes isNotNullOrEmpty; otherwise the
            // whole line, address included, is hidden.
            if (trip.deliveryStartPoint?.storeName.isNotNullOrEmpty()) {
                binding.userInfo.visibility = View.VISIBLE
                binding.userInfo.setLabelText(trip.deliveryStartPoint.storeName)
                binding.userInfo.setValueText(trip.deliveryStartPoint.storeAddress)
            } else {
                binding.userInfo.gone()
            }
        }

        private fun setupPickupTimeForCompleted(startTime: Long?) {
            // When startTime is null, only the label changes and the value view keeps its earlier
            // content. Otherwise the pattern MMM dd, h:mm a gives an abbreviated month, a
            // two-digit day and a 12-hour clock time.
            binding.tripTimeInfo.setLabelText(R.string.trip_started_at)
            startTime?.let {
                binding.tripTimeInfo.setValueText(it.formatTo("MMM dd, h:mm a"))
            }
        }

        private fun setupPickupTimeForNotCompleted() {
            binding.tripTimeInfo.setLabelText(R.string.start)
            // The value view is hidden so that only the start label shows for a trip that has not
            // been completed.
            binding.tripTimeInfo.hideValueView()
        }

        fun bind(trip: Trip, isTripComplete: Boolean) {
            setupPickUpView(trip, isTripComplete)
            setupPickUpViewComplement(trip)
        }
    }
}
