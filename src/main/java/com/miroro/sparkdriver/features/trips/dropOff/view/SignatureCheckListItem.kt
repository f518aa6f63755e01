/*
 * Renders the signature step of the drop-off checklist in the shared checklist row layout, filling
 * only the icon, title and proceed button. Binding stores the model as the base model. It then
 * calls inherited helpers for the progress line and step number before wiring the proceed button
 * to the model's observer.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.ui.models.SignatureCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class SignatureCheckListItem(
    var uiModel: SignatureCheckListItemUIModel
) : AbstractCheckListItem<SignatureCheckListItem.SignatureViewHolder>(uiModel) {
    override val type: CheckListItemType get() {
        return CheckListItemType.SIGNATURE
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): SignatureViewHolder {
        return SignatureViewHolder(view, adapter)
    }

    /**
     * Ignores position and payloads and redraws from the item's uiModel on every bind.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: SignatureViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(uiModel)
    }

    inner class SignatureViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)
        fun bind(uiModel: SignatureCheckListItemUIModel) {
            // Set first so the inherited helpers below run against this bind's model.
            baseModel = uiModel
            showProgressLine(binding.statusIcon)
            setStepNumber(binding.statusIcon)
            binding.icon.setImageResource(uiModel.icon)
            binding.title.text = uiModel.title
            setupProceedNextButton(
                binding.proceedButton,
                uiModel.proceedButtonText,
                uiModel.proceedNextObserver
            )
        }
    }
}
