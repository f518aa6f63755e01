/*
 * Represents one row of a single-choice list of deletion reasons, shown as a label with a radio
 * button. Each bind reads the selected index from presenter.lastSelectedPosition and checks the
 * radio only on the matching row. A tap on the row or on its radio stores that row's position in
 * the holder and emits the position on notifyDataChangedObserver. Other rows change their checked
 * state only when they are bound again.
 */
package com.miroro.sparkdriver.features.manageAccount

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ListItemRadioLabelBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.PublishSubject

class DeleteAccountReasonsListItem constructor( private val reason: String, val notifyDataChangedObserver: PublishSubject<Int>, private val presenter:DeleteAccountPresenter) : AbstractFlexibleItem<DeleteAccountReasonsListItem.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.list_item_radio_label
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>?>?
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>?>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // The position passed here is the adapter position. bind compares it with the presenter's
        // selection.
        holder.bind(reason, position)
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>?>?
    ) :
        FlexibleViewHolder(containerView, adapter, true) {
        /**
         * A value of -1 means no row is selected. bind overwrites it every time, so the
         * presenter's value decides what is shown.
         */
        private var lastSelectedPosition = -1
        private val binding = ListItemRadioLabelBinding.bind(containerView)

        private fun setItemClick(onClick: () -> Unit) {
            // Both views run the same action, so a tap on the label selects the row just as a tap
            // on the radio does.
            binding.reasonItem.setOnClickListener { onClick() }
            binding.radioButton.setOnClickListener{ onClick() }
        }

        fun setSelection(position: Int,notifyDataChangedObserver: PublishSubject<Int>) {
            lastSelectedPosition = position
            // This only records and emits the position. Other rows' radio states stay as they are
            // until a later bind.
            notifyDataChangedObserver.onNext(position)
        }
        fun bind(reason: String, position: Int) {
              // For example, if presenter.lastSelectedPosition is 2, only the row bound at
              // position 2 is checked. With -1, no row is checked.
              lastSelectedPosition = presenter.lastSelectedPosition
              binding.radioButton.isChecked =  lastSelectedPosition == position
              binding.tvReason.text = reason
              setItemClick {
                  setSelection(position, notifyDataChangedObserver)
              }
        }
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the reason text's hash, so two items with the same reason count
        // as equal whatever their subject or presenter.
        return other?.javaClass == DeleteAccountReasonsListItem::class.java
                && hashCode() == other.hashCode()
    }
}
