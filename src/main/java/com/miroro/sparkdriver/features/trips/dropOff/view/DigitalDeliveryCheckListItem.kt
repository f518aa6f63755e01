/*
 * Renders the digital-delivery step of the drop-off checklist: an icon, a title and a proceed
 * button, with no details or action view filled in. There is no getLayoutRes override here, so the
 * layout comes from AbstractCheckListItem. The view is bound with
 * DeliveryChecklistListitemBinding, the same binding the delivery-instructions and
 * item-confirmation items use.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DigitalDeliveryCheckListUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class DigitalDeliveryCheckListItem(var model: DigitalDeliveryCheckListUIModel) :
    AbstractCheckListItem<DigitalDeliveryCheckListItem.ItemViewHolder>(model) {
    override val type: CheckListItemType
        get() = CheckListItemType.DIGITAL_DELIVERY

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
        // Each bind, whatever the payloads, reads the model property as it is now, so reassigning
        // model and notifying the adapter redraws the row with the new data.
        holder.bind(model)
    }

    inner class ItemViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        fun bind(model: DigitalDeliveryCheckListUIModel) {
            baseModel = model
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)

            binding.apply {
                icon.setImageResource(model.mainIconRes)
                title.text = model.title
                setupProceedNextButton(
                    binding.proceedButton,
                    model.proceedButtonText,
                    model.proceedNextObserver
                )
            }
        }
    }
}
