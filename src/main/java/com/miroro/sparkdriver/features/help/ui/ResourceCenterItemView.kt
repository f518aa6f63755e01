/*
 * Shows one resource-center card in a FlexibleAdapter list and turns a tap into an emission of
 * that card's CardType on a PublishSubject shared with the screen. The item only carries title,
 * description, icon resource and type. The adapter gets the layout from getLayoutRes, builds the
 * holder in createViewHolder, and calls bindViewHolder to push the item's values into that holder.
 * The structure matches the report-an-issue card; only the layout and view names differ.
 */
package com.miroro.sparkdriver.features.help.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.databinding.CardViewHelpResourceCenterBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class ResourceCenterItemView(
    private val clickObserver: PublishSubject<CardType>,
    private val title: String,
    private val description: String,
    private val iconId: Int,
    private val cardType: CardType
) : AbstractFlexibleItem<ResourceCenterItemView.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.card_view_help_resource_center

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Position and payloads are unused, so every rebind rewrites all text, icon, colors and
        // the click handler.
        holder.bind(clickObserver, title, description, iconId, cardType)
    }

    override fun equals(other: Any?): Boolean {
        // The click subject is left out, so equality depends only on what the card shows and which
        // type it sends.
        return other is ResourceCenterItemView &&
                title == other.title &&
                description == other.description &&
                iconId == other.iconId &&
                cardType == other.cardType
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, keeping hashCode consistent with it; overflow in
        // the sum wraps silently.
        return title.hashCode() + description.hashCode() + iconId.hashCode() + cardType.hashCode()
    }


    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        /**
         * One binding per holder, kept for the holder's lifetime across recycling.
         */
        private val binding = CardViewHelpResourceCenterBinding.bind(containerView)

        fun bind(clickObserver: PublishSubject<CardType>, title: String, description: String, iconId: Int, cardType: CardType) {
            with(binding) {
                resourceCenterTitle.text = title
                resourceCenterDescription.text = description
                resourceCenterButton.setImageResource(iconId)
                // Set on each bind rather than left to the layout, so recycled views always get
                // these colors.
                resourceCenterTitle.setTextColor(getColor(R.color.help_screen_card_title_black))
                resourceCenterDescription.setTextColor(getColor(R.color.grey))
                // Re-registered on each bind, so a tap always sends the type of the item currently
                // bound to this holder.
                container.clickWithDebounce {
                    clickObserver.onNext(cardType)
                }
            }
        }
    }

}
