/*
 * Renders the item-confirmation step of the drop-off checklist: an icon, a title, a description
 * that is always shown, an action view that is always visible but may be disabled, and a proceed
 * button. bindViewHolder passes the current uiModel to ItemViewHolder.bind, which fills each part
 * through small private setters. An action tap sends the model to actionViewObserver.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ItemConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ItemConfirmationCheckListItem(var uiModel: ItemConfirmationCheckListItemUIModel) :
    AbstractCheckListItem<ItemConfirmationCheckListItem.ItemViewHolder>(uiModel) {
    override val type: CheckListItemType
        get() = CheckListItemType.ITEM_CONFIRMATION

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ItemViewHolder {
        return ItemViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ItemViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(uiModel)
    }

    inner class ItemViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        fun bind(uiModel: ItemConfirmationCheckListItemUIModel) {
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.icon)
            setTitle(uiModel.title)
            setActionView(uiModel)
            setDescription(uiModel.description)
            setupProceedNextButton(
                binding.proceedButton,
                uiModel.proceedButtonText,
                uiModel.proceedNextObserver
            )
        }

        private fun setTitle(title: String) {
            binding.title.text = title
        }

        /**
         * Unlike the delivery-instructions item, this item shows the details on every bind with no
         * hide flag. The text goes through toSpanned, so the view receives the converted value
         * rather than the raw string.
         */
        private fun setDescription(description: String) {
            binding.details.visible()
            binding.details.text = description.toSpanned()
        }

        private fun setActionView(uiModel: ItemConfirmationCheckListItemUIModel) {
            binding.actionView.visible()
            binding.actionView.setValue(uiModel.actionButtonText)
            // The tap handler is registered only when actionButtonEnabled is true, while
            // setClickableView receives the flag in both cases. Because the observer is nullable,
            // a null observer means taps emit nothing.
            if (uiModel.actionButtonEnabled) binding.actionView.clickWithDebounce { uiModel.actionViewObserver?.onNext(uiModel) }
            binding.actionView.setClickableView(uiModel.actionButtonEnabled)
        }
    }
}
