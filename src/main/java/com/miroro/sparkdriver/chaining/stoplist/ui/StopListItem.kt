/*
 * Renders one stop of a trip's stop list as a FlexibleAdapter row. The item holds an immutable ui
 * model, and each bind pushes that model into the row's views through a fixed series of setup
 * steps in the inner ViewHolder. The item only creates the holder and hands it the model. Equality
 * and hash use only the model, so two items with equal models count as the same row. The model's
 * step index sets both the 1-based number shown and whether a progress line is drawn below the
 * row.
 */
package com.miroro.sparkdriver.chaining.stoplist.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.stoplist.model.StopListItemUiModel
import com.miroro.sparkdriver.databinding.TripDetailsStopListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class StopListItem(
    val uiModel: StopListItemUiModel
) : AbstractFlexibleItem<StopListItem.ViewHolder>() {

    override fun getLayoutRes() = R.layout.trip_details_stop_list_item

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    /**
     * Items with equal models are treated as identical, and hashCode follows the same model so the
     * two stay consistent.
     */
    override fun equals(other: Any?) = other is StopListItem && other.uiModel == uiModel

    override fun hashCode() = uiModel.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>,
    ) : FlexibleViewHolder(containerView, adapter) {

        // Bound once per holder from the inflated row and reused each time the holder is rebound
        // to another model.
        private val binding = TripDetailsStopListItemBinding.bind(containerView)

        private fun setupColdChainAwarenessView(uiModel: StopListItemUiModel) {
            binding.coldChainAwarenessView.apply {
                // A missing cold chain model hides the view just as a disabled one does, so a
                // reused row never shows a previous stop's warning.
                uiModel.coldChainAwarenessUIModel?.let {
                    if (it.isColdChainAwarenessEnabled) {
                        visible()
                        setColdChainAwarenessText(
                            it.coldChainExpiryDetail,
                            it.alertInOrange,
                            it.coldChainExpiryInfoIconClickObserver
                        )
                    } else {
                        gone()
                    }
                } ?: gone()
            }
        }

        private fun setupImage(uiModel: StopListItemUiModel) {
            with(binding.image) {
                // A null image resource hides the image rather than leaving the last bound picture
                // visible.
                uiModel.imageRes?.let {
                    setImageResource(it)
                    visible()
                } ?: run { gone() }
            }
        }

        private fun setupProgress(uiModel: StopListItemUiModel) {
            // The line is drawn for every step except the last adapter position. For example, with
            // 4 items, step 3 equals itemCount - 1, so no line follows it. This assumes step is
            // the zero-based position across the whole adapter.
            binding.statusIcon.showProgressLineBasedOnStatus(
                uiModel.status,
                uiModel.step != mAdapter.itemCount - 1
            )
        }

        private fun setupStep(uiModel: StopListItemUiModel) {
            // Step is zero-based, so step 0 is shown as 1.
            binding.statusIcon.setStepBasedOnStatus(uiModel.status, uiModel.step + 1)
        }

        private fun setupStopDetailsView(uiModel: StopListItemUiModel) {
            with(binding.stopDetails) {
                setup(uiModel.stopDetails, uiModel.status)
                visible()
            }
        }

        private fun setupSwipeButton(uiModel: StopListItemUiModel) {
            with(binding.startButton) {
                if (uiModel.showButton) {
                    visible()
                    // Reset before the click is wired, so a holder reused for another stop does
                    // not keep the button state from its previous bind.
                    resetButtonStateWithNoAnimations()
                    clickWithDebounce {
                        // Emits only the stop id. The receiver of proceedNextObserver decides what
                        // proceeding means.
                        uiModel.proceedNextObserver.onNext(uiModel.stopId)
                    }
                } else {
                    gone()
                }
            }
        }

        private fun setupTags(uiModel: StopListItemUiModel) {
            if (uiModel.tagList.showTags) {
                binding.orderTagsContainer.visible()
                binding.orderTagsContainer.updateWithTags(uiModel.tagList.tags)
            } else {
                binding.orderTagsContainer.gone()
            }
        }

        // Every setup sets visibility in both directions. Each bind therefore fully overwrites
        // what a recycled holder showed before.
        fun bind(uiModel: StopListItemUiModel) {
            setupStep(uiModel)
            setupProgress(uiModel)
            setupStopDetailsView(uiModel)
            setupImage(uiModel)
            setupTags(uiModel)
            setupSwipeButton(uiModel)
            setupColdChainAwarenessView(uiModel)
        }
    }
}
