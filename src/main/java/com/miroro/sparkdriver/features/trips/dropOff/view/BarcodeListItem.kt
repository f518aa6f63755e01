/*
 * Shows a return barcode as a list row together with its store name and order id. On bind, the
 * holder asks the generator for a bitmap sized to the image view. If a bitmap comes back it is
 * displayed. If the result is null, the failure is logged with the order id and barcode, and a
 * placeholder image is shown instead.
 */
package com.miroro.sparkdriver.features.trips.dropOff.view

import android.view.View

import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.analytics.chaining.ScanItemsAnalyticsManager
import com.miroro.sparkdriver.databinding.BarcodeLabelListItemBinding
import com.miroro.sparkdriver.util.BarcodeGeneratorUtil

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class BarcodeListItem(val storeName: String, val orderId: String, private val barcode: String, private val barcodeGeneratorUtil: BarcodeGeneratorUtil, private val scanItemsAnalyticsManager: ScanItemsAnalyticsManager) :
    AbstractFlexibleItem<BarcodeListItem.ViewHolder>() {

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.bind(storeName, orderId, barcode, barcodeGeneratorUtil)
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder = ViewHolder(view, adapter)

    /**
     * Rows are equal only when their barcode strings match, so the store and order id are ignored.
     */
    override fun equals(other: Any?): Boolean = (other as? BarcodeListItem)?.barcode == barcode

    override fun getLayoutRes(): Int = R.layout.barcode_label_list_item

    /**
     * The hash uses the barcode alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = barcode.hashCode()

    /**
     * This is an inner class, so it reaches the item's scanItemsAnalyticsManager directly, while
     * the other values come in through bind.
     */
    inner class ViewHolder(
        val containerView: View,
        adapter: FlexibleAdapter<*>
    ) :
        FlexibleViewHolder(containerView, adapter) {
        private val binding = BarcodeLabelListItemBinding.bind(containerView)

        fun bind(storeName: String, orderId: String, barcode: String, barcodeGeneratorUtil: BarcodeGeneratorUtil) {

            // The bitmap is requested at the image view's current width and height.
            barcodeGeneratorUtil.generateBarcode(
                barcode,
                binding.barcodeImageView.width,
                binding.barcodeImageView.height
            )?.also {
                binding.barcodeImageView.setImageBitmap(it)
            } ?: run {
                scanItemsAnalyticsManager.logAssociateReturnBarcodeDataFailure(orderId, barcode)

                binding.barcodeImageView.setImageResource(R.drawable.ic_image_placeholder_gray)
            }

            // The store and order text are set whether or not the barcode was generated.
            binding.storeTextView.text = storeName
            binding.orderValueView.text = orderId
        }
    }
}
