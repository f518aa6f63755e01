/*
 * Defines a FlexibleAdapter list item for a help card with a title, a description, an icon and a
 * labelled progress button. The adapter gets the layout from getLayoutRes, wraps each inflated
 * view in createViewHolder, and calls bindViewHolder to copy the item's fields through the
 * ViewHolder's view binding. equals and hashCode compare items by content, not by identity.
 */
package com.miroro.sparkdriver.features.help

import android.view.View

import androidx.annotation.DrawableRes

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.databinding.CardViewHelpLoadingButtonBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class LoadingButtonItemView(
    private val title: String,
    private val description: String,
    private val buttonLabel: String,
    private val iconId: Int,
    private val cardType: CardType
) : AbstractFlexibleItem<LoadingButtonItemView.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.card_view_help_loading_button
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * payloads are ignored, so every bind, partial or full, rewrites all shown fields; cardType is
     * never bound to the view.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>) {
        holder.bind(title, description, iconId, buttonLabel)
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView,
        adapter, true) {
        /**
         * The binding is built once per holder, so every later bind reuses the same view
         * references.
         */
        private val binding = CardViewHelpLoadingButtonBinding.bind(containerView)

        fun bind(title: String,
                 description: String,
                 @DrawableRes iconId: Int,
                 buttonLabel: String) {
            with(binding) {
                cardViewTitle.text = title
                cardViewDescription.text = description
                // Both text colors are set on every bind rather than left to the layout, so a
                // recycled view ends up with these colors whatever it showed before.
                cardViewDescription.setTextColor(this@ViewHolder.getColor(R.color.grey))
                cardViewTitle.setTextColor(this@ViewHolder.getColor(R.color.help_screen_card_title_black))
                cardViewIcon.setImageResource(iconId)
                cardViewChatProgressButton.setButtonText(buttonLabel)
                cardViewChatProgressButton.visible()
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is LoadingButtonItemView) {
            return title == other.title &&
                    description == other.description &&
                    buttonLabel == other.buttonLabel &&
                    iconId == other.iconId &&
                    cardType == other.cardType
        }
        return false
    }

    /**
     * The hash is the sum of four fields' hashes and leaves out iconId. Equal items still get
     * equal hashes, because equals compares each of those fields. Since the parts are added, two
     * items with title and description swapped get the same hash.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result += description.hashCode()
        result += buttonLabel.hashCode()
        result += cardType.hashCode()
        return result
    }
}
