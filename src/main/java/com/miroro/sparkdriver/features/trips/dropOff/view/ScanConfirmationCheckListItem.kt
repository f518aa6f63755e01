/*
 * Renders the item-scan confirmation step of the drop-off checklist in the shared checklist row
 * layout. Each bind copies the model's icon, title, description and action text into the views.
 * Inherited helpers draw the step number and progress line. The action view and proceed button are
 * wired to observers carried by the model, and the row keeps no state beyond its binding and the
 * base model.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ScanConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ScanConfirmationCheckListItem(
    var uiModel: ScanConfirmationCheckListItemUIModel
) : AbstractCheckListItem<ScanConfirmationCheckListItem.ScanViewHolder>(uiModel) {
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ScanViewHolder {
        return ScanViewHolder(view, adapter)
    }

    /**
     * Every bind redraws the full row from uiModel, whatever position or payloads are passed.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ScanViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(uiModel)
    }

    override val type: CheckListItemType get() {
        return CheckListItemType.ITEM_SCAN_CONFIRMATION
    }

    inner class ScanViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) : AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)
        fun bind(uiModel: ScanConfirmationCheckListItemUIModel) {
            // Assigned first so the inherited step and progress helpers that follow see this
            // bind's model.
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

        private fun setActionView(uiModel: ScanConfirmationCheckListItemUIModel) {
            // Unlike the return-label row, this action view is always made visible. Only the
            // enabled flag decides whether a debounced tap reaches actionViewObserver.
            binding.actionView.apply {
                visible()
                setValue(uiModel.actionButtonText)
                if (uiModel.actionButtonEnabled) {
                    clickWithDebounce {
                        uiModel.actionViewObserver?.onNext(uiModel)
                    }
                }
                setClickableView(uiModel.actionButtonEnabled)
            }
        }

        private fun setDescription(description: String?) {
            // The description goes through toSpanned, so the details view receives the converted
            // text rather than the raw string.
            description?.let {
                binding.details.visible()
                binding.details.text = it.toSpanned()
            }
        }

        private fun setTitle(title: String?) {
            binding.title.text = title
        }
    }
}
