/*
 * Shows the return-order step of the drop-off checklist as a card with two buttons. Binding stores
 * the model as the base model and draws the step number and progress line through inherited
 * helpers. It then wires each button to its own observer in the model.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnOrderCheckListItemUIModel
import com.miroro.sparkdriver.databinding.ItemReturnOrderCardBinding
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * Flexible item for RETURN ORDER
 *
 */
class ReturnOrderCheckListItem(var uiModel: ReturnOrderCheckListItemUIModel) :
    AbstractCheckListItem<ReturnOrderCheckListItem.ReturnOrderViewHolder>(uiModel) {
    override fun getLayoutRes(): Int {
        return R.layout.item_return_order_card
    }

    override val type: CheckListItemType get() {
        return CheckListItemType.RETURN_ORDER
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ReturnOrderViewHolder {
        return ReturnOrderViewHolder(view, adapter)
    }

    /**
     * Ignores position and payloads and rebinds from the item's uiModel each time.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ReturnOrderViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(uiModel)
    }

    inner class ReturnOrderViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = ItemReturnOrderCardBinding.bind(containerView)

        fun bind(uiModel: ReturnOrderCheckListItemUIModel) {
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            // Each tap emits Unit, so subscribers learn only which button was pressed. These are
            // plain click listeners with no debounce, and they are replaced on every bind.
            binding.returnOrderButton.setOnClickListener {
                uiModel.returnOrderObserver.onNext(Unit)
            }
            binding.continueDropOffButton.setOnClickListener {
                uiModel.continueDropOffObserver.onNext(Unit)
            }
        }
    }
}
