/*
 * Asks a two-button question about packages that were not scanned, runs the caller's callback for
 * the tapped button, then closes. The instruction text and the two button label resource ids
 * travel in the fragment arguments. The callbacks are kept only in fields set by createInstance.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.PackagesNotScannedBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class PackagesNotScannedBottomSheet(override val uniqueTag: String = "PackagesNotScannedBottomSheet") :
    BottomSheet<PackagesNotScannedBottomSheetBinding>(false) {

    /**
     * When a callback is null, its button only dismisses the sheet.
     */
    private var yesAction: (() -> Unit)? = null
    private var noAction: (() -> Unit)? = null

    companion object {
        /**
         * @param instructionText - instruction for scanning the missing packages
         * @param firstButtonText - text for the first button
         * @param secondButtonText - text for the second button
         * @return created instance of [PackagesNotScannedBottomSheet].
         */
        fun createInstance(
            instructionText: String,
            firstButtonText: Int,
            secondButtonText: Int,
            noAction: () -> Unit,
            yesAction: () -> Unit
        ) = PackagesNotScannedBottomSheet().withArgs {
            // firstButtonText labels the no button and secondButtonText the yes button. Both are
            // string resource ids, resolved in setupView.
            putString(INSTRUCTION_TEXT, instructionText)
            putInt(FIRST_BUTTON_TEXT, firstButtonText)
            putInt(SECOND_BUTTON_TEXT, secondButtonText)
        }.apply {
            this.yesAction = yesAction
            this.noAction = noAction
        }

        private const val INSTRUCTION_TEXT = "instruction_text"
        private const val FIRST_BUTTON_TEXT = "first_button_text"
        private const val SECOND_BUTTON_TEXT = "second_button_text"
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = PackagesNotScannedBottomSheetBinding.inflate(inflater, parent, attachToParent)

    override fun setupView() {
        arguments?.run {
            binding.description.text = getString(INSTRUCTION_TEXT)
            // getString here takes the stored resource id, so the label is looked up in the app's
            // resources rather than read as text from the bundle.
            binding.noButton.text = getString(getInt(FIRST_BUTTON_TEXT))
            binding.yesButton.text = getString(getInt(SECOND_BUTTON_TEXT))
        }
        binding.yesButton.clickWithDebounce {
            // The callback runs before dismiss, while the sheet is still showing.
            yesAction?.invoke()
            dismiss()
        }
        binding.noButton.clickWithDebounce {
            noAction?.invoke()
            dismiss()
        }
    }
}
