/*
 * Shows the first substitute of an order or return item, giving its description and a
 * quantity-with-price line. It hides the whole view when the item has no substitutes or carries a
 * return reason. Both setupLayout overloads share setupSubstitutedItems.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.Substitute
import com.miroro.sparkdriver.databinding.SubstitutedItemBinding
import com.miroro.sparkdriver.extensions.formatWithUSCurrency
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.deliveryDetails.orders.model.OrderItemViewModel
import com.miroro.sparkdriver.features.trips.reject.associate.selectItems.model.ReturnItemViewModel

class SubstitutedItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: SubstitutedItemBinding =
        SubstitutedItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupLayout(orderItem: OrderItemViewModel) {
        // A return reason hides the substitute even when one exists.
        if (orderItem.hasSubstitutedItems() && orderItem.returnReason.isEmpty()) {
            setupSubstitutedItems(orderItem.substitutedLines?.first())
        } else {
            gone()
        }
    }

    fun setupLayout(returnItem: ReturnItemViewModel) {
        // A null return reason counts as no reason here.
        if (returnItem.hasSubstitutedItems() && returnItem.returnReason.isNullOrEmpty()) {
            setupSubstitutedItems(returnItem.substitutedLines?.first())
        } else {
            gone()
        }
    }

    private fun setupSubstitutedItems(substitute: Substitute?) {
        // With no substitute the view keeps whatever visibility it had, since neither gone nor
        // visible is called.
        if (substitute == null) return

        substitute.run {
            binding.substitutedProductName.text = description
            // The quantity and the unit price formatted as US currency fill the format arguments
            // of trip_amount_value_text.
            binding.substitutedProductAmount.text = getString(
                R.string.trip_amount_value_text,
                substitute.quantity,
                substitute.unitPrice.formatWithUSCurrency()
            )
            // Made visible here because an earlier setupLayout call may have hidden this view.
            visible()
        }
    }
}
