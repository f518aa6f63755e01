/*
 * Renders one order line in the sectioned list: image, name, quantity, substitutes and weight or
 * bulky tags, placed under an OrderDetailsHeaderItem. The adapter creates the holder and then
 * binds it; binding passes the wrapped view model and the two tag flags to the holder. Filtering
 * matches the search text against the description or barcode, ignoring case. Equality delegates to
 * the wrapped OrderItemViewModel, which does not override equals, so two rows are equal only when
 * they wrap the same instance.
 */
package com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ItemProductListItemBinding
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.hideKeyboardWhenClicked
import com.miroro.sparkdriver.extensions.loadImage
import com.miroro.sparkdriver.features.tripTags.TagsProvider
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class OrderDetailsItem(
    val orderItem: OrderItemViewModel,
    headerItem: OrderDetailsHeaderItem,
    private val shouldShowHeavyOrderTags: Boolean,
    private val shouldShowBulkyItemTags: Boolean
) : AbstractSectionableItem<OrderDetailsItem.ViewHolder, OrderDetailsHeaderItem>(
        headerItem
    ), IFilterable<String> {

    override fun getLayoutRes(): Int {
        return R.layout.item_product_list_item
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(orderItem, shouldShowHeavyOrderTags, shouldShowBulkyItemTags)
    }

    /**
     * Case-insensitive substring test in which a null description or barcode counts as no match;
     * for example, "mil" matches "Milk".
     */
    override fun filter(constraint: String): Boolean {
        return orderItem.description?.contains(constraint, true) ?: false || orderItem.productBarcode?.contains(
            constraint,
            true
        )
            ?: false
    }

    override fun equals(other: Any?): Boolean {
        // A safe cast, so any other type, or null, falls through to false.
        val otherItem = other as? OrderDetailsItem
        otherItem?.apply {
            // Inside apply, this refers to the other item, so the other row's model is compared
            // against this row's.
            return this.orderItem == this@OrderDetailsItem.orderItem
        }

        return false
    }

    override fun hashCode(): Int {
        return orderItem.hashCode()
    }

    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ) : FlexibleViewHolder(containerView, adapter, true) {
        private val binding: ItemProductListItemBinding = ItemProductListItemBinding.bind(containerView)

        /**
         * Fills the text and image first, then sizes the image from the substitute state, then
         * rebuilds the tags for this item. Because the holder is reused, every view is reset on
         * each bind.
         */
        fun bind(orderItem: OrderItemViewModel, shouldShowHeavyOrderTags: Boolean, shouldShowBulkyItemTags: Boolean) {
            binding.productImage.loadImage(orderItem.productImageURL)
            binding.productName.text = orderItem.description
            binding.productAmount.text = getString(R.string.order_line_item_quantity, orderItem.quantity)

            binding.substitutedItemView.setupLayout(orderItem)
            setupImageSize(orderItem)
            addOrderTags(orderItem, shouldShowHeavyOrderTags, shouldShowBulkyItemTags)
            containerView.hideKeyboardWhenClicked()
        }

        private fun addOrderTags(
            orderItem: OrderItemViewModel,
            shouldShowHeavyOrderTags: Boolean,
            shouldShowBulkyItemTags: Boolean
        ) {
            val orderWeightCategory = orderItem.weightCategory
            // The bulky tag appears only when the screen allows bulky tags and this line is
            // billable bulky.
            val shouldShowBulkyItemTag = shouldShowBulkyItemTags && orderItem.isBillableBulky
            val tagsProvider = TagsProvider(
                orderWeightCategory,
                false,
                shouldShowHeavyOrderTags,
                isBulkyItemTagEnabled = shouldShowBulkyItemTag
            )
            binding.tagsContainer.updateWithTags(tagsProvider)
        }

        /**
         * Rows with substitutes use substituted_item_image_size and all other rows use
         * regular_item_image_size.
         */
        private fun setupImageSize(orderItem: OrderItemViewModel) {
            changeImageSize(
                if (orderItem.hasSubstitutedItems()) getDimension(R.dimen.substituted_item_image_size)
                else getDimension(R.dimen.regular_item_image_size)
            )
        }

        private fun changeImageSize(size: Float) {
            // Sets width and height to the same value so the image stays square; fractional pixels
            // are truncated, so 56.7 becomes 56.
            binding.productImage.layoutParams.height = size.toInt()
            binding.productImage.layoutParams.width = size.toInt()
        }
    }
}
