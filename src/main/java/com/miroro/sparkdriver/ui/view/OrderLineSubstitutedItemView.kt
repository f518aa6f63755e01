/*
 * Shows a table row naming the substitute for an order line or a return line, and hides the row
 * when the line has no substitutes or carries a return reason. Both setupLayout overloads apply
 * the same rule and pass only the first substituted line to setupSubstitutedItems, which fills in
 * the name and quantity and makes the row visible.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TableRow
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Substitute
import com.miroro.sparkdriver.databinding.SubstitutedItemBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel

class OrderLineSubstitutedItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableRow(context, attrs) {

    private val binding: SubstitutedItemBinding = SubstitutedItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupLayout(orderItemViewModel: OrderItemViewModel) {
        if (orderItemViewModel.hasSubstitutedItems() && orderItemViewModel.returnReason.isEmpty()) {
            setupSubstitutedItems(orderItemViewModel.substitutedLines?.firstOrNull())
        } else {
            gone()
        }
    }

    fun setupLayout(returnItemViewModel: ReturnItemViewModel) {
        // Unlike the order overload, the return reason here may be null, and null counts the same
        // as empty.
        if (returnItemViewModel.hasSubstitutedItems() && returnItemViewModel.returnReason.isNullOrEmpty()) {
            setupSubstitutedItems(returnItemViewModel.substitutedLines?.firstOrNull())
        } else {
            gone()
        }
    }

    private fun setupSubstitutedItems(substitutedItem: Substitute?) {
        // With a null substitute or a quantity of 0 or below, nothing is written and the row's
        // visibility is left unchanged.
        if (substitutedItem != null && substitutedItem.quantity > 0) {
            binding.substitutedProductName.text = substitutedItem.description
            binding.substitutedProductAmount.text = getString(R.string.order_line_item_quantity, substitutedItem.quantity)
            visible()
        }
    }
}
