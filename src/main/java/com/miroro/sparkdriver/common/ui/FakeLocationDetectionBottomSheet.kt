/*
 * Non-cancelable bottom sheet, since false is passed as isCancelable, that shows the fake location
 * layout and closes only through its debounced dismiss button.
 */
package com.miroro.sparkdriver.common.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.databinding.FakeLocationDetectionLayoutBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

/**
 * Bottom Sheet for Fake Location Detection
 */
class FakeLocationDetectionBottomSheet(override val uniqueTag: String = "FakeLocationDetectionBottomSheet") : BottomSheet<FakeLocationDetectionLayoutBinding>(false) {

    companion object {
        /**
         * Uses the default tag, so show(fragmentManager) registers the sheet under
         * "FakeLocationDetectionBottomSheet".
         */
        fun createInstance() = FakeLocationDetectionBottomSheet()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = FakeLocationDetectionLayoutBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        binding.btnDismiss.clickWithDebounce {
            dismiss()
        }
    }
}
