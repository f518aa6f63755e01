/*
 * A FlexibleAdapter item for the shopping stage of a trip. It carries preformatted shopping and
 * completion time strings plus an optional order size and item count. Its holder always draws the
 * store dot icon with a solid connector before filling the texts. As a data class, its equality
 * and hash come from those four constructor values.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.OrderSize
import com.miroro.sparkdriver.databinding.TripDetailsShoppingTimeItemViewBinding
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.getStringResId
import com.miroro.sparkdriver.extensions.setTextAndVisibility
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

data class TripDetailsShoppingTimeView(
    private val shoppingTime: String,
    private val completeShoppingTime: String,
    private val orderSize: OrderSize? = null,
    private val itemCount: Int? = null,
) : AbstractFlexibleItem<TripDetailsShoppingTimeView.ShoppingTimeViewHolder>() {


    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ShoppingTimeViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bind(shoppingTime, completeShoppingTime, orderSize, itemCount)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ShoppingTimeViewHolder =
        ShoppingTimeViewHolder(view, adapter)

    override fun getLayoutRes(): Int = R.layout.trip_details_shopping_time_item_view

    class ShoppingTimeViewHolder(val containerView: View, adapter: FlexibleAdapter<IFlexible<*>>) :
        FlexibleViewHolder(containerView, adapter, true) {

        private val binding = TripDetailsShoppingTimeItemViewBinding.bind(containerView)

        private fun setupShoppingTimeView(
            shoppingTime: String,
            completeShoppingTime: String,
            orderSizeValue: OrderSize?,
            itemCount: Int?
        ) {
            // shoppingTime goes into the minutes string and completeShoppingTime into the
            // complete-by string without changes, so callers must pass them already formatted.
            binding.tripTimeInfo.setValueText(
                getString(R.string.picker_trip_shopping_time_in_minutes, shoppingTime)
            )
            binding.userInfo.setLabelText(
                getString(R.string.picker_trip_complete_shopping_by, completeShoppingTime)
            )
            // A null order size gives a null resource id to setTextAndVisibility.
            binding.orderSize.setTextAndVisibility(orderSizeValue?.getStringResId())
            binding.amountItems.setTextAndVisibility {
                // A null count becomes an empty string. A count of 3 both selects the plural form
                // and fills its placeholder with 3.
                itemCount?.let { count ->
                    getPlural(R.plurals.trip_item_amount_plural, count, count)
                }.orEmpty()
            }
        }

        fun bind(shoppingTime: String, completeShoppingTime: String, orderSize: OrderSize?, itemCount: Int?) {
            // The icon and line are fixed here, unlike the pickup row, where the model picks them.
            binding.iconView.setImageResource(TripDetailsIconType.STORE_DOT.res)
            binding.verticalLineView.setBackgroundResource(TripDetailsLineType.SOLID.res)
            setupShoppingTimeView(shoppingTime, completeShoppingTime, orderSize, itemCount)
        }
    }
}
