/*
 * Shows a trip's pick-ready status text with a refresh button as a header row in a FlexibleAdapter
 * list. Binding fills the status text, hides the whole block for picker-flow trips, and shows the
 * refresh button only when the status is not READY. A refresh tap hides the button and shows the
 * LOADING text at once, then pushes the row's adapter position into the observer. The row keeps
 * that local state until it is bound again.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.view

import android.view.View
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.databinding.TripPickupReadyStatusBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isPickerFlow
import com.miroro.sparkdriver.features.trips.ui.getString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class PickReadyStatusListItem(override var trip: Trip, private val itemClickObserver: Subject<Int>) :
    AbstractHeaderItem<PickReadyStatusListItem.ViewHolder>(), ITripPickReadyStatusListItem {

    override fun getLayoutRes(): Int {
        return R.layout.trip_pickup_ready_status
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        holder.bind(trip)
    }

    override fun equals(other: Any?): Boolean {
        val equals = other as? PickReadyStatusListItem
        return equals?.trip == trip
    }

    override fun hashCode(): Int {
        return trip.hashCode()
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding = TripPickupReadyStatusBinding.bind(containerView)

        fun bind(trip: Trip) {
            with(binding) {
                // For picker-flow trips the container is hidden, but the lines below still fill
                // its child views.
                pickReadyStatusContainer.isVisible = !trip.isPickerFlow()
                orderStatus.setValueText(trip.tripPickReadyStatus.getString(contentView.context))
                // The button is shown for every status except READY, so a row that is already
                // LOADING still offers refresh.
                refreshOrder.isVisible = trip.tripPickReadyStatus != TripPickReadyStatus.READY
                // The click listener is set again on every bind, so it always refers to the
                // current holder.
                refreshOrder.clickWithDebounce {
                    refreshOrder.gone()
                    // This gives feedback straight away. The real status replaces it only when the
                    // item is bound again with an updated trip.
                    orderStatus.setValueText(TripPickReadyStatus.LOADING.getString(contentView.context))
                    // The position is read at tap time, which keeps it correct after the row has
                    // moved.
                    itemClickObserver.onNext(flexibleAdapterPosition)
                }
            }
        }
    }
}
