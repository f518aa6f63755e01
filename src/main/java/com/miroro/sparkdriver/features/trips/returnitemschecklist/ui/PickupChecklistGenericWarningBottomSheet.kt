/*
 * Shows a warning sheet with a single button. setupView loads a remote icon into the binding and
 * wires the OK button to dismiss the sheet. No callback, arguments or result are involved.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.PickupChecklistItemsGenericWarningBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadUrl

class PickupChecklistGenericWarningBottomSheet constructor(
    override val uniqueTag: String = PickupChecklistGenericWarningBottomSheet::class.java.simpleName
) : BottomSheet<PickupChecklistItemsGenericWarningBottomSheetBinding>(false) {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): PickupChecklistItemsGenericWarningBottomSheetBinding {
        return PickupChecklistItemsGenericWarningBottomSheetBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }

    /**
     * OK is the only control wired here, and it only dismisses, so nothing is reported back to
     * whoever opened the sheet.
     */
    override fun setupView() {
        binding.apply {
            icon.loadUrl("https://images.example/dfw/20b65082-729f/k2-_6f268f9e-ee75-49d3-a58b-1b3de3e62a2d.v1.png")
            okButton.clickWithDebounce {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Calls the default constructor, so uniqueTag is the class's simple name and no state is
         * attached.
         */
        fun createInstance(): PickupChecklistGenericWarningBottomSheet {
            return PickupChecklistGenericWarningBottomSheet()
        }
    }
}
