/*
 * Renders one return address-confirmation step in the shared checklist row layout of a
 * FlexibleAdapter list. The adapter calls createViewHolder to build an InstructionViewHolder and
 * bindViewHolder to pass it this item's uiModel. bind then fills the step number, progress line,
 * icon, title, details, proceed button and info icon from that model. Taps on the proceed button
 * and on the info icon are forwarded, as the model itself, to the observers the model carries.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAddressConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnAddressConfirmationCheckListItem(
    var uiModel: ReturnAddressConfirmationCheckListItemUIModel
) : BaseCheckListItem<ReturnAddressConfirmationCheckListItem.InstructionViewHolder>(uiModel) {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: InstructionViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): InstructionViewHolder {
        return InstructionViewHolder(view, adapter)
    }

    override fun getItemViewType(): Int {
        // The view type is the hash of the model's runtime class, so items whose models share a
        // class get one view type and can reuse the same holders.
        return model.javaClass.hashCode()
    }

    inner class InstructionViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        private fun setDescription(
            model: ReturnAddressConfirmationCheckListItemUIModel,
        ) {
            binding.details.text = model.detailsText
            binding.details.visibility =
                if (model.shouldShowDetails) View.VISIBLE else View.GONE
        }

        private fun setDisplayInfoButton(
            model: ReturnAddressConfirmationCheckListItemUIModel,
        ) {
            binding.actionIcon.visible()
            binding.actionIcon.setImageResource(model.actionIconRes)
            // actionViewObserver is nullable, so with no observer a tap does nothing; the icon is
            // made visible on every bind whatever the model says.
            binding.actionIcon.clickWithDebounce { model.actionViewObserver?.onNext(model) }
        }

    private fun setProceedButton(uiModel: ReturnAddressConfirmationCheckListItemUIModel) {
        // The click handler is attached only when the button is to be shown, but the text is set
        // in both cases.
        if (uiModel.shouldShowProceedButton) {
            binding.proceedButton.clickWithDebounce {
                uiModel.proceedNextObserver.onNext(uiModel)
            }
        }
        binding.proceedButton.text = uiModel.proceedButtonText
        binding.proceedButton.visibility = if (uiModel.shouldShowProceedButton) View.VISIBLE else View.GONE
    }


        fun bind(uiModel: ReturnAddressConfirmationCheckListItemUIModel) {
            // The model is stored on the holder before the base-class step-number and
            // progress-line helpers run.
            model = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.title.text = uiModel.title
            setDescription(uiModel)
            setProceedButton(uiModel)
            setDisplayInfoButton(uiModel)
        }
    }

}
