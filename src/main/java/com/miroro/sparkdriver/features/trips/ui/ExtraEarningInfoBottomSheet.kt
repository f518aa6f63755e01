/*
 * Bottom sheet built on the shared BottomSheet base with isCancelable false, which inflates its
 * own layout through inflateBinding. setupView wires the OK button, with click debouncing, to
 * dismiss the sheet; that is the exit this class itself provides.
 */
package com.miroro.sparkdriver.features.trips.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetExtraEarningInfoBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

/**
 * Opens collapsed (isCancelable = false). The tag defaults to the class name.
 */
class ExtraEarningInfoBottomSheet(override val uniqueTag: String = "ExtraEarningInfoBottomSheet") :
    BottomSheet<BottomSheetExtraEarningInfoBinding>(isCancelable = false) {

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ) = BottomSheetExtraEarningInfoBinding.inflate(inflater, container, attachToParent)

    override fun setupView() {
        binding.btnOk.clickWithDebounce {
            dismiss()
        }
    }
}
