/*
 * Draws one booster time slot as a FlexibleAdapter row with a radio button and reports clicks to
 * the presenter through two shared PublishSubjects. On bind, a row marks itself selected when its
 * time matches the stored epoch by hour and minute, and only the first match counts. A click
 * copies the new position into every slot item in the adapter. It then emits the old and new
 * positions for redraw, followed by a (position, epoch) pair for the new choice. Equality and hash
 * use only the slot Date.
 */
package com.miroro.sparkdriver.features.boosterOffers.slotsView.ui

import io.reactivex.subjects.PublishSubject
import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.BoosterSlotsListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.util.DateUtils

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible


import java.util.Date

/**
 * Time slots list item used in booster offers screen
 *
 * @param   boosterOfferTimeRange used as item data id and placed in view
 * @param   boosterOfferTimeSlotObserver observer to notify adapter update UI
 * @param   notifyDataChangedObserver observer to notify when data is changed in item.
 *
 */

class BoosterSlotTimeListItem(
    private val boosterOfferTimeRange: Date,
    private val boosterOfferTimeSlotObserver: PublishSubject<Int>,
    private val notifyDataChangedObserver: PublishSubject<Pair<Int, Long>>,
    private val selectedBoosterOfferEpochTime: Long
) : AbstractFlexibleItem<BoosterSlotTimeListItem.ViewHolder>() {

    /**
     * Each item keeps its own value; a selection copies the new position to every item in the
     * adapter. -1 means no selected position.
     */
    private var lastSelectedPosition = -1
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        // The bound position is the adapter position at bind time, and the click handler later
        // reuses it.
        holder.bind(
            boosterOfferTimeRange,
            position,
            boosterOfferTimeSlotObserver,
            notifyDataChangedObserver
        )
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Two items holding the same Date are equal even when their subjects or stored epochs differ,
     * and hashCode matches this rule.
     */
    override fun equals(other: Any?): Boolean {
        val boosterTimeOffer = other as? BoosterSlotTimeListItem
        return boosterTimeOffer?.boosterOfferTimeRange == boosterOfferTimeRange
    }

    override fun getLayoutRes(): Int =
        R.layout.booster_slots_list_item

    override fun hashCode(): Int {
        return boosterOfferTimeRange.hashCode()
    }

    /**
     * Because this is an inner class, the holder reads and writes lastSelectedPosition and
     * selectedBoosterOfferEpochTime of the item that created it. The date and position come from
     * the bind arguments.
     */
    inner class ViewHolder(
        val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>
    ) : eu.davidea.viewholders.FlexibleViewHolder(containerView, adapter, true) {

        private val binding: BoosterSlotsListItemBinding = BoosterSlotsListItemBinding.bind(containerView)

        /**
         * Kept so that a click can reach currentItems and update the other slot items.
         */
        private val ownerAdapter: FlexibleAdapter<IFlexible<*>> = adapter

        private fun setItemClick(
            onClick: () -> Unit
        ) {
            binding.slotItem.clickWithDebounce {
                onClick()
            }
            // Same click action on the radio button
            binding.radioButton.clickWithDebounce {
                onClick()
            }
        }

        private fun setLastSelectedPosition(boosterOfferTimeRange: Date, position: Int) {

            val isTimeRangeSelected = DateUtils.isSameHourAndMinute(
                selectedBoosterOfferEpochTime,
                boosterOfferTimeRange.time
            )

            // This runs only while nothing is selected. For example, with a stored time of 14:30,
            // the first bound 14:30 row at position 3 sets the value to 3. After any click, every
            // item holds a position, and the stored epoch is no longer checked.
            if (lastSelectedPosition == -1 && isTimeRangeSelected)
                lastSelectedPosition = position
        }

        private fun setSelection(
            position: Int,
            notifyDataChangedObserver: PublishSubject<Pair<Int, Long>>,
            boosterOfferTimeRange: Date,
            boosterOfferTimeSlotObserver: PublishSubject<Int>
        ) {
            val items = ownerAdapter.currentItems.filterIsInstance<BoosterSlotTimeListItem>()
            // Items holding -1, -1 and 3 give 3, and the holder's own value is used only when the
            // adapter has no slot items. If nothing was ever selected, -1 is emitted as the
            // previous position.
            val previousPosition = items.maxOfOrNull { it.lastSelectedPosition } ?: lastSelectedPosition
            // Every item gets the same value so that the check in bind agrees for any holder.
            items.forEach { it.lastSelectedPosition = position }
            lastSelectedPosition = position
            // The previous row is sent first and the new row second. Clicking the already selected
            // row sends the same position twice.
            boosterOfferTimeSlotObserver.onNext(previousPosition)
            boosterOfferTimeSlotObserver.onNext(lastSelectedPosition)
            // This is sent last and carries the slot's epoch milliseconds, which the presenter
            // stores as the selection.
            notifyDataChangedObserver.onNext(
                Pair(
                    position, boosterOfferTimeRange.time
                )
            )
        }

        fun bind(
            boosterOfferTimeRange: Date,
            position: Int,
            boosterOfferTimeSlotObserver: PublishSubject<Int>,
            notifyDataChangedObserver: PublishSubject<Pair<Int, Long>>,
        ) {
            setLastSelectedPosition(boosterOfferTimeRange, position)
            binding.slot.text = DateUtils.getHourMinutesZeroAndSpace(boosterOfferTimeRange)

            // Both branches assign the state because RecyclerView reuses holders and would
            // otherwise keep an old checked state.
            if (position == lastSelectedPosition) {
                binding.radioButton.isChecked = true
            } else {
                binding.radioButton.isChecked = false
            }

            // The listener is replaced on every bind so that it captures this bind's position and
            // date.
            setItemClick {
                setSelection(
                    position,
                    notifyDataChangedObserver,
                    boosterOfferTimeRange,
                    boosterOfferTimeSlotObserver
                )
            }
        }
    }
}
