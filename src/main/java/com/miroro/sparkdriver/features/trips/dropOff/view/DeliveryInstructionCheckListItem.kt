/*
 * Renders the delivery-instructions step of the drop-off checklist, with instruction text that an
 * action icon can collapse and expand. bindViewHolder passes the current uiModel to
 * InstructionViewHolder.bind, which fills the icon, title, text and proceed button and then
 * applies the minimized state. The visibility of the details view is the only record of whether
 * the text is expanded.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DeliveryInstructionsCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class DeliveryInstructionCheckListItem(var uiModel: DeliveryInstructionsCheckListItemUIModel) :
    AbstractCheckListItem<DeliveryInstructionCheckListItem.InstructionViewHolder>(uiModel) {
    override val type: CheckListItemType
        get() = CheckListItemType.DELIVERY_INSTRUCTIONS

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): InstructionViewHolder {
        return InstructionViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: InstructionViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        holder.bind(uiModel)
    }

    inner class InstructionViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        /**
         * displayDetailsAsMinimized reads this lateinit field, so bind must set it before
         * setActionIcon runs; otherwise the access throws UninitializedPropertyAccessException.
         */
        private lateinit var boundModel: DeliveryInstructionsCheckListItemUIModel

        /**
         * Decides from the details view's current visibility: VISIBLE collapses it with the
         * minimized icon taken from boundModel, and any other state shows it with the expanded
         * icon from the model passed in.
         */
        internal fun toggleDetailsVisibility(model: DeliveryInstructionsCheckListItemUIModel) {
            if (binding.details.visibility == View.VISIBLE) {
                displayDetailsAsMinimized()
            } else {
                binding.details.visible()
                binding.actionIcon.setImageResource(model.expandedViewActionButtonDrawableRes)
            }
        }

        private fun setActionIcon(model: DeliveryInstructionsCheckListItemUIModel) {
            if (model.shouldShowContentMinimized) {
                binding.actionIcon.visible()
                binding.actionIcon.clickWithDebounce {
                    toggleDetailsVisibility(model)
                }
                displayDetailsAsMinimized()
            } else {
                // When the item is not minimized, the details keep whatever visibility
                // setInstructions gave them.
                binding.actionIcon.gone()
            }
        }

        /**
         * bind runs this before setActionIcon, so a minimized item ends up hidden even when the
         * instructions are not flagged hidden. For example, with shouldHideDeliveryInstructions
         * false and shouldShowContentMinimized true, the details are set VISIBLE here and then
         * GONE with the minimized icon. A tap shows the text with the expanded icon, and a second
         * tap hides it again.
         */
        private fun setInstructions(model: DeliveryInstructionsCheckListItemUIModel) {
            binding.details.visibility =
                if (model.shouldHideDeliveryInstructions) View.GONE else View.VISIBLE
            binding.details.text = model.deliveryInstructions
        }

        private fun displayDetailsAsMinimized() {
            binding.details.gone()
            binding.actionIcon.setImageResource(boundModel.minimizedViewActionButtonDrawableRes)
        }

        fun bind(uiModel: DeliveryInstructionsCheckListItemUIModel) {
            baseModel = uiModel
            boundModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            with(binding) {
                icon.setImageResource(uiModel.mainIcon)
                title.text = uiModel.title
                setInstructions(uiModel)
                setupProceedNextButton(
                    binding.proceedButton,
                    uiModel.proceedButtonText,
                    uiModel.proceedNextObserver
                )

                setActionIcon(uiModel)
            }
        }
    }
}
