/*
 * Draws one order inside an expanded item-listing row: customer name, order number, osn value,
 * where the order was loaded, and an item count. Unlike the checklist rows, this item extends
 * AbstractFlexibleItem directly, and its identity for the adapter comes from equals and hashCode
 * on the wrapped model. The adapter builds a ViewHolder and calls bind, which fills the text
 * fields and shows or hides the loaded-location pair. Bind makes the count view clickable only
 * when the model enables it, and picks the divider drawable from the model's DividerType.
 */
package com.miroro.sparkdriver.chaining.pickup.views

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.pickup.models.DividerType
import com.miroro.sparkdriver.chaining.pickup.models.OrderDetailCheckListItemUiModel
import com.miroro.sparkdriver.data.model.LoadedLocationType
import com.miroro.sparkdriver.databinding.OrderDetailCheckListItemBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class OrderDetailCheckListItem(val uiModel: OrderDetailCheckListItemUiModel) : AbstractFlexibleItem<OrderDetailCheckListItem.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?, holder: ViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bind(uiModel)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int = R.layout.order_detail_check_list_item

    override fun getItemViewType(): Int {
        // The view type is keyed on the model class, so all order-detail rows share one view type.
        return uiModel.javaClass.hashCode()
    }

    /**
     * This hashes the same model that equals compares, so equal items always give equal hashes.
     */
    override fun hashCode(): Int {
        return uiModel.hashCode()
    }

    // Any other type of object is never equal to this item
    override fun equals(other: Any?): Boolean {
        // The ui models are compared, so two items count as the same item to the adapter only
        // when their models are equal.
        return other is OrderDetailCheckListItem && uiModel == other.uiModel
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) : FlexibleViewHolder(containerView, adapter) {
        private val binding = OrderDetailCheckListItemBinding.bind(containerView)

        /**
         * This is a when expression with no else branch, so it must cover every DividerType value.
         * A new value will not compile until it is mapped to a drawable here.
         */
        private fun getDividerRes(dividerType: DividerType) = when (dividerType) {
            DividerType.SINGLE_LINE -> R.drawable.divider_gray_83
            DividerType.DOTTED -> R.drawable.dotted_divider_gray
            DividerType.LINES -> R.drawable.dotted_divider_gray_width_3
        }

        private fun setDivider(type: DividerType) {
            binding.divider.background = getDrawable(getDividerRes(type))
        }

        private fun setLoadedLocation(itemBinding: OrderDetailCheckListItemBinding, loadedLocationType: LoadedLocationType?) {
            // Null and NONE both hide the label and its value, so an order with no location shows
            // no empty loaded-in line.
            if (loadedLocationType == null || loadedLocationType == LoadedLocationType.NONE) {
                itemBinding.loadedIn.gone()
                itemBinding.loadedInValue.gone()
            } else {
                // TRUNK, FRONT_SEAT and INSIDE map to their own strings. Any other type that is
                // not NONE still shows the label, with the empty_string resource as its value.
                itemBinding.loadedInValue.text = when (loadedLocationType) {
                    LoadedLocationType.TRUNK -> getString(R.string.loaded_in_trunk)
                    LoadedLocationType.FRONT_SEAT -> getString(R.string.loaded_in_front_seat)
                    LoadedLocationType.INSIDE -> getString(R.string.loaded_in_inside)
                    else -> getString(R.string.empty_string)
                }
                itemBinding.loadedIn.visible()
                itemBinding.loadedInValue.visible()
            }
        }

        fun bind(uiModel: OrderDetailCheckListItemUiModel) {
            binding.customerName.text = uiModel.customerName
            binding.orderNumber.text = uiModel.orderNumber
            binding.osnValue.text = uiModel.osn
            setLoadedLocation(binding, uiModel.loadedLocation)
            binding.actionView.setValue(uiModel.itemCountText)
            binding.actionView.visible()

            // The click handler is attached only when clicks are enabled, while setClickableView
            // below gets the flag on every bind.
            if (uiModel.isItemClickEnabled) {
                // The tap emits the model's itemId rather than the model, so listeners identify
                // the order by its id.
                binding.actionView.clickWithDebounce { uiModel.itemClickObserver.onNext(uiModel.itemId) }
            }
            binding.actionView.setClickableView(uiModel.isItemClickEnabled)
            setDivider(uiModel.dividerType)
        }
    }
}
