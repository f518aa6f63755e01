/*
 * Renders one photo step of a drop-off checklist in a FlexibleAdapter list, showing or hiding each
 * optional part of the row according to flags on its UI model. The adapter calls createViewHolder
 * and then bindViewHolder, which hands the item's current uiModel to the inner holder's bind.
 * Button and icon taps are debounced and pushed into the model's observers, so the screen that
 * owns those observers reacts to taps. The inner holder writes the model back into the outer item,
 * so the item and holder share that state.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.ui.models.TakePhotoCheckListItemUIModel
import com.miroro.sparkdriver.databinding.TakePictureChecklistItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.dropOff.ui.CheckListItemType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class TakePhotoCheckListItem(var uiModel: TakePhotoCheckListItemUIModel) :
        AbstractCheckListItem<TakePhotoCheckListItem.TakePhotoViewHolder>(uiModel) {

    override fun getLayoutRes(): Int {
        return R.layout.take_picture_checklist_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): TakePhotoViewHolder =
            TakePhotoViewHolder(view, adapter)

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row from the uiModel
     * property.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: TakePhotoViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(uiModel)
    }

    override val type: CheckListItemType get() {
        return CheckListItemType.PHOTO;
    }

    /**
     * An inner class, so bind can reach the outer item's baseModel.
     */
    inner class TakePhotoViewHolder(override val containerView: View,
                                    adapter: FlexibleAdapter<IFlexible<*>>)
        : AbstractChecklistViewHolder(containerView, adapter) {

        private val binding = TakePictureChecklistItemBinding.bind(containerView)

        /**
         * Each setter below covers both branches, because a recycled row may carry visibility left
         * over from an earlier model; the gone branch resets it.
         */
        private fun setActionView(uiModel: TakePhotoCheckListItemUIModel) {
            if (uiModel.shouldShowActionView) {
                binding.actionView.visible()
                binding.actionView.setValue(uiModel.actionButtonText)
                binding.actionView.clickWithDebounce {
                    // A null actionButtonObserver means the tap emits nothing, and the button
                    // still shows.
                    uiModel.actionButtonObserver?.onNext(uiModel)
                }
            } else {
                binding.actionView.gone()
            }
        }

        private fun setDetails(uiModel: TakePhotoCheckListItemUIModel) {
            if (uiModel.shouldShowDetails) {
                binding.details.visible()
                binding.details.setText(uiModel.detailsText)
            } else {
                binding.details.gone()
            }
        }
        private fun setImage(uiModel: TakePhotoCheckListItemUIModel){
            if (uiModel.shouldShowImage) {
                binding.image.visible()
                binding.image.setImageURI(uiModel.photoUri)
            } else {
                binding.image.gone()
            }
        }

        private fun setTakePhotoView(uiModel: TakePhotoCheckListItemUIModel) {
            if (uiModel.shouldShowTakePhotoView) {
                binding.actionIcon.visible()
                binding.actionIcon.setImageResource(uiModel.takePhotoIconRes)
                binding.actionIcon.clickWithDebounce {
                    uiModel.takePhotoObserver.onNext(Unit)
                }
            } else {
                binding.actionIcon.gone()
            }
        }

        /**
         * Visibility here depends on whether skipPhotoButtonText is null, not on a flag: a null
         * text hides the button.
         */
        private fun shouldBindSkipButton(uiModel: TakePhotoCheckListItemUIModel) {
            val skipPhotoButtonText = uiModel.skipPhotoButtonText
            if (skipPhotoButtonText != null) {
                binding.skipButton.visible()
                binding.skipButton.setText(skipPhotoButtonText)
                binding.skipButton.clickWithDebounce {
                    uiModel.skipPhotoObserver.onNext(Unit)
                }
            } else {
                binding.skipButton.gone()
            }
        }

        fun bind(uiModel: TakePhotoCheckListItemUIModel) {
            // Stores this model on the outer item before the base-class helpers run, so they run
            // while the item holds the model being bound.
            this@TakePhotoCheckListItem.baseModel = uiModel
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.title.setText(uiModel.title)
            setActionView(uiModel)
            setDetails(uiModel)
            setImage(uiModel)
            setTakePhotoView(uiModel)
            shouldBindSkipButton(uiModel)
            // The proceed button is passed the text and observer straight from the model; how it
            // is shown is left to the base holder.
            setupProceedNextButton(binding.proceedButton,
                    uiModel.proceedButtonText,
                    uiModel.proceedButtonObserver)
        }
    }
}
