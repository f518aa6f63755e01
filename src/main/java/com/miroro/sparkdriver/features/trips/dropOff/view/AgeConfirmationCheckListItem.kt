/*
 * Shows the age-confirmation step as a checklist row. The holder stores the bound model as the
 * base model, draws the step marker and progress line, and sets the icon and title. It always
 * shows the age verification instruction as the details text. The proceed button follows the
 * shared status-based rule.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View

import com.miroro.sparkdriver.chaining.dropoff.ui.models.AgeConfirmationCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class AgeConfirmationCheckListItem(
        var uiModel: AgeConfirmationCheckListItemUIModel,
) : AbstractCheckListItem<AgeConfirmationCheckListItem.ViewHolder>(uiModel) {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder = ViewHolder(view, adapter)

    override val type: CheckListItemType
        get() = CheckListItemType.AGE_CONFIRMATION

    inner class ViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : AbstractChecklistViewHolder(containerView, adapter) {
        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        fun bind(uiModel: AgeConfirmationCheckListItemUIModel) {
            // This must come before the helpers below, because they read baseModel.
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.title.text = uiModel.title
            binding.details.text = uiModel.ageVerificationInstruction
            // The details view is shown on every bind, with no flag to hide it.
            binding.details.visible()
            // The button is visible only while the status is IN_PROGRESS, and a tap emits the
            // model to proceedNextObserver.
            setupProceedNextButton(binding.proceedButton, uiModel.proceedButtonText, uiModel.proceedNextObserver)
        }

    }
}
