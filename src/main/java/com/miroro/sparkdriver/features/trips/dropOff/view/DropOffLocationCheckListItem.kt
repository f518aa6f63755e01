/*
 * Renders the drop-off location step of the drop-off checklist with its own layout: an icon, a
 * title, an optional action view and a proceed button. bindViewHolder hands the current uiModel to
 * DropOffLocationViewHolder.bind, which sets the step number and progress line on the status icon
 * and then fills the content. Action-view taps send the model to actionButtonObserver, and the
 * proceed button is wired through setupProceedNextButton to proceedButtonObserver.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.DropOffLocationCheckListItemUIModel
import com.miroro.sparkdriver.databinding.DropoffLocationChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class DropOffLocationCheckListItem(var uiModel: DropOffLocationCheckListItemUIModel) :
    AbstractCheckListItem<DropOffLocationCheckListItem.DropOffLocationViewHolder>(uiModel) {
    override fun getLayoutRes(): Int = R.layout.dropoff_location_checklist_listitem

    override val type: CheckListItemType
        get() = CheckListItemType.DROPOFF_LOCATION

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): DropOffLocationViewHolder {
        return DropOffLocationViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: DropOffLocationViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Payloads are not inspected, so any change notification rebinds every part of the row
        // from the current uiModel.
        holder.bind(uiModel)
    }

    inner class DropOffLocationViewHolder(
        override val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>,
    ) :
        AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = DropoffLocationChecklistListitemBinding.bind(containerView)

        fun bind(uiModel: DropOffLocationCheckListItemUIModel) {
            baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)

            with(binding) {
                icon.setImageResource(uiModel.mainIconRes)
                title.text = uiModel.title
                setActionView(uiModel)
                setupProceedNextButton(
                    binding.proceedButton,
                    uiModel.proceedButtonText,
                    uiModel.proceedButtonObserver
                )
            }
        }

        /**
         * shouldShowActionButton alone decides the case. When true, the view is shown with
         * actionButtonText and a tap handler; when false, it is hidden and neither text nor
         * handler is set.
         */
        private fun setActionView(model: DropOffLocationCheckListItemUIModel) {
            if (model.shouldShowActionButton) {
                binding.actionView.visible()
                binding.actionView.setValue(model.actionButtonText)
                binding.actionView.clickWithDebounce {
                    // actionButtonObserver is nullable, and when it is null a tap emits nothing.
                    // The model captured at bind time is what the subscriber receives.
                    model.actionButtonObserver?.onNext(model)
                }
            } else {
                binding.actionView.gone()
            }
        }

    }
}
