/*
 * Renders one issue option as a text row with a radio button and reports clicks through a
 * PublishSubject shared with its creator. A click stores the row's position in
 * lastSelectedPosition and emits the previous and then the new position. Binding checks the radio
 * button only when the bound position equals that stored value.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.PackageBagIssueListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class PackageBagIssueListItem(
    private val item: String,
    private val itemObserver: PublishSubject<Int>
) : AbstractFlexibleItem<PackageBagIssueListItem.ViewHolder>() {

    /**
     * Kept on this item, not on the view holder. A value of -1 means this row has not been clicked
     * since the item was created.
     */
    private var lastSelectedPosition = -1

    /**
     * Items compare equal when their text matches, so two options with the same text count as one
     * item in any equals-based comparison.
     */
    override fun equals(other: Any?): Boolean {
        return other is PackageBagIssueListItem && other.item == item
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.package_bag_issue_list_item
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: PackageBagIssueListItem.ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        holder.bind(item, position, itemObserver)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(containerView, adapter, true) {

        private val binding = PackageBagIssueListItemBinding.bind(containerView)

        /**
         * Handles the item clicks
         */
        private fun setItemClickObserver(position: Int, itemObserver: PublishSubject<Int>) {
            // Both the row and its radio button select. Listeners are set again on every bind so
            // they capture the current position.
            binding.slotItem.setOnClickListener { setSelection(position, itemObserver) }
            binding.radioButton.setOnClickListener { setSelection(position, itemObserver) }
        }

        /**
         * Used to check the selected radio button
         */
        private fun setSelection(position: Int, itemObserver: PublishSubject<Int>) {
            val oldPosition = lastSelectedPosition
            lastSelectedPosition = position
            // The old position goes out first, then the new one; a first click on row 3 emits -1
            // and then 3.
            itemObserver.onNext(oldPosition)
            itemObserver.onNext(lastSelectedPosition)
        }

        /**
         * Used to bind the item to the view
         */
        fun bind(
            itemText: String,
            position: Int,
            itemObserver: PublishSubject<Int>
        ) {
            binding.slot.text = itemText

            /**
             * Below code will set selected state of radio button
             */
            binding.radioButton.isChecked = position == lastSelectedPosition

            setItemClickObserver(position,itemObserver)
        }
    }
}
