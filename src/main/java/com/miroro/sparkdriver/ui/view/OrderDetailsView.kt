/*
 * Renders one collapsible group of order items: setupView writes the title, wires the chevron
 * button to push the whole model to its collapseButtonObserver, and either fills and shows the
 * sub-list or hides it according to showDetails. The view keeps no collapse state of its own, so a
 * toggle only shows once the model has been changed and setupView is called again with it.
 */
package com.miroro.sparkdriver.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemListUiModel
import com.miroro.sparkdriver.chaining.dropoff.model.OrderItemUiModel
import com.miroro.sparkdriver.chaining.dropoff.view.OrderListItem
import com.miroro.sparkdriver.databinding.ViewOrderDetailsBinding
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import eu.davidea.flexibleadapter.FlexibleAdapter

class OrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewOrderDetailsBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupView(orderListItemModel: OrderItemListUiModel) {
        binding.title.text = orderListItemModel.title

        // Each call replaces the previous click listener, so after a re-bind only the newest
        // model's observer receives clicks.
        binding.collapseButton.setOnClickListener {
            orderListItemModel.collapseButtonObserver.onNext(orderListItemModel)
        }

        if (orderListItemModel.showDetails) {
            binding.collapseButton.setImageResource(R.drawable.ic_icon_24_chevron_up_blue)

            // A new adapter is built from the current orderList on every expanded bind, while the
            // collapsed branch leaves the existing adapter attached but hidden.
            val moreListItems = orderListItemModel.orderList.map { item: OrderItemUiModel -> OrderListItem(item) }
            binding.subList.visible()
            binding.subList.adapter = FlexibleAdapter(moreListItems)
        } else {
            binding.subList.gone()
            binding.collapseButton.setImageResource(R.drawable.ic_icon_24_chevron_down_blue)
        }
    }
}
