/*
 * Shows one return reason as a radio-button row in a single-choice list. Each bind reads the
 * selected position from CancelTripPresenter and checks the radio only on that row. A tap on the
 * row or the radio emits the tapped position through notifyDataChangedObserver. The holder never
 * writes the choice back to the presenter, so the checked state changes on a later rebind only if
 * the subscriber updates what getLastSelectedPosition returns.
 */
package com.miroro.sparkdriver.features.help.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.reason.ReturnReason
import com.miroro.sparkdriver.databinding.ListItemRadioLabelBinding
import com.miroro.sparkdriver.features.help.CancelTripPresenter
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class RejectReasonListItem(val returnReason : ReturnReason,
                           private val notifyDataChangedObserver : Subject<Int>,
                           private val presenter: CancelTripPresenter)
    : AbstractFlexibleItem<RejectReasonListItem.ViewHolder>() {

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: RejectReasonListItem.ViewHolder,
            position: Int,
            payloads: MutableList<Any>?
    ) {
        holder.bind(returnReason, position, notifyDataChangedObserver)
    }

    override fun createViewHolder(
            view: View?,
            adapter: FlexibleAdapter<IFlexible<*>>?
    ): RejectReasonListItem.ViewHolder {
        return ViewHolder(view!!, adapter!!)
    }

    override fun getLayoutRes(): Int {
        return R.layout.list_item_radio_label
    }

    /**
     * Items are equal when their ReturnReason is equal; the subject and presenter are not
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        (other as? RejectReasonListItem)?.let {
            return (it.returnReason == this.returnReason)
        } ?: return false
    }

    override fun hashCode(): Int = returnReason.hashCode()

    /**
     * Declared inner so that bind can reach the outer item's presenter.
     */
    inner class ViewHolder(
            val containerView: View,
            adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding: ListItemRadioLabelBinding = ListItemRadioLabelBinding.bind( containerView )

        // Starts at -1, which matches no adapter position. bind overwrites it from the presenter
        // before any use.
        private var lastSelectedPosition = -1

        private fun setItemClick(onClick: (() -> Unit)) {
            binding.reasonItem.setOnClickListener { onClick() }
            binding.radioButton.setOnClickListener { onClick() }
        }

        fun setSelection(
                position: Int,
                notifyDataChangedObserver : Subject<Int>
        ) {
            lastSelectedPosition = position
            notifyDataChangedObserver.onNext(lastSelectedPosition)
        }

        fun bind(
                returnReason: ReturnReason,
                position: Int,
                notifyDataChangedObserver: Subject<Int>
        ) {

            with(binding) {
                lastSelectedPosition = presenter.getLastSelectedPosition()
                tvReason.text = returnReason.description
                // Example: if the presenter returns 2, only the row bound at position 2 is checked
                // and every other row is cleared, which also resets state left on recycled views.
                radioButton.isChecked = lastSelectedPosition == position
            }

            // The lambda captures this bind's position, so the emitted value is the row's position
            // when it was last bound.
            setItemClick{
                setSelection(position, notifyDataChangedObserver)
            }
        }

    }
}
