/*
 * Shows the address-confirmation step as a checklist row. The holder stores the bound model as the
 * base model, draws the step marker and progress line, and then fills in the icon, title and
 * optional details. The proceed button only appears while the step is in progress. An action icon
 * is always shown, and tapping it emits the model to the action observer.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View

import androidx.core.view.isVisible

import com.miroro.sparkdriver.chaining.dropoff.ui.models.AddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class AddressConfirmationCheckListItem(
        var uiModel: AddressConfirmationCheckListItemUIModel,
) : AbstractCheckListItem<AddressConfirmationCheckListItem.InstructionViewHolder>(uiModel) {

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: InstructionViewHolder,
            position: Int,
            payloads: MutableList<Any>
    ) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): InstructionViewHolder =
            InstructionViewHolder(view, adapter)

    override val type: CheckListItemType get() = CheckListItemType.ADDRESS_CONFIRMATION

    inner class InstructionViewHolder(
            override val containerView: View,
            adapter: FlexibleAdapter<IFlexible<*>>,
    ) : AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        fun bind(uiModel: AddressConfirmationCheckListItemUIModel) {
            // This is assigned before the helper calls, because they read baseModel for the status
            // and step.
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.title.text = uiModel.title
            setDescription(uiModel)
            // The shared helper shows this button only when the status is IN_PROGRESS, and a tap
            // emits baseModel.
            setupProceedNextButton(binding.proceedButton, uiModel.proceedButtonText, uiModel.proceedNextObserver)
            setDisplayInfoButton(uiModel)
        }

        private fun setDescription(model: AddressConfirmationCheckListItemUIModel) {
            binding.details.text = model.detailsText
            // The text is set even when it is hidden, so visibility depends on shouldShowDetails
            // alone.
            binding.details.isVisible = model.shouldShowDetails
        }

        private fun setDisplayInfoButton(model: AddressConfirmationCheckListItemUIModel) {
            // The icon is made visible on every bind, whatever the status.
            binding.actionIcon.visible()
            binding.actionIcon.setImageResource(model.actionIconRes)
            // actionViewObserver can be null, and in that case a tap emits nothing.
            binding.actionIcon.clickWithDebounce { model.actionViewObserver?.onNext(model) }
        }
    }
}
