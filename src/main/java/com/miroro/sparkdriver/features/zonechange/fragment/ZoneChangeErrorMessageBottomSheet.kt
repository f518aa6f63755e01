/*
 * Shows the zone-change error layout in a bottom sheet. Its only action is the OK button, which
 * dismisses the sheet.
 */
package com.miroro.sparkdriver.features.zonechange.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetChangeZoneErrorBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

/**
 * The tag defaults to the class name when no value is passed.
 */
class ZoneChangeErrorMessageBottomSheet(
    override val uniqueTag: String = "ZoneChangeErrorMessageBottomSheet"
) : BottomSheet<BottomSheetChangeZoneErrorBinding>(false) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetChangeZoneErrorBinding =
        BottomSheetChangeZoneErrorBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        binding.btnOk.clickWithDebounce {
            dismiss()
        }
    }
}
