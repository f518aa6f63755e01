/*
 * Renders one cancel-trip help card in a FlexibleAdapter list and reports taps on it. The item
 * holds the card's text, icon and CardType. The adapter calls createViewHolder for a new view and
 * bindViewHolder each time a view shows this item, which copies those fields into the holder. A
 * tap on the card pushes the item's CardType into the shared clickObserver subject, and the
 * subscriber of that subject decides what the card does.
 */
package com.miroro.sparkdriver.features.help.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.databinding.CardViewCancelTripBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class CancelTripItemView(private val clickObserver: Subject<CardType>, private val title: String,
                         private val description: String, private val iconId: Int,
                         private val cardType: CardType) : AbstractFlexibleItem<CancelTripItemView.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder,
                                position: Int, payloads: MutableList<Any>?) {
        holder.bind(clickObserver, title, description, iconId, cardType)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        return ViewHolder(view!!, adapter!!)
    }

    /**
     * Two items are equal when title, description, icon and card type match. clickObserver is not
     * compared, so items built with different subjects still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        (other as? CancelTripItemView)?.let {
            return title == it.title &&
                    description == it.description &&
                    iconId == it.iconId &&
                    cardType == it.cardType

        } ?: return false
    }

    override fun getLayoutRes(): Int = R.layout.card_view_cancel_trip

    /**
     * Sums the hashes of the same four fields that equals compares, so equal items always get
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result += description.hashCode()
        result += iconId.hashCode()
        result += cardType.hashCode()
        return result
    }

    class ViewHolder(val containerView: android.view.View, adapter: FlexibleAdapter<IFlexible<*>>) :
            FlexibleViewHolder(containerView, adapter, true) {

        private val binding: CardViewCancelTripBinding = CardViewCancelTripBinding.bind(containerView)

        /**
         * Sets both text colours on every bind rather than once, so a recycled view always ends up
         * with these colours whatever it showed before.
         */
        fun bind(clickObserver: Subject<CardType>, title: String, description: String, iconId: Int, cardType: CardType) {
            binding.cancelTripTitle.text = title
            binding.cancelTripDescription.text = description
            binding.cancelTripDescription.setTextColor(getColor(R.color.grey))
            binding.cancelTripTitle.setTextColor(getColor(R.color.help_screen_card_title_black))
            binding.cancelTripButton.setImageResource(iconId)

            // Each bind registers a new handler that captures this call's cardType, so a tap emits
            // the type of the item currently shown.
            binding.container.clickWithDebounce {
                clickObserver.onNext(cardType)
            }
        }
    }
}
