/*
 * Shows a warning sheet with a remote icon and two buttons. The yes button runs the callback
 * passed to createInstance and then dismisses the sheet. The no button only dismisses. The
 * callback lives in a private field set by the factory, so a sheet built with the constructor
 * alone has a null action, and yes simply closes it.
 */
package com.miroro.sparkdriver.features.trips.returnitemschecklist.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.PickupAllItemsWarningBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.loadUrl

class PickupAllItemsWarningBottomSheet constructor(
    override val uniqueTag: String = PickupAllItemsWarningBottomSheet::class.java.simpleName,
) : BottomSheet<PickupAllItemsWarningBottomSheetBinding>(false) {

    /**
     * Stays null unless createInstance sets it; the safe call in the yes handler turns a missing
     * action into a no-op.
     */
    private var yesAction: (() -> Unit)? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): PickupAllItemsWarningBottomSheetBinding {
        return PickupAllItemsWarningBottomSheetBinding.inflate(inflater, container, attachToRoot)
    }

    override fun setupView() {
        binding.apply {
            icon.loadUrl("https://images.example/dfw/20b65082-be68/k2-_c4cc37fb-cbae-4d4f-a908-300c7b41e017.v1.png")
            // The action runs before dismiss, so the caller's callback happens first and then the
            // sheet closes.
            yesButton.clickWithDebounce {
                yesAction?.invoke()
                dismiss()
            }
            noButton.clickWithDebounce {
                dismiss()
            }
        }
    }


    companion object {
        /**
         * This is the only place yesAction is assigned, set on the new instance right after
         * construction.
         */
        fun createInstance(yesAction: () -> Unit): PickupAllItemsWarningBottomSheet {
            return PickupAllItemsWarningBottomSheet().apply {
                this.yesAction = yesAction
            }
        }
    }
}
