/*
 * Builds the header row for a FlexibleAdapter list of orders to return. The row shows a plural
 * count title and a description chosen by delivery priority. The item stores the count and
 * priority, and the adapter creates a ViewHolder through createViewHolder. It then calls
 * bindViewHolder, which passes both values to the holder's bind.
 */
package com.miroro.sparkdriver.features.trips.tripToReturn.view

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.DeliveryPriority
import com.miroro.sparkdriver.databinding.ItemReturnOrderHeaderBinding
import com.miroro.sparkdriver.extensions.getPlural
import com.miroro.sparkdriver.extensions.getString

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class ReturnOrderHeaderListItem(
    private val returnTaskAmount: Int,
    private val deliveryPriority: DeliveryPriority
) : AbstractFlexibleItem<ReturnOrderHeaderListItem.ViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_return_order_header
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>,
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bind(returnTaskAmount, deliveryPriority)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<*>>
    ): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        val item = other as? ReturnOrderHeaderListItem
        // Only returnTaskAmount is compared, so an EXPRESS header with amount 3 equals a REGULAR
        // header with amount 3. The adapter may therefore treat them as the same item.
        return item?.let { it.returnTaskAmount == returnTaskAmount } ?: false
    }

    override fun hashCode(): Int {
        // Hashes the same single field that equals compares, so equal headers always share a hash
        // code.
        return returnTaskAmount.hashCode()
    }


    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ItemReturnOrderHeaderBinding.bind(containerView)

        fun bind(returnAmount: Int, deliveryPriority: DeliveryPriority) {
            // The amount is passed both as the quantity that picks the plural form and as the
            // format argument shown in the text.
            binding.title.text = getPlural(
                R.plurals.reassigned_orders_amount,
                returnAmount,
                returnAmount
            )

            // The when is exhaustive over both DeliveryPriority values with no else, so adding a
            // priority value requires a branch here.
            binding.description.text = when (deliveryPriority) {
                DeliveryPriority.EXPRESS -> getString(R.string.trip_drop_off_description)
                DeliveryPriority.REGULAR -> getString(R.string.reject_warning)
            }
        }
    }
}
