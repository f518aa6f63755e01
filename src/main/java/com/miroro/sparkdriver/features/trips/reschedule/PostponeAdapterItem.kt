/*
 * Builds one selectable postpone time in a radio-style list and reports the user's choice through
 * two subjects. Each item keeps its own copy of the selected position. A click copies the clicked
 * position into every PostponeAdapterItem in the adapter, so after a full rebind only the row at
 * that position shows as checked. The click then emits the position, which can trigger that
 * rebind, followed by the chosen time. Items compare and hash by their postponedTime.
 */
package com.miroro.sparkdriver.features.trips.reschedule

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ReschedulePostponeListItemBinding
import com.miroro.sparkdriver.util.DateUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class PostponeAdapterItem(
    private val postponedTime: Long,
    private val postponeObserver: PublishSubject<@JvmSuppressWildcards Long>,
    private val notifyDataChangedObserver: PublishSubject<@JvmSuppressWildcards Int>
) : AbstractFlexibleItem<PostponeAdapterItem.ViewHolder>() {

    // Position of the radio button last clicked in the list; -1 when none.
    private var lastSelectedPosition = -1

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        holder.bind(postponedTime, position, postponeObserver, notifyDataChangedObserver)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        // Objects of any other type are never equal.
        val time = (other as? PostponeAdapterItem) ?: return false
        return time.postponedTime == postponedTime
    }

    override fun getLayoutRes() = R.layout.reschedule_postpone_list_item

    override fun hashCode(): Int {
        return postponedTime.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {

        private val binding = ReschedulePostponeListItemBinding.bind(containerView)

        fun bind(
            postponedTime: Long,
            position: Int,
            postponeObserver: PublishSubject<Long>,
            notifyDataChangedObserver: PublishSubject<Int>
        ) {
            binding.description.text = DateUtils.timeStrSpaceFromTimestamp(postponedTime)
            // The button is checked only when the bound position matches the one recorded by the
            // list's last click. It starts at -1, so it starts unchecked.
            binding.radioButton.isChecked = position == lastSelectedPosition
            binding.radioButton.setOnClickListener {
                // For example, a click on row 2 sets lastSelectedPosition to 2 in every item. On
                // the next bind, rows 0 and 1 come out unchecked and row 2 comes out checked.
                mAdapter.currentItems.filterIsInstance<PostponeAdapterItem>()
                    .forEach { it.lastSelectedPosition = position }
                lastSelectedPosition = position
                // The selection is stored before the emissions, so a refresh they trigger already
                // sees the new position.
                notifyDataChangedObserver.onNext(position)
                // Subscribers receive the timestamp itself, not the row index.
                postponeObserver.onNext(postponedTime)
            }
        }
    }
}
