/*
 * Renders a return scan-confirmation step in the shared checklist row layout. bindViewHolder
 * passes the item's uiModel to ScanViewHolder.bind, which fills the step number, progress line,
 * icon, title, action view, optional description and proceed button. The action view and the
 * proceed button report taps by sending the model itself to the observers it carries. The action
 * view reacts only when the model marks it enabled.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui

import android.view.View
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnScanConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.toSpanned
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnConfirmationCheckListItem(
    var uiModel: ReturnScanConfirmationCheckListItemUIModel
) : BaseCheckListItem<ReturnConfirmationCheckListItem.ScanViewHolder>(uiModel) {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ScanViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ScanViewHolder {
        return ScanViewHolder(view, adapter)
    }

    override fun getItemViewType(): Int {
        // The view type is keyed on the hash of the model's runtime class, so items built on the
        // same model class share a view type and holders.
        return model.javaClass.hashCode()
    }

    inner class ScanViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        private fun setActionView(uiModel: ReturnScanConfirmationCheckListItemUIModel) {
            binding.actionView.visible()
            binding.actionView.setValue(uiModel.actionButtonText)
            // A click handler is attached only when the action is enabled, and setClickableView
            // receives the same flag, so a disabled action still shows its text but gets no new
            // handler.
            if (uiModel.actionButtonEnabled) {
                binding.actionView.clickWithDebounce { uiModel.actionViewObserver?.onNext(uiModel) }
            }
            binding.actionView.setClickableView(uiModel.actionButtonEnabled)
        }

        private fun setDescription(description: String?) {
            // A null description hides the details view.
            binding.details.visibility = View.GONE
            description?.let {
                binding.details.visible()
                binding.details.text = it.toSpanned()
            }
        }

    private fun setProceedButton(uiModel: ReturnScanConfirmationCheckListItemUIModel) {
        if (uiModel.shouldShowProceedButton) {
            binding.proceedButton.clickWithDebounce {
                uiModel.proceedNextObserver.onNext(uiModel)
            }
        }
        // The text is set even when the button is hidden, while the click handler is wired only
        // when it is shown.
        binding.proceedButton.text = uiModel.proceedButtonText
        binding.proceedButton.visibility = if (uiModel.shouldShowProceedButton) View.VISIBLE else View.GONE
    }

        private fun setTitle(title: String) {
            binding.title.text = title
        }

        fun bind(uiModel: ReturnScanConfirmationCheckListItemUIModel) {
            model = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.icon)
            setTitle(uiModel.title)
            setActionView(uiModel)
            setDescription(uiModel.description)
            setProceedButton(uiModel)
        }

    }
}
