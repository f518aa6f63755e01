/*
 * Shows the ETA validation error layout in a bottom sheet: the BottomSheet base inflates it
 * through inflateBinding, and setupView wires the action button with a debounced click that only
 * dismisses the sheet.
 */
package com.miroro.sparkdriver.features.home

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.EtaValidationErrorBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class StartTripEtaValidationErrorBottomSheet(override val uniqueTag: String = "StartTripEtaValidationErrorBottomSheet") :
    BottomSheet<EtaValidationErrorBottomSheetBinding>(
        false
    ) {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        EtaValidationErrorBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        binding.actionButton.clickWithDebounce {
            dismiss()
        }
    }
}
