/*
 * Shows an error bottom sheet whose text depends on the "isDoorScan" argument: an incorrect dock
 * door message that includes the door number, or a communication error. The companion factories
 * set the arguments, and they also set the listener in a plain field. When OK is pressed, the
 * sheet notifies that listener, or else the parent fragment if the parent implements the
 * interface, and then dismisses itself. The listener is cleared when the view is destroyed.
 */
package com.miroro.swift.sortation.trips.doorScan

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.R
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.IncorrectErrorBottomsheetBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class IncorrectErrorBottomSheet(override val uniqueTag: String = "IncorrectErrorBottomSheet") :
    BottomSheet<IncorrectErrorBottomsheetBinding>(false) {

    /**
     * Set only by the factories. When it is null, the OK handler falls back to the parent
     * fragment.
     */
    private var startBarcodeScanListener: StartBarcodeScanListener? = null

    interface StartBarcodeScanListener {
        fun onIncorrectDoorConfirmation()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): IncorrectErrorBottomsheetBinding {
        return IncorrectErrorBottomsheetBinding.inflate(inflater, parent, attachToParent)
    }


    override fun onDestroyView() {
        // Dropping the reference here means a view created again later reports to the parent
        // fragment instead of to the old listener.
        startBarcodeScanListener = null
        super.onDestroyView()
    }

    override fun setupView() {
        // getBoolean returns false when the key is absent, but the cast throws if arguments itself
        // is null. Both factories set this key.
        val isDoorScan = arguments?.getBoolean("isDoorScan") as Boolean
        if (isDoorScan) {
            // Only the door-scan factory stores "doorNum". The listener-only factory sets
            // isDoorScan to false, so this branch never runs for its sheets.
            val doorNum = arguments?.getString("doorNum") as String
            binding.errorSheetTitle.text = getString(R.string.incorrect_dock_door_title)
            binding.errorSheetMessage.text =
                getString(R.string.incorrect_dock_door_message, doorNum)
        } else {
            binding.errorSheetTitle.text = getString(R.string.communication_error)
            binding.errorSheetMessage.text = getString(R.string.unable_to_update_container_status)
        }

        binding.okButton.clickWithDebounce {
            (startBarcodeScanListener ?: parentFragment as? StartBarcodeScanListener)?.onIncorrectDoorConfirmation()
            dismiss()
        }
    }

    companion object {
        fun createInstance(
            doorNum: String,
            listener: StartBarcodeScanListener,
            isDoorScan: Boolean
        ): IncorrectErrorBottomSheet {
            return IncorrectErrorBottomSheet().withArgs {
                putString("doorNum", doorNum)
                putBoolean("isDoorScan", isDoorScan)
            }.apply {
                // The listener lives in a field, not in arguments. A sheet recreated by the system
                // has no listener and reports to its host fragment instead.
                startBarcodeScanListener = listener
            }
        }

        fun createInstance(listener: StartBarcodeScanListener): IncorrectErrorBottomSheet {
            return IncorrectErrorBottomSheet().withArgs { putBoolean("isDoorScan", false)  }
                .apply {
                    startBarcodeScanListener = listener
                }
        }
    }
}
