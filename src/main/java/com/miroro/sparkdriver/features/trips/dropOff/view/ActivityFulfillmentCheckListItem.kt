/*
 * Shows the activity-fulfillment step as a checklist row. The item holds a UI model, and on each
 * bind it passes that model to its view holder. The holder stores the model as the base model,
 * draws the step number and progress line, and fills in the icon and title. It then shows or hides
 * its own proceed button.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View

import androidx.core.view.isVisible

import com.miroro.sparkdriver.chaining.dropoff.ui.models.ActivityFulfillmentCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ActivityFulfillmentCheckListItem(
    var uiModel: ActivityFulfillmentCheckListItemUIModel
) : AbstractCheckListItem<ActivityFulfillmentCheckListItem.ViewHolder>(uiModel) {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The row is always redrawn in full from uiModel, and payloads are ignored.
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder = ViewHolder(view, adapter)

    override val type: CheckListItemType get() = CheckListItemType.ACTIVITY_FULFILLMENT

    inner class ViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        fun bind(uiModel: ActivityFulfillmentCheckListItemUIModel) {
            // This must come first, because setStepNumber and showProgressLine both read
            // baseModel.
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.title.text = uiModel.title
            setProceedButton(uiModel)
        }

        /**
         * Unlike the shared setupProceedNextButton, this decides visibility from
         * shouldShowProceedButton rather than from the step status. The click emits this row's
         * model to proceedNextObserver.
         */
        private fun setProceedButton(uiModel: ActivityFulfillmentCheckListItemUIModel) {
            with(binding) {
                proceedButton.isVisible = uiModel.shouldShowProceedButton
                if (uiModel.shouldShowProceedButton) {
                    proceedButton.text = uiModel.proceedNextText
                    proceedButton.clickWithDebounce {
                        uiModel.proceedNextObserver.onNext(uiModel)
                    }
                }
            }
        }
    }
}
