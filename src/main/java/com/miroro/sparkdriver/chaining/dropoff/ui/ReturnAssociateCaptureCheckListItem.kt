/*
 * Renders the return associate-capture step in the shared checklist row layout. bindViewHolder
 * hands the item's uiModel to InstructionViewHolder.bind, which sets the step number, progress
 * line, icon, title, details and proceed button. A proceed tap sends the model to its
 * proceedNextObserver. Unlike the sibling checklist items, this one has no action icon or action
 * view and uses a fixed view type.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnAssociateCaptureCheckListItemUIModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnAssociateCaptureCheckListItem (
    var uiModel: ReturnAssociateCaptureCheckListItemUIModel
) : BaseCheckListItem<ReturnAssociateCaptureCheckListItem.InstructionViewHolder>(uiModel) {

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

    /**
     * The view type is a fixed constant from the item-type enum, so every instance of this class
     * shares one view type no matter which model it holds.
     */
    override fun getItemViewType(): Int = ActivityCheckListItemType.ASSOCIATE_NAME.ordinal

    inner class InstructionViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        private fun setDescription(
            model: ReturnAssociateCaptureCheckListItemUIModel
        ) {
            binding.details.text = model.detailsText
            binding.details.visibility = if (model.shouldShowDetails) View.VISIBLE else View.GONE
        }

        private fun setProceedButton(uiModel: ReturnAssociateCaptureCheckListItemUIModel) {
            if (uiModel.shouldShowProceedButton) {
                binding.proceedButton.clickWithDebounce {
                    uiModel.proceedNextObserver.onNext(uiModel)
                }
                // The text is set only when the button is shown, so a hidden button keeps whatever
                // text its view already had.
                binding.proceedButton.text = uiModel.proceedButtonText
            }
            binding.proceedButton.visibility =
                if (uiModel.shouldShowProceedButton) View.VISIBLE else View.GONE
        }


        fun bind(uiModel: ReturnAssociateCaptureCheckListItemUIModel) {
            // The model is assigned to the holder first, before the base helpers for the step
            // number and progress line are called.
            model = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.title.text = uiModel.title
            setDescription(uiModel)
            setProceedButton(uiModel)
        }
    }
}
