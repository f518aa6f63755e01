/*
 * Renders one order card in a FlexibleAdapter list from a ScanOrderUIModel, with a nested list of
 * item rows when drop-off data is present. Equality and hashing follow the UI model, so the
 * adapter treats cards with equal models as the same. On bind, the holder first fills the common
 * fields: customer name, OSN, order id, label and whether the card is clickable. Only when
 * drop-off args exist does it set the expanded state, show the scanned counts and build a fresh
 * nested adapter of ScanListItem rows. The expanded state lives in the view holder and flips when
 * the expandable area is tapped.
 */
package com.miroro.sparkdriver.features.trips.itemscan

import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.databinding.ScanOrderListItemBinding
import com.miroro.sparkdriver.extensions.getString
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.isScannedAtDropOff
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.baseScan.ScanOrderUIModel
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteHeaderListItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class ItemScanOrderListItem(val uiModel: ScanOrderUIModel) : AbstractFlexibleItem<ItemScanOrderListItem.ViewHolder>() {

    /**
     * Cards are equal only when the other object is an ItemScanOrderListItem with an equal
     * uiModel; null or any other type gives false.
     */
    override fun equals(other: Any?): Boolean =
        (if (other is ItemScanOrderListItem) other else null)?.uiModel == uiModel

    override fun hashCode(): Int = uiModel.hashCode()

    override fun getLayoutRes(): Int = R.layout.scan_order_list_item

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder =
        ViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder, position: Int, payloads: List<Any?>?) {
        holder.bind(uiModel)
    }

    inner class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) :
        FlexibleViewHolder(containerView, adapter) {

        private val binding: ScanOrderListItemBinding = ScanOrderListItemBinding.bind(containerView)
        /**
         * Set from the drop-off args on bind and flipped by switch.
         */
        private var isExpanded : Boolean = false
        /**
         * Replaced with a new adapter on every drop-off bind, so no rows carry over from an
         * earlier bind of this recycled holder.
         */
        private lateinit var adapter: FlexibleAdapter<AbstractFlexibleItem<*>>

        fun bind(uiModel: ScanOrderUIModel) {
            setupCommonItemScanViews(uiModel)
            setupViewsWithDropOffComplementaryInfo(uiModel)
        }

        private fun setupCommonItemScanViews(uiModel: ScanOrderUIModel) {
            binding.customerName.text = uiModel.customerName
            uiModel.osnValueText?.let {
                binding.osnView.setValueText(it)
                binding.osnView.visible()
            } ?: binding.osnView.gone()
            binding.orderView.setValueTextAndVisibility(uiModel.orderId)

            // The listener is attached on every bind, but it only fires when setupClickableCard
            // has enabled the view.
            binding.expandableViews.setOnClickListener {
                switch()
            }

            setupOrderLabelInfo(uiModel.dropOffComplimentaryArgs)

            // Clickable only when drop-off args exist and hold a non-empty item list; null args or
            // an empty list give false.
            setupClickableCard(!uiModel.dropOffComplimentaryArgs?.itemList.isNullOrEmpty())
        }

        private fun setupClickableCard(isClickable: Boolean) {
            binding.apply {
                loadedInfoGroup.setVisibility(if (isClickable) View.VISIBLE else View.GONE)
                expandableViews.isEnabled = isClickable
            }
        }

        private fun setupOrderLabelInfo(dropOffComplimentaryArgs: ScanOrderUIModel.DropOffComplimentaryArgs?) {
            // The label shows only when both the args and their label info are present; a missing
            // one of these hides it.
            if (dropOffComplimentaryArgs == null) binding.orderLabel.gone()
            dropOffComplimentaryArgs?.let {
                it.orderLabelInfo?.let { orderLabelInfo ->
                    binding.orderLabel.text = orderLabelInfo.label
                    binding.orderLabel.setColor(orderLabelInfo.color)
                    binding.orderLabel.visible()
                } ?: binding.orderLabel.gone()
            }
        }

        private fun setupViewsWithDropOffComplementaryInfo(uiModel: ScanOrderUIModel) {
            uiModel.dropOffComplimentaryArgs?.let {
                setupDropOffComplimentaryViews(it, uiModel)
            }
        }

        private fun setupDropOffComplimentaryViews(dropOffComplimentaryArgs: ScanOrderUIModel.DropOffComplimentaryArgs,uiModel: ScanOrderUIModel){

            // A card opens expanded while some item is neither scanned at drop-off nor deleted,
            // and collapsed once all items are.
            isExpanded = !dropOffComplimentaryArgs.hasAllItemScannedAtDropOffOrDeleted
            setupExpandableView()

            setupDropOffPackageInfo(dropOffComplimentaryArgs)

            setupChildrenItemList(prepareContainerList(uiModel))
        }

        private fun setupDropOffPackageInfo(dropOffComplimentaryArgs: ScanOrderUIModel.DropOffComplimentaryArgs) {
            binding.packagesLabel.setText(R.string.scanned_label)
            // Missing counts show as zero; for example, a null scanned count with a total of 5
            // fills the string with 0 and 5.
            binding.packagesValue.text = getString(
                    R.string.loaded_package_value,
                    dropOffComplimentaryArgs.scannedItemCount?:0,
                    dropOffComplimentaryArgs.totalItemCount?:0
                )

        }

        private fun setupChildrenItemList(itemList: List<AbstractFlexibleItem<*>>) {
            this.adapter = FlexibleAdapter(ArrayList())
            // Set before the data arrives, so updateDataSet computes changes with DiffUtil.
            this.adapter.setAnimateChangesWithDiffUtil(true)
            binding.toteListView.adapter = this.adapter
            this.adapter.updateDataSet(itemList)
        }

        private fun prepareContainerList(uiModel: ScanOrderUIModel): List<ScanListItem> =
            uiModel.dropOffComplimentaryArgs?.itemList?.map {
                getScanListItemFor(it, uiModel)
            } ?: emptyList()

        private fun getScanListItemFor(item: Item, uiModel: ScanOrderUIModel): ScanListItem {
            // The barcode match ignores case, so an item barcode of abc matches a last scanned
            // ABC.
            val recentScanned = item.barcode.equals(uiModel.lastScannedItem, true)
            // Only the recently scanned row can be marked already scanned, and this check uses a
            // plain contains on the barcode rather than the case-insensitive match above.
            val isAlreadyScanned = recentScanned &&
                    uiModel.itemsAlreadyScanned.contains(item.barcode)
            return ScanListItem(
                item,
                ItemParameters(item.isScannedAtDropOff(), recentScanned, isAlreadyScanned),
                ToteHeaderListItem()
                )
        }

        private fun setupExpandableView() {
            // Both the group visibility and the chevron direction follow isExpanded, so they
            // always change together.
            binding.moreInfoGroup.setVisibility(if (isExpanded) View.VISIBLE else View.GONE)
            binding.moreInfo.setImageResource(
                    if (isExpanded) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down
                )
        }

        private fun switch(){
            isExpanded = !isExpanded
            setupExpandableView()
        }
    }

}
