/*
 * Shows one return-label step of the drop-off checklist in a FlexibleAdapter list. The adapter
 * builds a ReturnScanViewHolder over the inflated return_label_scan_checklistitem layout, and
 * bindViewHolder hands the item's uiModel to its bind method. bind fills in the step indicator,
 * icon, title, optional action view, description, proceed button and return-label group from that
 * model. Taps are not handled here: each one pushes the model itself into one of its observers
 * (proceed, display label or action view), and whatever subscribes decides what happens next.
 */
package com.miroro.sparkdriver.chaining.dropoff.ui

import android.view.View
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.ActivityCheckListItemType
import com.miroro.sparkdriver.chaining.dropoff.model.ReturnLabelCheckListItemUIModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.ReturnLabelScanChecklistitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnLabelCheckListItem(
    var uiModel: ReturnLabelCheckListItemUIModel
) : BaseCheckListItem<ReturnLabelCheckListItem.ReturnScanViewHolder>(
    uiModel,
) {


    inner class ReturnScanViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : AbstractChecklistViewHolder(containerView, adapter) {

        private fun setDescription() = with(binding) {
            val instructionsText = uiModel.description
            // Only a null description hides the details view; an empty string still shows it, with
            // no text.
            if (instructionsText != null) {
                details.visible()
                details.text = instructionsText
            } else {
                details.gone()
            }
        }

        private fun setProceedButton(uiModel: ReturnLabelCheckListItemUIModel) = with(binding) {
            // The click listener is attached only when the button will be shown, but the text is
            // set either way.
            if (uiModel.shouldShowProceedButton) {
                proceedButton.clickWithDebounce {
                    uiModel.proceedNextObserver.onNext(uiModel)
                }
            }
            proceedButton.text = uiModel.proceedButtonText
            proceedButton.isVisible = uiModel.shouldShowProceedButton
        }

        private fun setReturnLabelGroupVisibility(uiModel: ReturnLabelCheckListItemUIModel) = with(binding){
            // When shouldShowDetailsMinimized is true, the whole return-label group shows and
            // displayLabelText becomes tappable; otherwise the group is hidden.
            if (uiModel.shouldShowDetailsMinimized) {
                returnLabelGroup.visible()
                displayLabelText.clickWithDebounce {
                    uiModel.displayLabelObserver.onNext(uiModel)
                }
            } else {
                returnLabelGroup.gone()
            }
        }

        private fun setTitle() {
            binding.title.text = uiModel.title
        }

        private fun setupOrderAmountView(uiModel: ReturnLabelCheckListItemUIModel) = with(binding) {
            val actionText = uiModel.actionButtonText
            // A null actionButtonText leaves actionView as it is; this method does not hide it.
            if (actionText != null) {
                actionView.visible()
                actionView.setValue(actionText)
                // actionButtonEnabled decides both whether a listener is attached and what
                // setClickableView receives.
                if (uiModel.actionButtonEnabled) {
                    actionView.clickWithDebounce {
                        // actionViewObserver is nullable, so when it is null a tap emits nothing.
                        uiModel.actionViewObserver?.onNext(uiModel)
                    }
                }
                actionView.setClickableView(uiModel.actionButtonEnabled)
            }
        }

        /**
         * containerView is set from the constructor before this initializer runs, so
         * containerView already holds the view here.
         */
        private val binding = ReturnLabelScanChecklistitemBinding.bind(containerView)
        /**
         * Steps run in order: the model first, then the status icon, main icon, title, action
         * view, description, proceed button and label group.
         */
        fun bind(uiModel: ReturnLabelCheckListItemUIModel) {
            // Points the enclosing item's model property from BaseCheckListItem at the model being
            // shown.
            this@ReturnLabelCheckListItem.model = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.icon)
            setTitle()
            setupOrderAmountView(uiModel)
            setDescription()
            setProceedButton(uiModel)
            setReturnLabelGroupVisibility(uiModel)

        }
    }
    /**
     * The view type comes from the enum ordinal, so it stays fixed for this item kind and tells
     * the adapter which holder to use.
     */
    override fun getItemViewType(): Int = ActivityCheckListItemType.RETURN_BARCODE_SHOW_LABEL.ordinal
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ReturnScanViewHolder?,
        position: Int,
        payloads: List<Any?>?
    ) {
        // holder is nullable in the signature; when it is null, nothing is bound.
        holder?.bind(uiModel)
    }
    override fun getLayoutRes(): Int = R.layout.return_label_scan_checklistitem
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ReturnScanViewHolder =
        ReturnScanViewHolder(view, adapter)
}
