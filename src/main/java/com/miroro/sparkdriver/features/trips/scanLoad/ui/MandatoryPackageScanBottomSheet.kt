/*
 * Bottom sheet that shows one instruction, given as a string resource id, with an OK button that
 * only dismisses it.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.MandatoryScanBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class MandatoryPackageScanBottomSheet(override val uniqueTag: String = "MandatoryPackageScanBottomSheet") : BottomSheet<MandatoryScanBottomSheetBinding>(false) {
    companion object {
        /**
         * The id is stored in the fragment arguments, so it is still there when Android recreates
         * the fragment.
         */
        fun createInstance(instructionText: Int) = MandatoryPackageScanBottomSheet().withArgs {
            putInt("instruction_text", instructionText)
        }
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): MandatoryScanBottomSheetBinding =
        MandatoryScanBottomSheetBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        // Without arguments, nothing is set and the layout's own text stays. If the arguments lack
        // the key, getInt returns 0 and that value is passed to setText as a resource id.
        arguments?.let {
            val description = it.getInt("instruction_text")
            binding.description.setText(description)
        }
        binding.okButton.clickWithDebounce{
            dismiss()
        }
    }
}
