/*
 * Shows return-scan instructions that both the got-it and close buttons dismiss. When created with
 * isResultRequired true, dismissing first posts a fragment result so the screen that opened it can
 * react.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.EasyReturnsScanInstructionsBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class ReturnScanInstructionsBottomSheet(override val uniqueTag: String = "EasyReturnScanInstructionsBottomSheet") :
    BottomSheet<EasyReturnsScanInstructionsBottomSheetBinding>(false) {

    companion object {
        private const val IS_RESULT_REQUIRED =
            "ReturnScanInstructionsBottomSheet.IS_RESULT_REQUIRED"

        /**
         * @param isResultRequired - if true, a result will be sent back to the caller, or no result will be sent
         * @return created instance of [ReturnScanInstructionsBottomSheet].
         */
        fun createInstance(isResultRequired: Boolean = false) =
            ReturnScanInstructionsBottomSheet().withArgs {
                // Defaults to false, in which case no result is ever sent.
                putBoolean(IS_RESULT_REQUIRED, isResultRequired)
            }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        EasyReturnsScanInstructionsBottomSheetBinding.inflate(inflater, parent, attachToParent)

    private fun setResult() {
        // The flag lives in the arguments, so with no arguments nothing is sent.
        arguments?.let {
            if (it.getBoolean(IS_RESULT_REQUIRED))
                // Listeners registered for returnScanRequestKey on the parent FragmentManager
                // receive a bundle with returnScanDismiss set to true.
                parentFragmentManager.setFragmentResult(
                    "returnScanRequestKey",
                    bundleOf("returnScanDismiss" to true)
                )
        }
    }

    override fun setupView() {
        binding.gotITBtn.clickWithDebounce {
            // setResult runs before dismiss, while the sheet is still attached to its
            // parentFragmentManager.
            setResult()
            dismiss()
        }
        binding.closeButton.clickWithDebounce {
            setResult()
            dismiss()
        }
    }
}
