/*
 * A FlexibleAdapter row that shows one IDType's description next to a radio button and keeps one
 * choice across the list. A click clears the selection on every item in the adapter, marks this
 * item with its position, then emits that position and the IDType on the two subjects. The checked
 * state is only recomputed when a row is bound, so other rows change only after a rebind. Equality
 * and hashing depend on the IDType alone.
 */
package com.miroro.sparkdriver.features.trips.orderValidation

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.idtype.IDType
import com.miroro.sparkdriver.databinding.DigitalDeliveryIdTypeListItemBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import io.reactivex.subjects.Subject

class DigitalDeliveryIdTypeAdapterItem(
    private val idType: IDType,
    private val idTypeObserver: Subject<IDType>,
    private val notifyDataChangedObserver: Subject<Int>
) : AbstractFlexibleItem<DigitalDeliveryIdTypeAdapterItem.ViewHolder>() {
    // -1 while this item is not the last one selected
    private var lastSelectedPosition = -1

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any>?) {
        holder.bind(idType, position, idTypeObserver, notifyDataChangedObserver)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Equality uses only idType, so it matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? DigitalDeliveryIdTypeAdapterItem)?.idType == idType
    }

    override fun getLayoutRes(): Int {
        return R.layout.digital_delivery_id_type_list_item
    }

    override fun hashCode(): Int {
        return idType.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding = DigitalDeliveryIdTypeListItemBinding.bind(containerView)

        fun bind(
            idType: IDType,
            position: Int,
            idTypeObserver: Subject<IDType>,
            notifyDataChangedObserver: Subject<Int>,
        ) {
            binding.run {
                description.text = idType.description
                // A row is checked only if its stored position matches the position it is being
                // bound at. After row 2 is clicked, its item holds 2 and the others hold -1.
                radioButton.isChecked = (lastSelectedPosition == position)
                radioButton.setOnClickListener {
                    // This resets every item, including this one, before marking this one. That
                    // leaves at most one item with a position other than -1.
                    mAdapter.currentItems.forEach { (it as? DigitalDeliveryIdTypeAdapterItem)?.lastSelectedPosition = -1 }
                    lastSelectedPosition = position
                    // The position is emitted before the IDType.
                    notifyDataChangedObserver.onNext(position)
                    idTypeObserver.onNext(idType)
                }
            }
        }
    }
}
