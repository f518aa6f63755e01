/*
 * Renders the date header row of the available-offers list from a single timestamp.
 * FlexibleAdapter creates the ViewHolder through createViewHolder and fills it through
 * bindViewHolder, which passes the time to ViewHolder.bind for formatting. Equality and hash use
 * only the timestamp, so two headers built for the same time count as the same item. The holder
 * runs its own fade when the header is removed, and it returns false for the add hooks.
 */
package com.miroro.sparkdriver.features.offers.ui

import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemOfferHeaderBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.isToday
import com.miroro.sparkdriver.util.DateUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.AnimatedViewHolder
import eu.davidea.viewholders.FlexibleViewHolder

class AvailableOfferHeaderListItem(private val time: Long) :
    AbstractHeaderItem<AvailableOfferHeaderListItem.ViewHolder>() {
    override fun getLayoutRes() = R.layout.item_offer_header

    /**
     * Together with isSelectable, this keeps the header from acting as a tappable or selectable
     * row.
     */
    override fun isEnabled() = false

    override fun isSelectable() = false

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(time)
    }

    override fun equals(other: Any?): Boolean {
        // Two headers are equal when both are this type and share the same time. hashCode below
        // uses the same field, so equal headers hash alike.
        if (other is AvailableOfferHeaderListItem && other.time == time) {
            return true
        }
        return false
    }

    override fun hashCode(): Int = time.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter), AnimatedViewHolder {
        private val binding = ItemOfferHeaderBinding.bind(containerView)

        fun bind(time: Long) {
            val formattedDay = DateUtils.formatDateWithMonthAsLetter(time)
            // For a time that falls today, the title is the offers_for_today string with the
            // formatted day inserted. For any other day the title is the formatted day alone.
            binding.offerTitle.text = if (time.isToday()) getString(R.string.offers_for_today, formattedDay) else formattedDay
        }

        override fun preAnimateRemoveImpl(): Boolean {
            return false
        }

        // Fades the header out when it is removed
        override fun animateRemoveImpl(listener: ViewPropertyAnimatorListener?, removeDuration: Long, index: Int): Boolean {
            val animator = ViewCompat.animate(itemView)
            animator.alpha(0.0f)
            // The fade always lasts 100 ms, whatever removeDuration the adapter passes.
            animator.setDuration(100L)
            animator.setInterpolator(DecelerateInterpolator())
            // The adapter's listener is attached here so it is notified when the fade ends.
            animator.setListener(listener)
            animator.start()
            // Returning true reports that this holder started its own removal animation.
            return true
        }

        override fun preAnimateAddImpl(): Boolean {
            return false
        }

        override fun animateAddImpl(listener: ViewPropertyAnimatorListener?, addDuration: Long, index: Int): Boolean {
            return false
        }

    }
}
