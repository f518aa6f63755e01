/*
 * Shows a fixed information sheet about item scanning, with title, description and button label
 * taken from string resources. It adds no click handling of its own, so any button behaviour comes
 * from InfoBottomSheet.
 */
package com.miroro.sparkdriver.features.trips.shopperItemScan

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding

class ItemScanInfoBottomSheet(
    override val uniqueTag: String = "ItemScanInfoBottomSheet"
) : InfoBottomSheet(
    R.string.shopper_item_scan_info_title,
    R.string.shopper_item_scan_info_desc,
    R.string.got_it
) {
    companion object {
        fun createInstance(): ItemScanInfoBottomSheet = ItemScanInfoBottomSheet()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetInfoBinding =
        BottomSheetInfoBinding.inflate(inflater, parent, attachToParent)
}
