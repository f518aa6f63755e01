/*
 * Binds the barcode-validation step of the drop-off checklist. The item reports its layout and
 * type. Its view holder copies a ReturnLabelCheckListItemUIModel into the views and forwards taps
 * to observers carried by the model. The holder keeps no state beyond its binding and the base
 * model. Its setup steps run in a fixed order, and later steps can override the visibility that
 * earlier ones set on the shared action view.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.databinding.ReturnLabelScanChecklistitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnLabelScanCheckListItem(var uiModel: ReturnLabelCheckListItemUIModel) :
    AbstractCheckListItem<ReturnLabelScanCheckListItem.ReturnScanViewHolder>(uiModel) {
    override fun getLayoutRes(): Int {
        return R.layout.return_label_scan_checklistitem
    }

    override val type: CheckListItemType get() {
        return CheckListItemType.BARCODE_VALIDATION
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ReturnScanViewHolder {
        return ReturnScanViewHolder(view, adapter)
    }

    /**
     * Position and payloads are ignored. Every bind redraws the whole row from the item's current
     * uiModel, so replacing that var and notifying the adapter is enough to refresh it.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ReturnScanViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bind(uiModel)
    }

    inner class ReturnScanViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        AbstractChecklistViewHolder(containerView, adapter) {
        private val binding = ReturnLabelScanChecklistitemBinding.bind(containerView)
        fun bind(uiModel: ReturnLabelCheckListItemUIModel) {
            // Set before any other step, so the base model matches this bind's uiModel before the
            // inherited helpers run.
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.icon)
            setTitle(uiModel)
            // Order matters here. This step hides actionView when a package count exists, but the
            // next step shows it again whenever actionButtonText is non-null. With both a count of
            // 2 and a button text, both views end up visible.
            setupPackageQtyLabelView(uiModel)
            setupOrderAmountView(uiModel)
            setDescription(uiModel)
            setupProceedNextButton(
                binding.proceedButton,
                uiModel.proceedButtonText,
                uiModel.proceedNextObserver
            )
            setReturnLabelGroupVisibility(uiModel)
        }

        private fun setReturnLabelGroupVisibility(uiModel: ReturnLabelCheckListItemUIModel) {
            // The label group and its tap handler are set up only when details are minimised. A
            // debounced tap emits this row's adapter position to displayLabelObserver.
            if (uiModel.shouldShowDetailsMinimized) {
                binding.returnLabelGroup.visible()
                binding.displayLabelText.clickWithDebounce {
                    uiModel.displayLabelObserver.onNext(flexibleAdapterPosition)
                }
            } else {
                binding.returnLabelGroup.gone()
            }
        }

        private fun setupPackageQtyLabelView(uiModel: ReturnLabelCheckListItemUIModel) {
            // A non-null count swaps the action view for the package count; a null count hides
            // the package count view.
            uiModel.packageViewCount?.let {
                binding.packageQtyLabelView.setCount(it.toInt())
                binding.packageQtyLabelView.visible()
                binding.actionView.gone()
            } ?: binding.packageQtyLabelView.gone()

        }

        private fun setupOrderAmountView(uiModel: ReturnLabelCheckListItemUIModel) {
            if (uiModel.actionButtonText != null) {
                binding.actionView.visible()
                binding.actionView.setValue(uiModel.actionButtonText)
                // A listener is attached only when the button is enabled, and setClickableView
                // receives the same flag. A tap emits the whole model to the nullable
                // actionViewObserver, and nothing is sent when that observer is null.
                if (uiModel.actionButtonEnabled) {
                    binding.actionView.clickWithDebounce {
                        uiModel.actionViewObserver?.onNext(uiModel)
                    }
                }
                binding.actionView.setClickableView(uiModel.actionButtonEnabled)
            } else {
                binding.actionView.gone()
            }
        }

        private fun setDescription(uiModel: ReturnLabelCheckListItemUIModel) {
            uiModel.description?.let {
                binding.details.visible()
                binding.details.text = it
            } ?: binding.details.gone()
        }

        private fun setTitle(uiModel: ReturnLabelCheckListItemUIModel) {
            binding.title.text = uiModel.title
        }
    }
}
