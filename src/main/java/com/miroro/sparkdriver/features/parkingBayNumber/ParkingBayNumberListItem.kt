/*
 * Shows one ParkingBayNumber as a radio-button row in a FlexibleAdapter list. On bind, each row
 * asks the presenter for the selected position and checks its radio only if that position is its
 * own. Tapping the row or its radio pushes the row's position into the shared PublishSubject. The
 * checked state on screen changes only when rows are bound again.
 */
package com.miroro.sparkdriver.features.parkingBayNumber

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.trip.ParkingBayNumber
import com.miroro.sparkdriver.databinding.ListItemRadioLabelBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.subjects.PublishSubject

class ParkingBayNumberListItem(
    private val parkingNumber: ParkingBayNumber,
    private val notifyDataChangedObserver: PublishSubject<Int>,
    private val presenter: ParkingNumberPresenter
) : AbstractFlexibleItem<ParkingBayNumberListItem.ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(parkingNumber, position, notifyDataChangedObserver)
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) :
        FlexibleViewHolder(containerView, adapter, true) {

        private val binding = ListItemRadioLabelBinding.bind(containerView)
        private var lastSelectedPosition = -1

        /**
         * Both the whole row and the radio get a listener, so either tap reports the same
         * position. The listeners are replaced on every bind, so a recycled holder reports the
         * position it was last bound to.
         */
        private fun setItemClick(
            position: Int,
            notifyDataChangedObserver: PublishSubject<Int>
        ) {

            binding.reasonItem.setOnClickListener {
                setSelection(position, notifyDataChangedObserver)
            }
            binding.radioButton.setOnClickListener {
                setSelection(position, notifyDataChangedObserver)
            }
        }

        private fun setSelection(position: Int, notifyDataChangedObserver: PublishSubject<Int>) {
            lastSelectedPosition = position
            // This only emits the position and does not touch the radio on screen; the new checked
            // state appears on the next bind.
            notifyDataChangedObserver.onNext(position)
        }

        fun bind(
            parkingNumber: ParkingBayNumber, position: Int,
            notifyDataChangedObserver: PublishSubject<Int>
        ) {
            // The selection is read from the presenter, not from this holder's own field, because
            // a recycled holder's field may belong to another row. For example, if the presenter
            // returns 2, only the row bound at position 2 is checked, and a value that matches no
            // position leaves every row unchecked.
            lastSelectedPosition = presenter.getLastSelectedPosition()
            binding.tvReason.text = parkingNumber.spotNumber
            binding.radioButton.isChecked = lastSelectedPosition == position
            setItemClick(position, notifyDataChangedObserver)
        }

    }

    /**
     * Equality and hashing both rest only on the wrapped ParkingBayNumber. Two items wrapping
     * equal bay numbers therefore count as equal, even if they hold different subjects or
     * presenters.
     */
    override fun equals(other: Any?): Boolean {
        val item = other as? ParkingBayNumberListItem
        return item?.parkingNumber == parkingNumber
    }

    override fun hashCode() = parkingNumber.hashCode()

    override fun getLayoutRes() = R.layout.list_item_radio_label

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) = ViewHolder(view, adapter)
}
