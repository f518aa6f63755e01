/*
 * Renders one contact-support help card in a FlexibleAdapter list and reports taps on it. The item
 * keeps the card's text, icon and CardType, and bindViewHolder hands them to the holder. The
 * holder fills the view, wires a tap on the container to emit the CardType into clickObserver, and
 * shows or hides primaryButton depending on that type.
 */
package com.miroro.sparkdriver.features.help.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.help.CardType
import com.miroro.sparkdriver.databinding.CardViewContactSupportBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class ContactSupportItemVIew(private val clickObserver: Subject<CardType>, private val supportTitle: String,
                             private val supportDescription: String, private val supportIconId: Int,
                             private val supportCardType: CardType) : AbstractFlexibleItem<ContactSupportItemVIew.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder,
                                position: Int, payloads: MutableList<Any>?) {
        holder.bind(clickObserver, supportTitle, supportDescription, supportIconId, supportCardType)
    }

    override fun createViewHolder(view: View?, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        // Both view and adapter must be non-null here; a null one throws NullPointerException from
        // the !! operator.
        return ViewHolder(view!!, adapter!!)
    }

    /**
     * Equality uses only the four card fields, not clickObserver. A null or differently typed
     * other makes the safe cast fail, and the method returns false.
     */
    override fun equals(other: Any?): Boolean {
        (other as? ContactSupportItemVIew)?.let {
            return supportTitle == it.supportTitle &&
                    supportDescription == it.supportDescription &&
                    supportIconId == it.supportIconId &&
                    supportCardType == it.supportCardType

        } ?: return false
    }

    override fun getLayoutRes(): Int = R.layout.card_view_contact_support

    /**
     * Adds the hashes of the fields that equals compares, so equal items keep equal hashes.
     */
    override fun hashCode(): Int {
        var result =  supportTitle.hashCode()
        result += supportDescription.hashCode()
        result += supportIconId.hashCode()
        result += supportCardType.hashCode()
        return result
    }

    class ViewHolder(val containerView: android.view.View, adapter: FlexibleAdapter<IFlexible<*>>) :
            FlexibleViewHolder(containerView, adapter, true) {

        private val binding: CardViewContactSupportBinding = CardViewContactSupportBinding.bind(containerView)

        /**
         * Called on every bind, so each call replaces the click handler and visibility left behind
         * by whatever item the recycled holder showed before.
         */
        fun bind(clickObserver: Subject<CardType>, supportTitle: String, supportDescription: String,
                 supportIconId: Int, supportCardType: CardType) {
            binding.contactSupportTitle.text =  supportTitle
            binding.contactSupportTitle.setTextColor(getColor(R.color.help_screen_card_title_black))
            binding.contactSupportDescription.setTextColor(getColor(R.color.grey))
            binding.contactSupportDescription.text =  supportDescription
            binding.contactSupportButton.setImageResource(supportIconId)
            // The handler captures this bind's supportCardType, so a tap emits the type of the
            // item currently bound.
            binding.container.clickWithDebounce {
                clickObserver.onNext(supportCardType)
            }

            // NONE and CONTACT_SUPPORT_UNAVAILABLE hide primaryButton. Every other type shows it.
            when(supportCardType){
                // The else branch must set VISIBLE explicitly. Otherwise a recycled holder that
                // was hidden for an unavailable card would stay hidden when it is bound to another
                // type.
                CardType.NONE, CardType.CONTACT_SUPPORT_UNAVAILABLE -> binding.primaryButton.gone()
                else -> binding.primaryButton.visibility = View.VISIBLE
            }
        }
    }
}
