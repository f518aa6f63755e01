/*
 * Wraps one TierOneListItemUiModel as a FlexibleAdapter row using tier_one_bottom_sheet_list_item.
 * The row shows the model's title, description and icon, plus an arrow that appears only when the
 * model asks for it. createViewHolder binds the layout once per holder, and bindViewHolder hands
 * this item's model to ViewHolder.bind each time the row is shown. Taps anywhere on the row go to
 * the model's openErrorDetailsObserver, and equality and hash code follow the model alone.
 */
package com.miroro.sparkdriver.chaining.home.ui

import android.view.View
import androidx.core.view.isVisible
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.home.ui.models.TierOneListItemUiModel
import com.miroro.sparkdriver.databinding.TierOneBottomSheetListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * List item for tier one bottom sheet view
 */
class TierOneBottomSheetListItem(
    val uiModel: TierOneListItemUiModel
) : AbstractFlexibleItem<TierOneBottomSheetListItem.ViewHolder>() {
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>?,
        holder: ViewHolder,
        position: Int,
        payloads: List<Any?>?
    ) {
        // Payloads are ignored, so every bind resets texts, icon, arrow and click handler
        // together.
        holder.bind(uiModel)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>?
    ): ViewHolder = ViewHolder(view, adapter)

    override fun equals(other: Any?): Boolean =
        (other as? TierOneBottomSheetListItem)?.uiModel == uiModel

    override fun getLayoutRes(): Int = R.layout.tier_one_bottom_sheet_list_item

    override fun hashCode(): Int = uiModel.hashCode()

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>?
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding: TierOneBottomSheetListItemBinding = TierOneBottomSheetListItemBinding.bind(containerView)

        fun bind(uiModel: TierOneListItemUiModel) {
            binding.tvTitle.text = uiModel.title
            binding.tvDescription.text = uiModel.description
            binding.root.clickWithDebounce {
                // The model itself is emitted, so the observer knows which row was tapped.
                uiModel.openErrorDetailsObserver.onNext(uiModel)
            }
            binding.warningIcon.setImageResource(uiModel.iconRes)
            // Set on every bind in both directions, so a recycled holder never keeps an arrow left
            // over from a previous row.
            binding.arrowIcon.isVisible = uiModel.isArrowRequired
        }
    }
}
