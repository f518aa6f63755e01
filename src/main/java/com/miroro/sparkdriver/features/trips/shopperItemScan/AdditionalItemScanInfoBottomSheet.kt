/*
 * Shows a fixed information sheet about scanning an additional item. Its title, description and
 * button label come from string resources passed to InfoBottomSheet. Pressing the OK button posts
 * a result under SCAN_ANOTHER_ITEM_RESULT_KEY and closes the sheet.
 */
package com.miroro.sparkdriver.features.trips.shopperItemScan

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.InfoBottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetInfoBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import androidx.fragment.app.setFragmentResult

class AdditionalItemScanInfoBottomSheet(
    override val uniqueTag: String = "AdditionalItemScanInfoBottomSheet"
) : InfoBottomSheet(
    R.string.shopper_additional_item_scan_title,
    R.string.shopper_additional_item_scan_desc,
    R.string.scan_item
) {
    companion object {
        const val SCAN_ANOTHER_ITEM_RESULT_KEY = "ScanAdditionalItemBottomSheet_result"
        fun createInstance(): AdditionalItemScanInfoBottomSheet =
            AdditionalItemScanInfoBottomSheet()
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetInfoBinding {
        return BottomSheetInfoBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        // The base class setup runs first, and then this class attaches its own click handler to
        // the OK button.
        super.setupView()
        binding.okButton.clickWithDebounce {
            // The Fragment.setFragmentResult extension posts to the parent fragment manager, and
            // the empty bundle only signals the press.
            setFragmentResult(SCAN_ANOTHER_ITEM_RESULT_KEY, bundleOf())
            dismiss()
        }
    }
}
