/*
 * A non-sticky list header that shows either the shuffle-order tooltip with its arrow hidden, or
 * the layout's own default text and arrow. The holder records the inflated defaults once, so a
 * recycled holder that showed the shuffle tooltip can switch back. Only the single flag drives
 * what is displayed.
 */
package com.miroro.sparkdriver.features.earning.ui

import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.TransactionStatusHeaderItemViewBinding
import com.miroro.sparkdriver.extensions.gone

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * As a data class, its equality and hash come from the flag alone, so all items with the same flag
 * compare equal.
 */
data class ToolTipHeaderItem(private val isToolTipForShuffle: Boolean = true) : AbstractHeaderItem<ToolTipHeaderItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.transaction_status_header_item_view

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) =
        ViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>
    ) {
        holder.bind(isToolTipForShuffle)
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter, false) {

        private val binding = TransactionStatusHeaderItemViewBinding.bind(containerView)
        /**
         * Captured at construction, before any bind changes the views, so these fields keep the
         * values from the inflated layout.
         */
        private val defaultHelpText = binding.helpText.text
        private val defaultArrowVisibility = binding.arrow.visibility

        fun bind(isToolTipForShuffle: Boolean) {
            with(binding) {
                // When the flag is false, helpText and arrow are restored to the state the view
                // had when it was inflated.
                if (isToolTipForShuffle) {
                    // The shuffle tooltip always hides the arrow, whatever the layout's default
                    // visibility.
                    helpText.setText(R.string.shuffle_order_tool_tip)
                    arrow.gone()
                } else {
                    helpText.text = defaultHelpText
                    arrow.visibility = defaultArrowVisibility
                }
            }
        }
    }
}
