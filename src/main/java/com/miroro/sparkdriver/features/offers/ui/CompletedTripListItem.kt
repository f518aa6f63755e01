/*
 * Renders one completed trip as a row under a CompletedTripHeaderListItem section. bindViewHolder
 * hands the trip and two price flags to ViewHolder.bind. bind fills the trip and order text and
 * sets the card stack state from the number of delivery tasks. It also sets the status text, and
 * adds the estimated payout when both flags are true. Tapping the row pushes the trip into
 * openTripDetailsObserver, a PublishSubject owned by whoever builds these items. Equality and hash
 * rely on the TripLite value.
 */
package com.miroro.sparkdriver.features.offers.ui

import io.reactivex.subjects.PublishSubject
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.TripLite
import com.miroro.sparkdriver.databinding.ItemCompletedTripContainerBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getEstimatedPayout
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getStatusText
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class CompletedTripListItem(
    val tripLite: TripLite,
    headerItem: CompletedTripHeaderListItem,
    private val openTripDetailsObserver: PublishSubject<TripLite>,
    private val isOfferPriceEnabled: Boolean,
    private val isCompletedPriceEnabled: Boolean
): AbstractSectionableItem<CompletedTripListItem.ViewHolder, CompletedTripHeaderListItem>(headerItem) {
    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder = ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(tripLite, isOfferPriceEnabled, isCompletedPriceEnabled)
    }

    override fun getLayoutRes(): Int = R.layout.item_completed_trip_container

    /**
     * This relies on TripLite equality. For any other type the safe cast gives null, which never
     * equals the non-null tripLite.
     */
    override fun equals(other: Any?): Boolean = (other as? CompletedTripListItem)?.tripLite == tripLite

    override fun hashCode(): Int = tripLite.hashCode()

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding = ItemCompletedTripContainerBinding.bind(containerView)

        private fun setOfferPrice(tripLite : TripLite, isOfferPriceEnabled : Boolean){
            // The payout text and its label are filled and made visible only when the flag is
            // true. Otherwise they are left as they are.
            if(isOfferPriceEnabled) {
                binding.itemOffer.estimatedPayoutText.text = tripLite.getEstimatedPayout()
                binding.itemOffer.estimatedPayoutText.visible()
                binding.itemOffer.offerEstimatedLabel.visible()
            }
        }

        private fun setTripAndOrderNumbersText(orderQuantity: Int, displayTripId: String) {
            // A trip without orders is still shown with the singular form
            binding.itemOffer.tripAndOrderNumbersText.text =
                getPlural(
                    R.plurals.trip_offer_batching_order_amount,
                    if (orderQuantity == 0) 1 else orderQuantity, displayTripId, orderQuantity)
        }

        fun bind(tripLite: TripLite, isOfferPriceEnabled : Boolean, isCompletedPriceEnabled: Boolean) {
            // When deliveryTasks is null, neither the trip and order text nor the card state is
            // updated in this bind.
            tripLite.deliveryTasks?.also {
                val orderQuantity = it.size
                setTripAndOrderNumbersText(orderQuantity, tripLite.displayTripId)
                binding.infiniteCardView.updateViewState(orderQuantity)
            }

            binding.itemOffer.statusText.text = tripLite.getStatusText(containerView.context)
            // The payout needs both flags. For example, offer price on with completed price off
            // gives false, so setOfferPrice does nothing.
            setOfferPrice(tripLite, (isOfferPriceEnabled && isCompletedPriceEnabled))

            // Each bind sets a new handler, so a tap emits the trip from the most recent bind.
            itemView.clickWithDebounce {
                openTripDetailsObserver.onNext(tripLite)
            }
        }
    }
}
