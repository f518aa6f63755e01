/*
 * Draws the item-listing step of a pickup checklist as a row that can expand into a nested list of
 * order details. bindViewHolder passes the item's ItemListingCheckListItemUiModel to
 * ViewHolder.bind, which fills the header, step indicator and proceed button and then calls
 * setDetails. When showDetails is true, setDetails wraps each orderDetailModels entry in an
 * OrderDetailCheckListItem and shows them in subList through a new FlexibleAdapter. Otherwise the
 * sub list is hidden and the top divider is shown. Chevron and proceed taps each emit the model to
 * their own observer.
 */
package com.miroro.sparkdriver.chaining.pickup.views

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.ItemListingCheckListItemUiModel
import com.miroro.sparkdriver.chaining.shared.ui.BaseCheckListItem
import com.miroro.sparkdriver.databinding.ItemListingCheckListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

class ItemListingCheckListItem(private val uiModel: ItemListingCheckListItemUiModel) : BaseCheckListItem<ItemListingCheckListItem.ViewHolder>(uiModel) {
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_listing_check_list_item
    }

    override fun getItemViewType(): Int {
        // This uses the same class-hash scheme as the other checklist rows, so all item-listing
        // rows share one view type.
        return model.javaClass.hashCode()
    }

    inner class ViewHolder(override val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : AbstractChecklistViewHolder(containerView, adapter) {
        private val binding = ItemListingCheckListItemBinding.bind(containerView)

        private fun setDetails(uiModel: ItemListingCheckListItemUiModel) {
            // Unlike the proceed button, this uses a plain click listener with no debounce. It is
            // set on every bind, whether the row is expanded or collapsed.
            binding.collapseButton.setOnClickListener { uiModel.collapseButtonObserver.onNext(uiModel) }
            if (uiModel.showDetails) {
                binding.topDivider.gone()
                binding.collapseButton.setImageResource(R.drawable.ic_chevron_up_14)
                // There is one sub row per detail model, kept in the model's order. For example,
                // three detail models give three OrderDetailCheckListItem rows, and an empty list
                // gives a visible but empty sub list.
                val detailItems = uiModel.orderDetailModels.map { OrderDetailCheckListItem(it) }
                binding.subList.visible()
                binding.subList.adapter = FlexibleAdapter(detailItems)
            } else {
                binding.topDivider.visible()
                binding.subList.gone()
                binding.collapseButton.setImageResource(R.drawable.ic_chevron_down_14)
            }
        }

        fun bind(uiModel: ItemListingCheckListItemUiModel) {
            model = uiModel
            binding.title.text = uiModel.title
            binding.icon.setImageResource(uiModel.mainIconRes)
            binding.subItemSummaryText.text = uiModel.subItemSummaryText
            setStepNumber(binding.statusIcon)
            showProgressLine(binding.statusIcon)
            binding.proceedButton.text = uiModel.proceedNextText
            binding.proceedButton.clickWithDebounce { uiModel.proceedNextObserver.onNext(uiModel) }
            // Text and handler are set before visibility, so even a hidden button carries the
            // current model's text and handler.
            binding.proceedButton.visibility = if (uiModel.shouldShowProceedButton) View.VISIBLE else View.GONE
            setDetails(uiModel)
        }
    }
}
