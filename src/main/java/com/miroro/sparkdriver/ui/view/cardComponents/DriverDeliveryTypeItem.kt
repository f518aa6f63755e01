/*
 * Shows one delivery-type entry as an icon in a FlexibleAdapter list, driven by a ready-made
 * DeliveryTypeInfo. The item keeps that info and delegates equality and hashing to it. The view
 * holder shows the tenant logo from its URL when one exists, and otherwise the icon resource the
 * info supplies. It also shows or hides a background pickup label from the info's flag.
 */
package com.miroro.sparkdriver.ui.view.cardComponents

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.chaining.offer.ui.models.DeliveryTypeInfo
import com.miroro.sparkdriver.coreutils.extensions.isNotNullOrEmpty
import com.miroro.sparkdriver.databinding.ItemDeliveryTypeImageBinding
import com.miroro.sparkdriver.extensions.ImageSize
import com.miroro.sparkdriver.extensions.loadUrl

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class DriverDeliveryTypeItem(private val deliveryTypeInfo: DeliveryTypeInfo) :
		AbstractFlexibleItem<DriverDeliveryTypeItem.ViewHolder>() {

	override fun getLayoutRes(): Int = R.layout.item_delivery_type_image

	override fun hashCode(): Int {
		return deliveryTypeInfo.hashCode()
	}

	/**
	 * Two items are equal only when their DeliveryTypeInfo values are equal; null or another type
	 * yields false through the null safe cast.
	 */
	override fun equals(other: Any?): Boolean {
		val listItem = other as? DriverDeliveryTypeItem
		return listItem?.deliveryTypeInfo == deliveryTypeInfo
	}

	override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ViewHolder = ViewHolder(view, adapter)

	override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
															holder: ViewHolder,
															position: Int,
															payloads: MutableList<Any?>?) {
		holder.bind(deliveryTypeInfo)
	}

	class ViewHolder(
			val containerView: View,
			adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): FlexibleViewHolder(containerView, adapter) {

		/**
		 * The binding is created once and reused across recycled binds.
		 */
		private val binding = ItemDeliveryTypeImageBinding.bind(containerView)

		fun bind(deliveryTypeInfo: DeliveryTypeInfo) {
			// The info's own icon resource is both the loading and the error placeholder, so the
			// slot is never left blank while the logo loads or after it fails.
			if (deliveryTypeInfo.tenantDetailsLogoUrl.isNotNullOrEmpty()) {
				binding.icon.loadUrl(url = deliveryTypeInfo.tenantDetailsLogoUrl,
						loadingPlaceHolder = deliveryTypeInfo.deliveryTypeIcon,
						errorPlaceholder = deliveryTypeInfo.deliveryTypeIcon,
						imageSize = ImageSize(500, 500))
			} else {
				if (flexibleAdapterPosition > 0) {
					binding.icon.setImageResource(deliveryTypeInfo.deliveryTypeIcon)
				} else {
					binding.icon.setImageResource(deliveryTypeInfo.deliveryTypeIcon)
				}
			}
			// Visibility is set on every bind, not only when the label is needed, because a
			// recycled holder could otherwise keep the previous item's label; GONE also drops its
			// space from the layout.
			binding.background.visibility = if (deliveryTypeInfo.showPickupLabel) View.VISIBLE else View.GONE
		}
	}
}
