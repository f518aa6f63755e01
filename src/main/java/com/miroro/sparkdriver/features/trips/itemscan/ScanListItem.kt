/*
 * Renders one scanned item as a row inside a tote section of a FlexibleAdapter list, under the
 * given ToteHeaderListItem header. The adapter creates a ViewHolder per reusable row and calls
 * bindViewHolder for each position, which hands the item and its ItemParameters to
 * ViewHolder.bind. The holder draws the description, a status icon chosen from the scan flags, a
 * badge for non-scannable items and an optional highlight. It then schedules 15-second timers that
 * return a highlighted row to its plain look.
 */
package com.miroro.sparkdriver.features.trips.itemscan

import android.os.Handler
import android.os.Looper
import android.view.View
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.data.model.itemScan.Item
import com.miroro.sparkdriver.data.model.itemScan.ItemCategory
import com.miroro.sparkdriver.databinding.ScanToteListItemBinding
import com.miroro.sparkdriver.extensions.getColor
import com.miroro.sparkdriver.extensions.getDrawable
import com.miroro.sparkdriver.extensions.gone
import com.miroro.sparkdriver.extensions.visible
import com.miroro.sparkdriver.features.trips.scanLoad.ui.ToteHeaderListItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractSectionableItem
import eu.davidea.flexibleadapter.items.IFlexible
import com.miroro.sparkdriver.extensions.FlexibleViewHolder

class ScanListItem(private val item: Item, private val itemParameters: ItemParameters,
                   headerItem: ToteHeaderListItem) :
        AbstractSectionableItem<ScanListItem.ViewHolder, ToteHeaderListItem>(headerItem) {

    override fun getLayoutRes(): Int {
        return R.layout.scan_tote_list_item
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder,
                                position: Int, payloads: List<Any?>?) {
        holder.bind(item, itemParameters)
    }

    /**
     * Equality and hash use only the wrapped Item, so two rows for the same item count as equal
     * even when their ItemParameters or header differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ScanListItem) {
            return other.item == item
        }
        return false
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    class ViewHolder(val containerView: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(containerView, adapter) {

        private val binding = ScanToteListItemBinding.bind(containerView)

        /**
         * Puts the row back into the plain scanned look (white background, check mark).
         * setSelectionView posts it on the root view, so removeCallbacks on that view can cancel
         * it.
         */
        private val restoreStatusRunnable = Runnable { setupStatus(true, false) }

        fun bind(item: Item, itemParameters: ItemParameters) {
            setupBaseUI(item, itemParameters)
        }

        private fun setupBaseUI(item: Item, itemParameters: ItemParameters) {
            val scanned = itemParameters.isScanned
            // Holders are recycled, so a restore still pending from an earlier bind is cancelled
            // before this item is drawn.
            binding.root.removeCallbacks(restoreStatusRunnable)

            binding.label.text = item.description

            // Status is drawn before the selection highlight, so a row with isAlreadyScanned ends
            // up grey with white text, overriding the colours setupStatus set.
            setupStatus(scanned, itemParameters.recentScanned)
            setupNoUPCView(item.category)
            this@ViewHolder.setSelectionView(itemParameters.isAlreadyScanned)

            // The listener captures this bind's scanned flag, so tapping an unscanned row does
            // nothing.
            binding.root.setOnClickListener {
                if (scanned) {
                    setSelectionView(scanned)
                }
            }
        }

        /**
         * When isScanned is false nothing changes, leaving whatever setupStatus drew.
         */
        private fun setSelectionView(isScanned: Boolean) {
            if (isScanned) {
                binding.root.setBackgroundColor(getColor(R.color.slate_grey_100))
                binding.label.setTextColor(getColor(R.color.white))
                // Restore the regular status look after 15 seconds
                binding.root.postDelayed(restoreStatusRunnable, 15000)
            }
        }

        private fun setScale(scaleX: Float, scaleY: Float) {
            binding.status.scaleX = scaleX
            binding.status.scaleY = scaleY
        }

        /**
         * Resets background, selected state, circle and scale first, because a recycled holder may
         * still show the previous item's look. When both flags are true, recentScanned wins over
         * isScanned.
         */
        private fun setupStatus(isScanned: Boolean, recentScanned: Boolean) {
            // Recent scans get a temporary highlight, scanned items a check mark, others a small dot
            binding.root.setBackgroundColor(getColor(R.color.white))
            binding.root.isSelected = recentScanned
            binding.status.setBackgroundResource(R.drawable.circle_light_blue_20)
            setScale(1.0f, 1.0f)

            if (recentScanned) {
                setupDelayRecentScannedStatusItem()
            } else if (isScanned) {
                binding.status.setImageResource(R.drawable.ic_check_white)
                binding.label.setTextColor(getColor(R.color.slate_grey_100))
            } else { // not scanned
                // Unscanned rows shrink the status view to 30% of its size, so the not-scanned
                // drawable shows as a small dot.
                setScale(0.3f, 0.3f)
                binding.status.setBackgroundResource(R.drawable.not_scanned)
                binding.status.setImageDrawable(getDrawable(R.drawable.not_scanned))
                binding.label.setTextColor(getColor(R.color.slate_grey_100))
            }
        }

        /**
         * Shows the check mark and a selector background on containerListItem, then after 15000 ms
         * sets that container back to white and the label back to grey.
         */
        private fun setupDelayRecentScannedStatusItem(){
            binding.status.setImageResource(R.drawable.ic_check_white)
            binding.containerListItem.setBackgroundResource(R.drawable.container_list_item_bgd_selector)
            binding.label.setTextColor(getColor(R.color.white))
            // Clear the recent-scan highlight after 15 seconds
            Handler(Looper.getMainLooper()).postDelayed({
                binding.containerListItem.setBackgroundColor(getColor(R.color.white))
                binding.label.setTextColor(getColor(R.color.slate_grey_100))
            }, 15000)
        }

        /**
         * The category badge is shown only for NON_SCANNABLE items and hidden for every other
         * category.
         */
        private fun setupNoUPCView(category: ItemCategory) {
            if (category == ItemCategory.NON_SCANNABLE)
                binding.category.visible()
            else
                binding.category.gone()
        }
    }
}
