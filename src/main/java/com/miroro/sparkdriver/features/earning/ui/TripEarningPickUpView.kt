/*
 * Renders one trip's pick-up row in a FlexibleAdapter list. The item holds a Trip and passes it to
 * the ViewHolder on each bind. The ViewHolder fills the store block, the time row and the
 * connecting line from that Trip. Items are equal when their Trips are equal, so the adapter
 * treats two items wrapping equal trips as the same row. Each bind sets the store block's
 * visibility, the time label and value, and the line background in both branches, so nothing from
 * a trip shown earlier in a recycled view stays on screen.
 */
package com.miroro.sparkdriver.features.earning.ui

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.TripDetailsPickUpItemViewBinding
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.hasAllTasksCancelled
import com.miroro.sparkdriver.features.trips.ui.TripDetailsLineType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class TripEarningPickUpView(
    private val trip: Trip
) : AbstractFlexibleItem<TripEarningPickUpView.ViewHolder>() {

    override fun getLayoutRes() = R.layout.trip_details_pick_up_item_view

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
        payloads: List<Any?>
    ) {
        holder.bind(trip)
    }

    override fun equals(other: Any?): Boolean {
        // A null or a different type gives null here, and null never equals the non-null trip, so
        // the result is false.
        return (other as? TripEarningPickUpView)?.trip == trip
    }

    override fun hashCode(): Int {
        // Hashing the same trip that equals compares keeps equal items hashing alike.
        return trip.hashCode()
    }

    /**
     * The true passed to FlexibleViewHolder is the library's sticky-header flag.
     */
    class ViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(view, adapter, true) {

        val containerView: View = view

        /**
         * The binding is created once per holder and reused on every later bind.
         */
        private val binding = TripDetailsPickUpItemViewBinding.bind(view)

        /**
         * A null time sets empty value text, so the view drops whatever text it already held.
         */
        private fun setupPickTimeValue(time: Long?) {
            binding.tripTimeInfo.setValueText(time?.formatTo("MMM d, h:mm a") ?: "")
        }

        private fun setupPickUpViewComplement(trip: Trip) {
            when {
                trip.hasDeliveryStartPoint() -> {
                    // VISIBLE is set explicitly because a recycled view may have been hidden by
                    // gone() for an earlier trip that had no start point.
                    binding.userInfo.visibility = View.VISIBLE
                    binding.userInfo.setLabelText(trip.deliveryStartPoint.storeName)
                    binding.userInfo.setValueText(trip.deliveryStartPoint.storeAddress)
                }
                else -> binding.userInfo.gone()
            }
        }

        /**
         * When every task is cancelled, the row shows "arrived at" with actualCompletedTime and no
         * line. Otherwise it shows "picked up" with actualStartTime and a solid line.
         */
        fun bind(trip: Trip) {
            setupPickUpViewComplement(trip)

            // A fully cancelled trip shows its arrival time and no connecting line
            if (trip.hasAllTasksCancelled()) {
                binding.tripTimeInfo.setLabelText(R.string.arrived_at)
                setupPickTimeValue(trip.actualCompletedTime)
                binding.verticalLineView.setBackgroundResource(TripDetailsLineType.NONE.res)
            } else {
                binding.verticalLineView.setBackgroundResource(TripDetailsLineType.SOLID.res)
                setupPickTimeValue(trip.actualStartTime)
                binding.tripTimeInfo.setLabelText(R.string.picked_up)
            }
        }
    }
}
