/*
 * Shows a trip's pick-ready status as a header row in a FlexibleAdapter list. The item holds the
 * trip, a last-update timestamp and a flag for showing a description, and it reads them each time
 * the row is bound. Its ViewHolder passes them to the bound status view along with the shared
 * disposable container. A reload request from that view is reported by pushing the row's adapter
 * position into the click subject. Two items are equal when their trips are equal, so the adapter
 * treats rows for the same trip as one item.
 */
package com.miroro.sparkdriver.features.trips.orderToPickup.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.Trip
import com.miroro.sparkdriver.data.model.trip.TripPickReadyStatus
import com.miroro.sparkdriver.databinding.TripOrdersToPickupPickReadyStatusListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.Subject

/**
 * The timestamp and description flag are mutable and are read only in bindViewHolder, so a change
 * shows up after the row is bound again.
 */
class OrdersToPickupPickReadyStatusListItem(
    override var trip: Trip,
    var lastUpdateTimestamp: Long,
    var showStatusViewDescription: Boolean,
    private val clickListener: Subject<Int>,
    private val compositeSubscription: CompositeDisposable?
) : AbstractHeaderItem<OrdersToPickupPickReadyStatusListItem.ViewHolder>(), ITripPickReadyStatusListItem {

    override fun getLayoutRes(): Int {
        return R.layout.trip_orders_to_pickup_pick_ready_status_list_item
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
        payloads: MutableList<Any?>?
    ) {
        // Only the trip's tripPickReadyStatus is passed on, not the whole trip, so the status view
        // sees nothing else about the trip.
        holder.bind(
            trip.tripPickReadyStatus,
            lastUpdateTimestamp,
            showStatusViewDescription,
            clickListener,
            compositeSubscription
        )
    }

    /**
     * Only the trip is compared, so items that differ only in timestamp or description flag are
     * equal. A non-matching type casts to null, and null never equals the non-null trip, so the
     * result is false. hashCode uses the same field to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        val equals = other as? OrdersToPickupPickReadyStatusListItem
        return equals?.trip == trip
    }

    override fun hashCode(): Int {
        return trip.hashCode()
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding = TripOrdersToPickupPickReadyStatusListItemBinding.bind(containerView)

        private fun setPickStatusView(
            tripPickReadyStatus: TripPickReadyStatus,
            lastUpdateTimestamp: Long,
            clickListener: Subject<Int>,
            compositeDisposable: CompositeDisposable?
        ) {
            with(binding.statusView) {
                // The disposable container may be null. It is handed over on every bind, so a
                // recycled holder's view always gets the current item's container.
                compositeSubscription = compositeDisposable
                setReloadCallback {
                    // flexibleAdapterPosition is read when the callback runs, not at bind time, so
                    // a row that moved after binding still reports its current position.
                    clickListener.onNext(flexibleAdapterPosition)
                }
                setLastUpdateTimeStamp(lastUpdateTimestamp)
                updateStatus(tripPickReadyStatus)
            }
        }

        private fun showPickReadyDescription(showStatusViewDescription: Boolean) {
            with(binding.statusView) {
                // Only the true case does anything here, and nothing in this method hides the
                // description when the flag is false.
                if (showStatusViewDescription) showDescription()
            }
        }

        fun bind(
            pickReadyStatus: TripPickReadyStatus,
            lastUpdateTimestamp: Long,
            showStatusViewDescription: Boolean,
            clickListener: Subject<Int>,
            compositeSubscription: CompositeDisposable?
        ) {
            setPickStatusView(
                pickReadyStatus,
                lastUpdateTimestamp,
                clickListener,
                compositeSubscription
            )
            showPickReadyDescription(showStatusViewDescription)
        }
    }
}
