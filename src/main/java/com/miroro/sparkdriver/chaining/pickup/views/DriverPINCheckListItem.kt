/*
 * Draws the driver PIN step of a pickup checklist as one list row, driven by a
 * DriverPINCheckListItemUiModel. The adapter builds a ViewHolder over the row view, then calls
 * bindViewHolder, which hands the item's model to ViewHolder.bind. Bind stores the model and fills
 * the title and icon. It then sets the proceed button, chevron and description from the model's
 * flags, and passes statusIcon to the base holder's step-number and progress-line helpers. Taps
 * are not handled here: the chevron and proceed button push the model into its observers.
 */
package com.miroro.sparkdriver.chaining.pickup.views

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.DriverPINCheckListItemUiModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.DeliveryChecklistListitemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.toSpanned

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class DriverPINCheckListItem(private val uiModel: DriverPINCheckListItemUiModel) : BaseCheckListItem<DriverPINCheckListItem.ViewHolder>(uiModel) {
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun getItemViewType(): Int {
        // The view type comes from the model's class, so every row whose model is a
        // DriverPINCheckListItemUiModel shares one view type and can reuse the others' holders.
        return model.javaClass.hashCode()
    }

    inner class ViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : AbstractChecklistViewHolder(containerView, adapter) {
        private val binding = DeliveryChecklistListitemBinding.bind(containerView)

        private fun setActionIcon(uiModel: DriverPINCheckListItemUiModel) {
            with(binding) {
                actionIcon.apply {
                    visibility = if (uiModel.showCollapseButton) View.VISIBLE else View.GONE
                    // The tap emits the whole model, so the listener knows which row asked to
                    // toggle. The chevron drawn below follows showDetails, so it changes only when
                    // a model with a different showDetails value is bound.
                    clickWithDebounce { uiModel.collapseButtonObserver.onNext(uiModel) }
                    if (uiModel.showDetails) {
                        setImageResource(R.drawable.ic_chevron_up_14)
                    } else {
                        setImageResource(R.drawable.ic_chevron_down_14)
                    }
                }
            }
        }

        private fun setDescription(uiModel: DriverPINCheckListItemUiModel) {
            with(binding) {
                details.visibility = if (uiModel.showDetails) View.VISIBLE else View.GONE
                details.text = uiModel.driverPINDesc
            }
        }

        private fun setProceedButton(uiModel: DriverPINCheckListItemUiModel) {
            binding.proceedButton.visibility = if (uiModel.shouldShowProceedButton) View.VISIBLE else View.GONE

            if (uiModel.shouldShowProceedButton) {
                binding.proceedButton.text = uiModel.proceedNextText
                binding.proceedButton.clickWithDebounce { uiModel.proceedNextObserver.onNext(uiModel) }
            }

            // The progress bar has its own flag, separate from shouldShowProceedButton, so the
            // button and the spinner can both be visible at once.
            binding.circularProgressBar.visibility = if (uiModel.showProgressBar) View.VISIBLE else View.GONE
        }

        fun bind(uiModel: DriverPINCheckListItemUiModel) {
            // This is assigned first, so the holder's model matches what this bind draws for the
            // row.
            model = uiModel
            with(binding) {
                title.text = uiModel.driverPINTitle.toSpanned()
                icon.setImageResource(uiModel.mainIconRes)
                setProceedButton(uiModel)
                setActionIcon(uiModel)
                setDescription(uiModel)
            }
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
        }
    }
}
