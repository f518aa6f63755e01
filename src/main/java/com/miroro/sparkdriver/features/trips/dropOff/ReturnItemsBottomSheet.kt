/*
 * Shows a confirmation bottom sheet whose confirm button posts an empty fragment result under
 * RETURN_ITEMS_KEY and whose close button only dismisses it.
 */
package com.miroro.sparkdriver.features.trips.dropOff

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ReturnItemsBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class ReturnItemsBottomSheet(override val uniqueTag: String = "ReturnItemsBottomSheet") :
    BottomSheet<ReturnItemsBottomSheetBinding>(false) {

    companion object {

        const val RETURN_ITEMS_KEY = "returnItemsKey"

        fun createInstance() = ReturnItemsBottomSheet()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ReturnItemsBottomSheetBinding {
        return ReturnItemsBottomSheetBinding.inflate(inflater, container, attachToParent)
    }

    override fun setupView() {
        binding.run {
            confirmButton.clickWithDebounce {
                // The bundle carries no data, so listeners react to the key alone. The sheet is
                // not dismissed here, which leaves closing it to whoever handles the result.
                setFragmentResult(RETURN_ITEMS_KEY, bundleOf())
            }
            closeButton.clickWithDebounce {
                dismiss()
            }
        }
    }
}
