/*
 * Shows the summary row of a returned trip as a FlexibleAdapter item. The adapter builds a
 * ViewHolder for the returned-trip layout, and bindViewHolder passes the wrapped Trip to bind.
 * Bind fills the store name and address, the completion time and, when present, mileage and travel
 * time. Equality and hash come from the Trip alone.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.databinding.TripReturnedItemListBinding
import com.miroro.sparkdriver.extensions.formatTo
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.extensions.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

internal class TripDetailsReturnView(private val trip: Trip) : AbstractFlexibleItem<TripDetailsReturnView.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(trip)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    /**
     * Another item type or null gives false through the safe cast.
     */
    override fun equals(other: Any?): Boolean = (other as? TripDetailsReturnView)?.trip == this.trip

    override fun getLayoutRes(): Int = R.layout.trip_returned_item_list

    override fun hashCode(): Int = trip.hashCode()

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(containerView, adapter, true) {

        private val binding = TripReturnedItemListBinding.bind(containerView)

        // Written as an extension on Trip so its mileage and travel-time fields read unqualified.
        // The row is hidden with gone when hasDistanceValues is false.
        private fun Trip.setupDistanceText() {
            if (hasDistanceValues()) {
                binding.tripDistanceInfo.apply {

                    setLabelText(
                        getString(
                            R.string.trip_details_total_mileage,
                            totalCalculatedMileage
                        )
                    )

                    // The travel time is passed twice: once to pick the plural form and once to
                    // fill the placeholder.
                    setValueText(
                        getPlural(
                            R.plurals.total_travel_time,
                            totalCalculatedTravelTime,
                            totalCalculatedTravelTime
                        )
                    )
                }
                binding.tripDistanceInfo.visible()
            } else {
                binding.tripDistanceInfo.gone()
            }
        }

        fun bind(trip: Trip) {
            binding.storeInfo.apply {
                setLabelText(trip.deliveryStartPoint.storeName)
                setValueText(trip.deliveryStartPoint.storeAddress)
            }

            val tripTime = trip.actualCompletedTime
            // Formatted as hour, minutes and AM/PM marker, for example 2:05 PM. A null time or a
            // null format result leaves the view's text untouched.
            tripTime?.let { it.formatTo("h:mm a")?.let { binding.tripTimeInfo.setValueText(it) } }

            trip.setupDistanceText()
        }

    }

}
