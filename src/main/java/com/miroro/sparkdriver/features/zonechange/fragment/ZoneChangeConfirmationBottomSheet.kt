/*
 * Asks the user to confirm a zone change in a bottom sheet. The Yes button runs the callback given
 * to createInstance and then dismisses the sheet, while the close button only dismisses it.
 */
package com.miroro.sparkdriver.features.zonechange.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.BottomSheetChangeZoneConfirmatonBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce

class ZoneChangeConfirmationBottomSheet(
    override val uniqueTag: String = "ZoneChangeConfirmationBottomSheet"
) : BottomSheet<BottomSheetChangeZoneConfirmatonBinding>(false) {

    companion object {

        /**
         * The callback is set on the new instance through apply. If it is null, Yes only dismisses
         * the sheet.
         */
        fun createInstance(acknowledgementCallback: (() -> Unit)?, ): ZoneChangeConfirmationBottomSheet {
            return ZoneChangeConfirmationBottomSheet().apply {
                this.acknowledgementCallback = acknowledgementCallback
            }
        }
    }

    private var acknowledgementCallback: (() -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): BottomSheetChangeZoneConfirmatonBinding =
        BottomSheetChangeZoneConfirmatonBinding.inflate(inflater, parent, attachToParent)

    /**
     * The callback is cleared before the superclass teardown, so the sheet no longer holds the
     * caller's lambda.
     */
    override fun onDestroy() {
        acknowledgementCallback = null
        super.onDestroy()
    }

    override fun setupView() {
        binding.closeButton.clickWithDebounce { dismiss() }
        // The callback runs before dismiss, so the caller acts while the sheet is still showing.
        binding.btnYes.clickWithDebounce {
            acknowledgementCallback?.invoke()
            dismiss()
        }
    }
}
