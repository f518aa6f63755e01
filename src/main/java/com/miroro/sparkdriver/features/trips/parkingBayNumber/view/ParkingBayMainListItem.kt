/*
 * Shows a parking bay number as a row in a FlexibleAdapter list and reports taps and selections
 * through two RxJava subjects. The item passes its spotNumber to the view holder. The holder
 * formats the number or falls back to a not-available text, sends debounced taps to the clicked
 * subject, and subscribes to the selected subject so that later selections rewrite the label.
 * Equality and hashing depend only on spotNumber.
 */
package com.miroro.sparkdriver.features.trips.parkingBayNumber.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TripParkingBayNumberMainBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

class ParkingBayMainListItem(
    var spotNumber: String? = null,
    private val parkBayClickedObserver: Subject<Unit>,
    private val parkBaySelectedObserver: Subject<String>
) : AbstractFlexibleItem<ParkingBayMainListItem.ViewHolder>() {

    override fun getLayoutRes(): Int {
        return R.layout.trip_parking_bay_number_main
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(spotNumber)
    }

    override fun hashCode(): Int {
        // hashCode matches equals, so two items with the same spotNumber, or both null, hash alike
        // and count as the same row.
        return if (spotNumber != null) spotNumber.hashCode() else 0
    }

    override fun equals(other: Any?): Boolean {
        return (other as? ParkingBayMainListItem)?.spotNumber == spotNumber
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(containerView, adapter) {
        private val binding = TripParkingBayNumberMainBinding.bind(containerView)
        /**
         * Keeps the subscription to selected numbers so that a later bind can drop it before
         * subscribing again.
         */
        private var selectedDisposable: Disposable? = null

        fun bind(spotNumber: String?) {
            // A null number shows the not-available text; a value such as "12" goes through the
            // hash format string instead.
            val parkingBayNumberFormatted = spotNumber?.let { getString(R.string.hash_format, it) }
                ?: getString(R.string.parking_number_not_available)
            binding.parkingBayText.setValueText(parkingBayNumberFormatted)

            // A tap only emits Unit on the clicked subject; whoever observes that subject decides
            // what follows.
            binding.parkingBayNumberContainer.clickWithDebounce { parkBayClickedObserver.onNext(Unit) }

            // Show every newly selected spot number in the label
            selectedDisposable?.dispose()
            // The previous subscription is disposed first, so each holder keeps at most one
            // subscription across rebinds; only the label changes here, not the item's spotNumber.
            selectedDisposable = parkBaySelectedObserver.subscribe { spotNumber ->
                binding.parkingBayText.setValueText(getString(R.string.hash_format, spotNumber))
            }
        }
    }
}
