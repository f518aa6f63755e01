/*
 * Bottom sheet that confirms a loaded container. It shows a stop number and a container label read
 * from its arguments under "stopNum" and "containerLabel". Pressing OK notifies a
 * ScanSuccessfulListener and then dismisses the sheet. createInstance stores both arguments and
 * sets the listener field. When that field is null, for example on an instance created without
 * createInstance, OK falls back to the parent fragment if it implements the interface.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.ScanLoadConfirmationPageBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class LoadScannedContainerBottomSheet(
    override val uniqueTag: String = "LoadScannedContainerBottomSheet"
) : BottomSheet<ScanLoadConfirmationPageBinding>(false) {

    var scanSuccessfulListener: ScanSuccessfulListener? = null

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ScanLoadConfirmationPageBinding {
        return ScanLoadConfirmationPageBinding.inflate(inflater, parent, attachToParent)
    }

    override fun setupView() {
        // A missing argument leaves the matching view's text as it was.
        arguments?.getString("stopNum")?.let { stopNumber ->
            binding.stopNumberValueView.text = stopNumber
        }

        arguments?.getString("containerLabel")?.let { containerLabel ->
            binding.containerLabelValueView.text = containerLabel
        }

        // The listener field takes priority over the parent fragment. If neither exists, nobody is
        // notified, but the sheet still dismisses.
        binding.okButton.clickWithDebounce {
            (scanSuccessfulListener ?: parentFragment as? ScanSuccessfulListener)?.onLoadInstructionBtnConfirmation()
            dismiss()
        }
    }

    override fun onDestroyView() {
        // The listener is dropped along with the view, so the sheet keeps no reference to it after
        // its view is gone.
        scanSuccessfulListener = null
        super.onDestroyView()
    }

    /**
     * Writes into the existing arguments Bundle using the same keys setupView reads. It returns
     * Unit when it stores the values, and returns null with nothing stored when arguments is null.
     */
    fun setArguments(stopNumber: String, containerLabel: String): Unit? {
        return arguments?.let { args ->
            args.putString("stopNum", stopNumber)
            args.putString("containerLabel", containerLabel)
        }
    }

    interface ScanSuccessfulListener {
        fun onLoadInstructionBtnConfirmation()
    }

    companion object {
        fun createInstance(
            stopNum: String, containerLabel: String, listener: ScanSuccessfulListener
        ): LoadScannedContainerBottomSheet {
            return LoadScannedContainerBottomSheet().withArgs {
                putString("stopNum", stopNum)
                putString("containerLabel", containerLabel)
            }.also {
                it.scanSuccessfulListener = listener
            }
        }
    }
}
