/*
 * Shows a bottom sheet whose title and message come from string resource ids, and reports a tap on
 * its OK button to a listener before closing. createInstance puts both ids in the arguments and
 * sets the listener field. setupView reads the ids back and wires the button, and onDestroyView
 * drops the listener.
 */
package com.miroro.swift.sortation.trips.scanLoadContainer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes

import com.miroro.sparkdriver.common.ui.BottomSheet
import com.miroro.sparkdriver.databinding.SortationScanAndLoadInstructionsBinding
import com.miroro.sparkdriver.extensions.clickWithDebounce
import com.miroro.sparkdriver.extensions.withArgs

class ScanAndLoadInstructionBottomSheet(
    override val uniqueTag: String = "ScanAndLoadInstructionBottomSheet"
): BottomSheet<SortationScanAndLoadInstructionsBinding>(false) {


    companion object {
        /**
         * Both ids must be string resources, because setupView resolves them with getString.
         */
        fun createInstance(listener: ScanLoadInstructionListener, @StringRes title: Int, @StringRes message: Int): ScanAndLoadInstructionBottomSheet =
            ScanAndLoadInstructionBottomSheet().withArgs {
                putInt("title", title)
                putInt("message", message)
            }.also {
                it.scanLoadInstructionListener = listener
            }

    }

    /**
     * The listener is held only in memory, not in the arguments. It is null on an instance built
     * without createInstance, and again after onDestroyView.
     */
    var scanLoadInstructionListener: ScanLoadInstructionListener? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): SortationScanAndLoadInstructionsBinding {
        return SortationScanAndLoadInstructionsBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onDestroyView() {
        scanLoadInstructionListener = null
        super.onDestroyView()
    }

    override fun setupView() {
        arguments?.let {
            binding.scanAndLoadInstructionTitle.text = getString(it.getInt("title"))
            binding.scanAndLoadInstructionMessage.text = getString(it.getInt("message"))
        }

        binding.okButton.clickWithDebounce {
            (scanLoadInstructionListener ?: parentFragment as? ScanLoadInstructionListener)?.onInstructionOkButtonClicked()
            dismiss()
        }
    }

    interface ScanLoadInstructionListener {
        fun onInstructionOkButtonClicked()
    }
}
