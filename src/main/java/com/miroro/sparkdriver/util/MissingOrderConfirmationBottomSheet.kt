/*
 * Shows a confirmation sheet for missing orders. When the confirm button is pressed, it sends the
 * scan state it was created with back to the parent fragment manager as a fragment result.
 * createInstance stores the scan-complete flag and scan count as arguments, and onConfirmClick
 * copies them into a result bundle under missingOrderConfirmationDataRequestKey. The sheet then
 * dismisses itself.
 */
package com.miroro.sparkdriver.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.MissingOrderConfirmationBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class MissingOrderConfirmationBottomSheet(override val uniqueTag: String = "MissingOrderConfirmationBottomSheet") : BottomSheet<MissingOrderConfirmationBottomSheetBinding>(false) {
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): MissingOrderConfirmationBottomSheetBinding {
       return MissingOrderConfirmationBottomSheetBinding.inflate(layoutInflater, container, attachToParent)
    }

    override fun setupView() {
        binding.confirmButton.clickWithDebounce {
            onConfirmClick()
            // Dismisses only after the result has been posted.
            dismiss()
        }
    }

    private fun onConfirmClick() {
        // getBoolean and getInt return false and 0 for missing keys, so these entries are null
        // only when the arguments bundle itself is null.
        val bundle = bundleOf(
            "missingOrderConfirmationDataRequestSuccess" to true,
            "missingOrderConfirmationDataIsScanComplete" to arguments?.getBoolean("IS_SCAN_COMPLETE"),
            "missingOrderConfirmationDataScanCount" to arguments?.getInt("SCAN_COUNT"),
        )

        parentFragmentManager.setFragmentResult(
            "missingOrderConfirmationDataRequestKey",
            bundle
        )
    }

    companion object {
        fun createInstance(isScanComplete: Boolean, scannedCount: Int) = MissingOrderConfirmationBottomSheet().withArgs {
            putBoolean("IS_SCAN_COMPLETE", isScanComplete)
            putInt("SCAN_COUNT", scannedCount)
        }
    }
}
