/*
 * Shows one barcode-scan step of the drop-off checklist in a FlexibleAdapter list, using
 * DeliveryChecklistListitemBinding views. bindViewHolder passes the item's uiModel to
 * InstructionViewHolder.bind. bind fills in the step indicator, icons, title and details, then
 * wires two taps: proceed goes to proceedNextObserver and the action icon goes to
 * actionViewObserver, each receiving the model itself.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui

import android.view.View
import androidx.core.view.isVisible
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanBarcodeCheckListItemUIModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnScanBarcodeCheckListItem(
    var uiModel: ReturnScanBarcodeCheckListItemUIModel,
) : BaseCheckListItem<ReturnScanBarcodeCheckListItem.InstructionViewHolder>(uiModel) {
    inner class InstructionViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : AbstractChecklistViewHolder(containerView, adapter) {

        private fun setDescription(model: ReturnScanBarcodeCheckListItemUIModel) = with(binding) {
            details.text = model.detailsText
            // Text and visibility are set separately, so details can hold text while hidden when
            // shouldShowDetails is false.
            details.isVisible = model.shouldShowDetails
        }

        private fun setDisplayInfoButton(model: ReturnScanBarcodeCheckListItemUIModel) {

            // The action icon is made visible on every bind, with no condition, and its image
            // comes from actionIconRes.
            binding.actionIcon.visible()
            binding.actionIcon.setImageResource(model.actionIconRes)
            binding.actionIcon.clickWithDebounce {
                // When actionViewObserver is null, tapping the icon emits nothing.
                model.actionViewObserver?.onNext(model)
            }
        }

        private fun setProceedButton(uiModel: ReturnScanBarcodeCheckListItemUIModel) = with(binding) {
            // The listener is attached only when the button will be shown; the text and visibility
            // are set regardless.
            if (uiModel.shouldShowProceedButton) {
                proceedButton.clickWithDebounce {
                    uiModel.proceedNextObserver.onNext(uiModel)
                }
            }
            proceedButton.text = uiModel.proceedButtonText
            proceedButton.isVisible = uiModel.shouldShowProceedButton
        }

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)
        /**
         * Points the enclosing item's model at the bound data, then fills the views from top to
         * bottom.
         */
        fun bind(uiModel: ReturnScanBarcodeCheckListItemUIModel) {
            this@ReturnScanBarcodeCheckListItem.model = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.title.text = uiModel.title
            setDescription(uiModel)
            setProceedButton(uiModel)
            setDisplayInfoButton(uiModel)

        }
    }
    /**
     * The view type is the hash code of the model's runtime class, so every item whose model has
     * the same class shares one view type.
     */
    override fun getItemViewType(): Int = model.javaClass.hashCode()
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: InstructionViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        // With a null holder, nothing is bound.
        holder?.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): InstructionViewHolder =
        InstructionViewHolder(view, adapter)
}
