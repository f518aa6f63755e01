/*
 * Shows a list of scan instructions in a bottom sheet and reports when the user presses the start
 * button. createInstance stores the instruction list in the fragment's argument bundle. setupView
 * reads the list back from arguments, wraps each entry in a ScanInstructionsListItem for a
 * FlexibleAdapter, and wires the button. Pressing the button posts a result under
 * SCAN_INSTRUCTIONS_RESULT_KEY and closes the sheet.
 */
package com.miroro.sparkdriver.features.trips.scanLoad.ui.scanPickupItem.scanInstructions

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ScanInstructionsBottomSheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs
import eu.davidea.flexibleadapter.FlexibleAdapter

class ScanInstructionsBottomSheet(override val uniqueTag: String = "ScanInstructionsBottomSheet") :
    BottomSheet<ScanInstructionsBottomSheetBinding>(false) {

    companion object {
        const val SCAN_INSTRUCTIONS_RESULT_KEY = "ScanInstructionsBottomSheet_result"
        private const val SCAN_INSTRUCTIONS_KEY = "ScanInstructionsBottomSheet_instructions"
        /**
         * The list is copied into an ArrayList because putParcelableArrayList accepts only that
         * type. setupView reads it back under the same private key.
         */
        fun createInstance(instructions: List<ScanInstruction>): ScanInstructionsBottomSheet =
            ScanInstructionsBottomSheet().withArgs {
                putParcelableArrayList(SCAN_INSTRUCTIONS_KEY, ArrayList(instructions))
            }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ScanInstructionsBottomSheetBinding {
        return ScanInstructionsBottomSheetBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        val instructions: List<ScanInstruction> = arguments?.let {
            // API 33 added a class-typed getParcelableArrayList. Older releases must use the
            // deprecated untyped overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(SCAN_INSTRUCTIONS_KEY, ScanInstruction::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<ScanInstruction>(SCAN_INSTRUCTIONS_KEY)
            }
        } ?: listOf()
        binding.instructionsDisplayer.adapter = FlexibleAdapter(
            instructions.map { ScanInstructionsListItem(it) }
        )
        binding.startPickupButton.clickWithDebounce {
            // The empty bundle carries no data; the result only signals the press to a listener
            // registered for this key on the parent fragment manager. Dismissal comes after, so
            // the result is posted before the sheet closes.
            parentFragmentManager.setFragmentResult(SCAN_INSTRUCTIONS_RESULT_KEY, bundleOf())
            dismiss()
        }
    }
}
