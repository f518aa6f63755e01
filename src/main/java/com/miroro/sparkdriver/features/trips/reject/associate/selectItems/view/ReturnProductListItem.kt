/*
 * Shows one ReturnItemViewModel as a row in a FlexibleAdapter list, sectioned under an
 * OrderDetailsHeaderItem and searchable by text. bindViewHolder hands the model to
 * ViewHolder.bind, which fills the image, name and amount, sizes the image, lays out the
 * substitute view and then wires the checkbox. A checkbox click writes isChecked straight into the
 * shared model and emits that same instance to the RxJava Observer, so whoever subscribes sees the
 * updated object. Row equality delegates to the model, so rows with matching productId and itemId
 * are treated as one item.
 */
package com.miroro.sparkdriver.features.trips.reject.associate.selectItems.view

import android.view.View

import androidx.core.view.isVisible

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.databinding.ReturnProductListItemBinding
import com.miroro.sparkdriver.extensions.formatWithUSCurrency
import com.miroro.sparkdriver.extensions.getDimension
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.loadImage
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.ui.OrderDetailsHeaderItem
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFilterable
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

import io.reactivex.Observer

class ReturnProductListItem(
    val returnItem: ReturnItemViewModel,
    header: OrderDetailsHeaderItem,
    val checkReturnItemObserver: Observer<ReturnItemViewModel>
) : AbstractSectionableItem<ReturnProductListItem.ViewHolder, OrderDetailsHeaderItem>(header), IFilterable<String> {

    override fun getLayoutRes() = R.layout.return_product_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>) = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>) {
        holder.bind(returnItem)
    }

    override fun equals(other: Any?): Boolean {
        return other is ReturnProductListItem && other.returnItem == returnItem
    }

    override fun hashCode(): Int = returnItem.hashCode()

    /**
     * Matches case-insensitively on the description or the barcode; a null barcode leaves only the
     * description. For example, the query "mil" matches "Milk".
     */
    override fun filter(query: String): Boolean {
        return returnItem.description.contains(query, true) || returnItem.productBarcode?.contains(query, true) == true
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(containerView, adapter, true) {

        private val binding = ReturnProductListItemBinding.bind(containerView)

        private fun setupCheckBox(returnItem: ReturnItemViewModel) {
            // Unavailable items get a hidden checkbox and no listener of their own, so they cannot
            // be selected.
            binding.checkbox.isVisible = returnItem.isNotAvailable().not()
            if (returnItem.isNotAvailable().not()) {
                // The state is set before the click listener, and a click listener does not fire
                // on programmatic changes, so binding emits nothing.
                binding.checkbox.isChecked = returnItem.isChecked
                binding.checkbox.setOnClickListener {
                    // A CompoundButton toggles before its click listener runs, so this reads the
                    // new state.
                    returnItem.isChecked = binding.checkbox.isChecked
                    checkReturnItemObserver.onNext(returnItem)
                }
            }
        }

        private fun setupImageSize(returnItem: ReturnItemViewModel) {
            // Rows with substitutes use a different image size. Both branches set an explicit
            // size, so a recycled view never keeps the previous row's size.
            val dimensionId = if (returnItem.hasSubstitutedItems()) {
                R.dimen.substituted_item_image_size
            } else {
                R.dimen.regular_item_image_size
            }
            val imageSize = getDimension(dimensionId).toInt()
            binding.productImage.apply {
                layoutParams.height = imageSize
                layoutParams.width = imageSize
            }

        }

        fun bind(returnItem: ReturnItemViewModel) {
            binding.productImage.loadImage(returnItem.productImageURL)
            binding.productName.text = returnItem.description
            // Shows the original initialQuantity, not rejectedQuantity, with the unit price
            // formatted as US currency.
            binding.productAmount.text = getString(
                R.string.trip_amount_value_text,
                returnItem.initialQuantity,
                returnItem.unitPrice.formatWithUSCurrency()
            )
            setupImageSize(returnItem)
            binding.substitutedItemView.setupLayout(returnItem)
            setupCheckBox(returnItem)
        }
    }
}
