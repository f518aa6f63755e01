/*
 * Shows one delivery start point as a single icon in a FlexibleAdapter list. The item keeps the
 * start point, and bindViewHolder hands it to the view holder. The holder picks a fallback
 * drawable from the fulfillment type. It then shows either the tenant logo loaded from its URL or
 * that drawable on its own. Equality and hashing are delegated to the start point, so two items
 * wrapping equal start points count as the same entry.
 */
package com.miroro.sparkdriver.ui.view.cardComponents

import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.data.model.trip.DeliveryStartPoint
import com.miroro.sparkdriver.data.model.trip.FulfillmentType
import com.miroro.sparkdriver.databinding.ItemDeliveryTypeImageBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.loadUrl

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DeliveryTypeItemList(private val deliveryStartPoint: DeliveryStartPoint) :
    AbstractFlexibleItem<DeliveryTypeItemList.ViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_delivery_type_image

    /**
     * Kept consistent with equals so that items built from equal start points hash alike when the
     * adapter compares data sets.
     */
    override fun hashCode(): Int {
        return deliveryStartPoint.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // A null or non-matching type makes the safe cast yield null, and null never equals the
        // wrapped start point, so equals returns false.
        val listItem = other as? DeliveryTypeItemList
        return listItem?.deliveryStartPoint == deliveryStartPoint
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): DeliveryTypeItemList.ViewHolder = ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
                                holder: ViewHolder,
                                position: Int,
                                payloads: MutableList<Any?>?) {
        // Position and payloads are ignored, so every bind redraws the icon from scratch.
        holder.bind(deliveryStartPoint)
    }

    class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder(containerView, adapter) {

        /**
         * The binding is created once per holder and reused each time RecyclerView recycles the
         * holder for a new bind.
         */
        private val binding = ItemDeliveryTypeImageBinding.bind(containerView)

        fun bind(deliveryStartPoint: DeliveryStartPoint) {
            // CURBSIDE maps to the car icon and BOOTH to the booth icon, and any other fulfillment
            // type falls through to the in-store icon.
            @DrawableRes val drawableIcon = when (deliveryStartPoint.fulfillmentType) {
                FulfillmentType.CURBSIDE -> R.drawable.ic_blue_car
                FulfillmentType.BOOTH -> R.drawable.ic_booth
                else -> R.drawable.ic_instore
            }
            // When a logo URL exists, the fulfillment icon serves as both the loading and the
            // error placeholder, so a failed download still shows the type icon.
            if (deliveryStartPoint.tenantDetails.logo.isNotNullOrEmpty()) {
                binding.icon.loadUrl(url = deliveryStartPoint.tenantDetails.logo, loadingPlaceHolder = drawableIcon, errorPlaceholder = drawableIcon, imageSize = ImageSize(500, 500))
            } else {
                binding.icon.setImageResource(drawableIcon)
            }
        }
    }
}
