/*
 * Draws the parking-bay step of a pickup checklist, using the same
 * DeliveryChecklistListitemBinding row layout as the driver PIN step. bindViewHolder passes the
 * item's ParkingBayCheckListItemUiModel to ViewHolder.bind. Bind sets the title, step indicator
 * and icon, then the proceed button and a secondary action view. Each button is shown only when
 * its model flag is true, and a tap emits the model to that button's own observer.
 */
package com.miroro.sparkdriver.chaining.pickup.views

import android.view.View

import com.miroro.sparkdriver.chaining.pickup.models.ParkingBayCheckListItemUiModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.toSpanned

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ParkingBayCheckListItem(private val uiModel: ParkingBayCheckListItemUiModel) : BaseCheckListItem<ParkingBayCheckListItem.ViewHolder>(uiModel) {
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun getItemViewType(): Int {
        // Parking-bay and driver PIN rows share a binding, but their view types come from
        // different model classes, so the two kinds of row normally get separate view types.
        return model.javaClass.hashCode()
    }

    inner class ViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : AbstractChecklistViewHolder(containerView, adapter) {
        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        private fun setActionView(uiModel: ParkingBayCheckListItemUiModel) {
            if (uiModel.shouldShowSecondaryActionButton) {
                binding.actionView.setValue(uiModel.secondaryActionText)
                // The secondary action reports to secondaryActionObserver, not
                // proceedNextObserver, so listeners can tell the two taps apart.
                binding.actionView.clickWithDebounce { uiModel.secondaryActionObserver.onNext(uiModel) }
            }

            binding.actionView.visibility = if (uiModel.shouldShowSecondaryActionButton) View.VISIBLE else View.GONE
        }

        private fun setProceedButton(uiModel: ParkingBayCheckListItemUiModel) {
            if (uiModel.shouldShowProceedButton) {
                binding.proceedButton.clickWithDebounce { uiModel.proceedNextObserver.onNext(uiModel) }
                binding.proceedButton.text = uiModel.proceedNextText
            }

            // Visibility is set after the optional text and handler, so the flag alone decides
            // whether the button appears.
            binding.proceedButton.visibility = if (uiModel.shouldShowProceedButton) View.VISIBLE else View.GONE
        }

        fun bind(uiModel: ParkingBayCheckListItemUiModel) {
            model = uiModel
            with(binding) {
                title.text = uiModel.title.toSpanned()
            }

            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            // The icon is set after the step helpers, using the model's mainIconRes drawable
            // resource.
            binding.icon.setImageResource(uiModel.mainIconRes)
            setProceedButton(uiModel)
            setActionView(uiModel)
        }
    }
}
